package com.solvivia.weaponlib.hitbox.putainencore;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * Weapon hit detection system
 */
public class WeaponHitDetection {
    
    /**
     * Result of the shot
     */
    public static class ShootResult {
        public EntityPlayer hitPlayer;
        public String partName;
        public Vec3d hitPoint;
        public double distance;
        public float damage;

        public ShootResult(EntityPlayer hitPlayer, String partName, Vec3d hitPoint, double distance, float damage) {
            this.hitPlayer = hitPlayer;
            this.partName = partName;
            this.hitPoint = hitPoint;
            this.distance = distance;
            this.damage = damage;
        }
    }

    /**
     * Performs a shot and returns the closest player hit, or null on the client side
     */
    public static ShootResult performShoot(World world, EntityLivingBase shooter, double range) {
    	System.out.println("=== performShoot ===");
        System.out.println("Shooter: " + shooter.func_70005_c_() + " | Range: " + range);

        // Only perform the shot on the server side
        if (world.field_72995_K) {
            // Client side - let the server handle the hit detection
            System.out.println("World is remote, skipping server-side logic.");
            // A null result here does not mean a miss; callers cannot tell a client call from a
            // server miss by the return value alone.
            return null;
        }

        // Server side - perform full hit detection
        Vec3d start = getShootStart(shooter);
        Vec3d direction = getShootDirection(shooter);

        System.out.println("Shoot start: " + start);
        System.out.println("Shoot direction: " + direction);

        // The first solid block on the line ends the shot there, so players behind a wall are not hit.
        RayTraceResult wall = world.func_147447_a(start, start.func_178787_e(direction.func_186678_a(range)), false, true, false);
        if (wall != null) range = wall.field_72307_f.func_72438_d(start);

        // Get all nearby players
        List<EntityPlayer> nearbyPlayers = world.func_72872_a(EntityPlayer.class,
            shooter.func_174813_aQ().func_186662_g(range * 1.5));

        System.out.println("Found " + nearbyPlayers.size() + " players in range.");

        // Both stay at their initial values when nothing is hit, so the method then returns null
        // on the server as well.
        ShootResult closestHit = null;
        double closestDistance = Double.MAX_VALUE;

        // Players are tested in whatever order the world query returns them; only the nearest
        // accepted hit survives the loop.
        for (EntityPlayer player : nearbyPlayers) {
            if (player == shooter) {
                System.out.println("Skipping self.");
                continue; // Don't hit yourself
            }

            System.out.println("Testing player: " + player.func_70005_c_());

            // Check if this player has valid transforms
            if (!PlayerBodyTransforms.hasValidTransforms(player.func_70005_c_())) {
                System.out.println("Player " + player.func_70005_c_() + " has no valid transforms, skipping");
                continue;
            }

            // Test hit on this player
            PlayerHitboxSystem.HitResult hit = PlayerHitboxSystem.getFirstHit(
                player.func_70005_c_(), start, direction, range);

            if (hit != null) {
                System.out.println("Hit detected on: " + player.func_70005_c_() +
                                   " | Part: " + hit.partName +
                                   " | Point: " + hit.hitPoint +
                                   " | Distance: " + hit.distance);

                // The box was grown to 1.5 times range, so players found here can still report a
                // hit beyond range; this check drops those, and the strict less-than keeps the
                // first player tested when two hits tie on distance.
                if (hit.distance <= range && hit.distance < closestDistance) {
                    closestDistance = hit.distance;
                    float damage = calculateDamage(hit.partName);
                    System.out.println("New closest hit! Updating result. Damage: " + damage);
                    closestHit = new ShootResult(player, hit.partName, hit.hitPoint, hit.distance, damage);
                }
            } else {
                System.out.println("No hit on player: " + player.func_70005_c_());
            }
        }

        if (closestHit != null) {
            System.out.println("Final hit result -> Player: " + closestHit.hitPlayer.func_70005_c_() +
                               ", Part: " + closestHit.partName +
                               ", Distance: " + closestHit.distance +
                               ", Damage: " + closestHit.damage);
        } else {
            System.out.println("No players hit.");
        }

        return closestHit;
    }
    
    private static Vec3d getShootStart(EntityLivingBase shooter) {
        // The ray starts at the shooter's eye height, not at the feet position.
        Vec3d start = new Vec3d(
            shooter.field_70165_t,
            shooter.field_70163_u + shooter.func_70047_e(),
            shooter.field_70161_v
        );
        System.out.println("getShootStart -> " + start);
        return start;
    }

    private static Vec3d getShootDirection(EntityLivingBase shooter) {
        // Yaw is negated before conversion so that, with the sin/cos terms below, yaw 0 and pitch 0
        // give direction (0, 0, 1) and a positive pitch (looking down) gives a negative y.
        float yaw = (float) Math.toRadians(-shooter.field_70177_z);
        float pitch = (float) Math.toRadians(shooter.field_70125_A);

        double x = Math.sin(yaw) * Math.cos(pitch);
        double y = -Math.sin(pitch);
        double z = Math.cos(yaw) * Math.cos(pitch);

        // The vector built above already has length one (sin²·cos² + cos²·cos² + sin² = 1);
        // normalizing only guards against float rounding.
        Vec3d direction = new Vec3d(x, y, z).func_72432_b(); // Normalize
        System.out.println("getShootDirection -> Yaw: " + shooter.field_70177_z +
                           ", Pitch: " + shooter.field_70125_A +
                           " -> Direction: " + direction);
        return direction;
    }

    
    /**
     * Calculates damage based on the hit part
     */
    private static float calculateDamage(String partName) {
        float damage;
        // A switch on a String throws NullPointerException when partName is null, so the hit
        // system must always supply a part name.
        switch (partName) {
            case "head":
                // The face is worth more than the head, and each arm scores less than each leg.
                damage = 100.0f; // Head shot
                break;
            case "face":
                damage = 150.0f;
                break;
            case "body":
                damage = 50.0f;  // Body shot
                break;
            case "rightArm":
            case "leftArm":
                damage = 25.0f;  // Arm shot
                break;
            case "rightLeg":
            case "leftLeg":
                damage = 30.0f;  // Leg shot
                break;
            // Any part name not listed here, including a differently spelled one, falls through to
            // 20 damage instead of failing.
            default:
                damage = 20.0f;  // Unknown part
                break;
        }
        System.out.println("calculateDamage -> Part: " + partName + " -> Damage: " + damage);
        return damage;
    }


}
