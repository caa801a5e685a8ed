// Stand-in for Minecraft 1.12.2's DamageSource (the game is not served by any registry): what hurt an entity.
package net.minecraft.util;

public class DamageSource {
    public static final DamageSource field_76377_j = new DamageSource("generic"); // GENERIC

    public final String field_76373_n; // damageType

    public DamageSource(String damageType) {
        this.field_76373_n = damageType;
    }
}
