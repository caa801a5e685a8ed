/*
 * Decides which body part, if any, the segment from rayStart to rayEnd passes through, using
 * either a lag-compensation snapshot or the entity's live pose. Both inputs become an EntityState,
 * and checkHitWithState tests six boxes in a fixed order. It returns the first hit as a
 * HitboxResult with a part label and a point, or null. Each part test moves the ray ends into the
 * part's local frame with worldToLocal around a pivot relative to the entity's position, then runs
 * rayIntersectsBox against an axis-aligned box. The factor from calculateExpansion scales every
 * box equally.
 */
package com.solvivia.weaponlib.hitbox.andanotherone;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.Vec3d;

public class HeadHitboxDetection
{
    // Base hitbox dimensions
    public static final double HEAD_WIDTH = 0.5;
    /**
     * Head box size in blocks before scaling. The eye box is half as wide and tall and a quarter
     * as deep, and is centred in front of the head pivot.
     */
    public static final double HEAD_HEIGHT = 0.5;
    public static final double HEAD_DEPTH = 0.5;
    public static final double EYE_WIDTH = 0.25;
    public static final double EYE_HEIGHT = 0.25;
    public static final double EYE_DEPTH = 0.125;

    /**
     * A null snapshot falls back to the live-entity overload. Otherwise the snapshot's yaw becomes
     * bodyYaw, and its headYaw and pitch drive the head and eye boxes.
     */
    public static HitboxResult checkHit(EntityLivingBase entity, Vec3d rayStart, Vec3d rayEnd,
            LagCompensationManager.EntitySnapshot snapshot)
    {
        if (snapshot == null)
        {
            return checkHit(entity, rayStart, rayEnd);
        }

        EntityState state = new EntityState(snapshot.position, snapshot.headYaw, snapshot.pitch, snapshot.yaw,
                snapshot.sneaking, snapshot.sprinting, snapshot.onGround);
        return checkHitWithState(entity, rayStart, rayEnd, state);
    }

    /**
     * Reads the pose from the entity at call time, in the order EntityState expects: position,
     * head yaw, pitch, body yaw, sneak, sprint, on-ground.
     */
    public static HitboxResult checkHit(EntityLivingBase entity, Vec3d rayStart, Vec3d rayEnd)
    {
        EntityState state = new EntityState(new Vec3d(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v),
                entity.field_70759_as, entity.field_70125_A, entity.field_70761_aq, entity.func_70093_af(),
                entity.func_70051_ag(), entity.field_70122_E);
        return checkHitWithState(entity, rayStart, rayEnd, state);
    }

    /**
     * The order decides the label when boxes overlap. The eye box sits mostly inside the head box,
     * so testing it first is what lets EYE be reported. The stomach (0.7 to 1.1 above the feet
     * when standing) is tested before the legs (0.25 to 0.72), so a ray through the 0.7 to 0.72
     * band reports STOMACH.
     */
    private static HitboxResult checkHitWithState(EntityLivingBase entity, Vec3d rayStart, Vec3d rayEnd,
            EntityState state)
    {
        double expansion = calculateExpansion(state);

        // Check eye first
        HitboxResult eyeHit = checkEyeHit(entity, rayStart, rayEnd, state, expansion);
        if (eyeHit != null)
            return eyeHit;

        // Check head
        HitboxResult headHit = checkHeadHit(entity, rayStart, rayEnd, state, expansion);
        if (headHit != null)
            return headHit;

        // Check thorax/torso
        HitboxResult thoraxHit = checkThoraxHit(entity, rayStart, rayEnd, state, expansion);
        if (thoraxHit != null)
            return thoraxHit;

        // Check stomach
        HitboxResult stomachHit = checkStomachHit(entity, rayStart, rayEnd, state, expansion);
        if (stomachHit != null)
            return stomachHit;

        // Check legs
        HitboxResult legHit = checkLegHit(entity, rayStart, rayEnd, state, expansion);
        if (legHit != null)
            return legHit;

        // Check feet
        HitboxResult feetHit = checkFeetHit(entity, rayStart, rayEnd, state, expansion);
        if (feetHit != null)
            return feetHit;

        return null;
    }

    /**
     * Sprinting is tested before airborne, so a sprinting jump yields 0.6 rather than 0.5. The
     * result is added to 1 to give the scale every box uses; for example, 1.6 turns the 0.5 head
     * width into 0.8.
     */
    private static double calculateExpansion(EntityState state)
    {
        // Movement jitter model: expand hitboxes based on movement state
        if (state.sprinting)
        {
            return 0.6; // 60% larger when sprinting
        }
        else if (!state.onGround)
        {
            return 0.5; // 50% larger when in air
        }
        return 0.0; // No expansion when standing
    }

    private static HitboxResult checkEyeHit(EntityLivingBase entity, Vec3d rayStart, Vec3d rayEnd,
            EntityState state, double expansion)
    {
        double scale = 1.0 + expansion;
        // The head pivot sits 1.4 above the entity position and drops to 1.0 when sneaking. The
        // eye and head tests build it the same way, so both boxes move together.
        Vec3d headPivot = new Vec3d(state.position.field_72450_a, state.position.field_72448_b + 1.4,
                state.position.field_72449_c);

        // Apply sneak offset if entity is sneaking
        if (state.sneaking)
        {
            headPivot = headPivot.func_72441_c(0, -0.4, 0);
        }

        // Transform ray to local space for eye
        Vec3d localStart = worldToLocal(rayStart, headPivot, state.headYaw, -state.pitch);
        // Pitch is passed negated here, while the body boxes pass their 28 or 0 unchanged.
        Vec3d localEnd = worldToLocal(rayEnd, headPivot, state.headYaw, -state.pitch);

        // Eye hitbox in local space - positioned relative to head pivot
        double eyeY = 0.2 * scale; // Eye height above head pivot
        // The eye centre is 0.2*scale above and in front of the pivot. Standing gives x -0.125 to
        // 0.125, y 0.075 to 0.325 and z 0.1375 to 0.2625; at scale 1.6 the centre moves to 0.32
        // and the box grows with it.
        double eyeZ = 0.2 * scale; // Eyes are slightly forward
        double halfW = EYE_WIDTH * scale / 2.0;
        double halfH = EYE_HEIGHT * scale / 2.0;
        double halfD = EYE_DEPTH * scale / 2.0;

        if (rayIntersectsBox(localStart, localEnd, -halfW, eyeY - halfH, eyeZ - halfD, halfW, eyeY + halfH,
                eyeZ + halfD))
        {
            // The reported point is the pivot plus the unrotated box-centre offset, not where the
            // ray entered the box; every part builds its point this way.
            Vec3d hitPoint = headPivot.func_72441_c(0, eyeY, eyeZ);
            return new HitboxResult("EYE", hitPoint);
        }
        return null;
    }

    private static HitboxResult checkHeadHit(EntityLivingBase entity, Vec3d rayStart, Vec3d rayEnd,
            EntityState state, double expansion)
    {
        double scale = 1.0 + expansion;
        Vec3d headPivot = new Vec3d(state.position.field_72450_a, state.position.field_72448_b + 1.4,
                state.position.field_72449_c);

        // Apply sneak offset if entity is sneaking
        if (state.sneaking)
        {
            headPivot = headPivot.func_72441_c(0, -0.4, 0);
        }

        // Transform ray to local space using head yaw and pitch
        Vec3d localStart = worldToLocal(rayStart, headPivot, state.headYaw, -state.pitch);
        Vec3d localEnd = worldToLocal(rayEnd, headPivot, state.headYaw, -state.pitch);

        double halfW = HEAD_WIDTH * scale / 2.0;
        double height = HEAD_HEIGHT * scale;
        double halfD = HEAD_DEPTH * scale / 2.0;

        // Unlike the eye box, the head box starts at the pivot and rises by its full height. That
        // is local y 0 to 0.5, or 1.4 to 1.9 above the feet when standing and looking level.
        if (rayIntersectsBox(localStart, localEnd, -halfW, 0, -halfD, halfW, height, halfD))
        {
            Vec3d hitPoint = headPivot.func_72441_c(0, height / 2.0, 0);
            return new HitboxResult("HEAD", hitPoint);
        }
        return null;
    }

    private static HitboxResult checkThoraxHit(EntityLivingBase entity, Vec3d rayStart, Vec3d rayEnd,
            EntityState state, double expansion)
    {
        double scale = 1.0 + expansion;
        // Both torso boxes pivot 0.9 above the feet. Sneaking lowers the pivot by 0.3, tilts the
        // frame by a fixed 28 degrees and shifts the box by 0.15*scale toward negative local z.
        Vec3d bodyPivot = new Vec3d(state.position.field_72450_a, state.position.field_72448_b + 0.9,
                state.position.field_72449_c);

        // Apply sneak offset if entity is sneaking
        double sneakOffsetY = state.sneaking ? -0.3 : 0;
        double sneakOffsetZ = state.sneaking ? -0.15 : 0;
        if (state.sneaking)
        {
            bodyPivot = bodyPivot.func_72441_c(0, sneakOffsetY, 0);
        }

        // Apply sneak pitch for dynamic hitbox positioning
        float pitch = state.sneaking ? 28.0f : 0.0f;
        Vec3d localStart = worldToLocal(rayStart, bodyPivot, state.bodyYaw, pitch);
        Vec3d localEnd = worldToLocal(rayEnd, bodyPivot, state.bodyYaw, pitch);

        // At scale 1 the thorax spans local y 0.2 to 0.49, which is 1.1 to 1.39 above the feet
        // when standing, just under the 1.4 head pivot. Its lower edge meets the stomach box's
        // top, and because it is tested first it takes a ray that grazes that edge.
        double thoraxHeight = 0.29 * scale; // Torso height
        double thoraxOffsetY = 0.2 * scale;
        double halfW = 0.48 * scale / 2.0; // Torso width
        double halfD = 0.3 * scale / 2.0; // Torso depth

        // Apply sneak Z offset
        double zOffset = sneakOffsetZ * scale;

        if (rayIntersectsBox(localStart, localEnd, -halfW, thoraxOffsetY, -halfD + zOffset, halfW,
                thoraxOffsetY + thoraxHeight, halfD + zOffset))
        {
            Vec3d hitPoint = bodyPivot.func_72441_c(0, thoraxOffsetY + thoraxHeight / 2.0, zOffset);
            return new HitboxResult("THORAX", hitPoint);
        }
        return null;
    }

    private static HitboxResult checkStomachHit(EntityLivingBase entity, Vec3d rayStart, Vec3d rayEnd,
            EntityState state, double expansion)
    {
        double scale = 1.0 + expansion;
        Vec3d bodyPivot = new Vec3d(state.position.field_72450_a, state.position.field_72448_b + 0.9,
                state.position.field_72449_c);

        // Apply sneak offset if entity is sneaking
        double sneakOffsetY = state.sneaking ? -0.3 : 0;
        double sneakOffsetZ = state.sneaking ? -0.15 : 0;
        if (state.sneaking)
        {
            bodyPivot = bodyPivot.func_72441_c(0, sneakOffsetY, 0);
        }

        // Apply sneak pitch for dynamic hitbox positioning
        float pitch = state.sneaking ? 28.0f : 0.0f;
        Vec3d localStart = worldToLocal(rayStart, bodyPivot, state.bodyYaw, pitch);
        Vec3d localEnd = worldToLocal(rayEnd, bodyPivot, state.bodyYaw, pitch);

        // The stomach spans local y -0.2 to 0.2, so it reaches below the pivot; at scale 1.6 it
        // becomes -0.32 to 0.32.
        double stomachHeight = 0.4 * scale; // Stomach height
        double stomachOffsetY = -0.2 * scale;
        double halfW = 0.48 * scale / 2.0; // Torso width
        double halfD = 0.3 * scale / 2.0; // Torso depth

        // Apply sneak Z offset
        double zOffset = sneakOffsetZ * scale;

        if (rayIntersectsBox(localStart, localEnd, -halfW, stomachOffsetY, -halfD + zOffset, halfW,
                stomachOffsetY + stomachHeight, halfD + zOffset))
        {
            Vec3d hitPoint = bodyPivot.func_72441_c(0, stomachOffsetY + stomachHeight / 2.0, zOffset);
            return new HitboxResult("STOMACH", hitPoint);
        }
        return null;
    }

    private static HitboxResult checkLegHit(EntityLivingBase entity, Vec3d rayStart, Vec3d rayEnd,
            EntityState state, double expansion)
    {
        double scale = 1.0 + expansion;
        // Legs and feet pivot at the entity position itself, turn with bodyYaw only and are never
        // tilted, whatever the sneak state.
        Vec3d legPivot = new Vec3d(state.position.field_72450_a, state.position.field_72448_b,
                state.position.field_72449_c);

        // Apply sneak offset if entity is sneaking
        double sneakOffsetY = state.sneaking ? -0.15 : 0;
        double sneakOffsetZ = state.sneaking ? -0.25 : 0;

        Vec3d localStart = worldToLocal(rayStart, legPivot, state.bodyYaw, 0);
        Vec3d localEnd = worldToLocal(rayEnd, legPivot, state.bodyYaw, 0);

        double halfW = 0.47 * scale / 2.0; // Leg width
        // The 0.15 sneak drop is added after scaling, while the z shift is scaled. For example,
        // sneaking at scale 1.5 gives y 0.225 to 0.93 and a z shift of -0.375.
        double minY = 0.25 * scale + sneakOffsetY; // Legs start at 0.25 blocks above ground
        double maxY = 0.72 * scale + sneakOffsetY; // Legs end at 0.72 blocks above ground
        double halfD = 0.25 * scale / 2.0; // Leg depth

        // Apply sneak Z offset
        double zOffset = sneakOffsetZ * scale;

        if (rayIntersectsBox(localStart, localEnd, -halfW, minY, -halfD + zOffset, halfW, maxY, halfD + zOffset))
        {
            Vec3d hitPoint = legPivot.func_72441_c(0, (minY + maxY) / 2.0, zOffset);
            return new HitboxResult("LEGS", hitPoint);
        }
        return null;
    }

    private static HitboxResult checkFeetHit(EntityLivingBase entity, Vec3d rayStart, Vec3d rayEnd,
            EntityState state, double expansion)
    {
        double scale = 1.0 + expansion;
        Vec3d feetPivot = new Vec3d(state.position.field_72450_a, state.position.field_72448_b,
                state.position.field_72449_c);

        // Apply sneak offset if entity is sneaking
        double sneakOffsetY = state.sneaking ? -0.15 : 0;
        double sneakOffsetZ = state.sneaking ? -0.25 : 0;

        Vec3d localStart = worldToLocal(rayStart, feetPivot, state.bodyYaw, 0);
        Vec3d localEnd = worldToLocal(rayEnd, feetPivot, state.bodyYaw, 0);

        double halfW = 0.45 * scale / 2.0; // Feet width
        // The feet start at local y 0 without scaling, so only their top grows with scale.
        // Sneaking moves the bottom to -0.15, below the pivot.
        double minY = 0.0 + sneakOffsetY; // Feet start at ground level
        double maxY = 0.25 * scale + sneakOffsetY; // Feet end at 0.25 blocks above ground
        double halfD = 0.3 * scale / 2.0; // Feet depth

        // Apply sneak Z offset
        double zOffset = sneakOffsetZ * scale;

        if (rayIntersectsBox(localStart, localEnd, -halfW, minY, -halfD + zOffset, halfW, maxY, halfD + zOffset))
        {
            Vec3d hitPoint = feetPivot.func_72441_c(0, (minY + maxY) / 2.0, zOffset);
            return new HitboxResult("FEET", hitPoint);
        }
        return null;
    }

    /**
     * Returns the world point as an offset from the pivot. The offset is first turned about the
     * vertical axis by yaw, which mixes x and z, then about the local x axis by pitch, which mixes
     * y and z. For example, yaw 90 with pitch 0 maps an offset of (0,0,1) to (1,0,0) and (1,0,0)
     * to (0,0,-1).
     */
    private static Vec3d worldToLocal(Vec3d worldPos, Vec3d pivot, float yaw, float pitch)
    {
        // Reverse transform: translate to pivot, then rotate inverse
        Vec3d translated = worldPos.func_178788_d(pivot);

        // Apply inverse rotations
        double radYaw = Math.toRadians(yaw);
        double radPitch = Math.toRadians(pitch);

        // Rotate by negative yaw
        double cosYaw = Math.cos(radYaw);
        double sinYaw = Math.sin(radYaw);
        double x1 = translated.field_72450_a * cosYaw + translated.field_72449_c * sinYaw;
        double z1 = -translated.field_72450_a * sinYaw + translated.field_72449_c * cosYaw;
        double y1 = translated.field_72448_b;

        // Rotate by negative pitch
        double cosPitch = Math.cos(radPitch);
        double sinPitch = Math.sin(radPitch);
        double y2 = y1 * cosPitch - z1 * sinPitch;
        double z2 = y1 * sinPitch + z1 * cosPitch;

        return new Vec3d(x1, y2, z2);
    }

    private static boolean rayIntersectsBox(Vec3d rayStart, Vec3d rayEnd, double minX, double minY,
            double minZ, double maxX, double maxY, double maxZ)
    {
        // Ray direction
        Vec3d rayDir = rayEnd.func_178788_d(rayStart);
        // A segment of zero length reports no hit.
        double rayLength = rayDir.func_72433_c();
        if (rayLength == 0)
            return false;
        // Normalising makes each t a distance in blocks along the segment, which is why tMax
        // starts at rayLength. Parts of a box beyond rayEnd, or behind rayStart where t is below
        // 0, are not counted.
        rayDir = rayDir.func_72432_b();

        // Ray-AABB intersection using slab method
        double tMin = 0.0;
        double tMax = rayLength;

        // Check each axis
        for (int i = 0; i < 3; i++)
        {
            double start = (i == 0 ? rayStart.field_72450_a : (i == 1 ? rayStart.field_72448_b : rayStart.field_72449_c));
            double dir = (i == 0 ? rayDir.field_72450_a : (i == 1 ? rayDir.field_72448_b : rayDir.field_72449_c));
            double minB = (i == 0 ? minX : (i == 1 ? minY : minZ));
            double maxB = (i == 0 ? maxX : (i == 1 ? maxY : maxZ));

            // On an axis with no movement, the ray hits only if its start already lies within that
            // slab, bounds included.
            if (Math.abs(dir) < 1e-8)
            {
                if (start < minB || start > maxB)
                    return false;
            }
            else
            {
                // t1 and t2 are where the ray crosses this axis's two planes; the swap handles a
                // negative direction. Narrowing tMin and tMax keeps only the stretch that lies
                // inside every slab seen so far. For example, start z -1, end z 1 and box z -0.25
                // to 0.25 give t1 0.75 and t2 1.25, both within length 2, so this axis passes.
                double ood = 1.0 / dir;
                double t1 = (minB - start) * ood;
                double t2 = (maxB - start) * ood;
                if (t1 > t2)
                {
                    double temp = t1;
                    t1 = t2;
                    t2 = temp;
                }
                tMin = Math.max(tMin, t1);
                tMax = Math.min(tMax, t2);
                // An empty interval means the slabs never overlap along the segment, so the ray
                // misses.
                if (tMin > tMax)
                    return false;
            }
        }

        // All three slabs overlap somewhere on the segment, which includes a rayStart that already
        // lies inside the box.
        return true; // Hit detected
    }

    /**
     * hitType is one of EYE, HEAD, THORAX, STOMACH, LEGS or FEET. hitPoint is the pivot plus the
     * part's unrotated centre offset.
     */
    public static class HitboxResult
    {
        public final String hitType;
        public final Vec3d hitPoint;

        public HitboxResult(String hitType, Vec3d hitPoint)
        {
            this.hitType = hitType;
            this.hitPoint = hitPoint;
        }
    }

    /**
     * An immutable pose bundle that lets snapshot and live-entity input share one code path. Only
     * sprinting and onGround change the box size; sneaking shifts the boxes, and the yaws and
     * pitch turn them.
     */
    private static class EntityState
    {
        public final Vec3d position;
        public final float headYaw;
        public final float pitch;
        public final float bodyYaw;
        public final boolean sneaking;
        public final boolean sprinting;
        public final boolean onGround;

        public EntityState(Vec3d position, float headYaw, float pitch, float bodyYaw, boolean sneaking,
                boolean sprinting, boolean onGround)
        {
            this.position = position;
            this.headYaw = headYaw;
            this.pitch = pitch;
            this.bodyYaw = bodyYaw;
            this.sneaking = sneaking;
            this.sprinting = sprinting;
            this.onGround = onGround;
        }
    }
}
