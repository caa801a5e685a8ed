// Stand-in for Minecraft 1.12.2's Material (the game is not served by any registry): what a block is made of.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material(false); // AIR
    public static final Material field_151577_b = new Material(true);  // GRASS
    public static final Material field_151578_c = new Material(true);  // GROUND
    public static final Material field_151575_d = new Material(true);  // WOOD
    public static final Material field_151576_e = new Material(true);  // ROCK
    public static final Material field_151573_f = new Material(true);  // IRON
    public static final Material field_151586_h = new Material(false); // WATER
    public static final Material field_151584_j = new Material(true);  // LEAVES
    public static final Material field_151580_n = new Material(true);  // CLOTH
    public static final Material field_151592_s = new Material(true);  // GLASS
    /**
     * Solid here, while the game's carpet material reports not solid.
     */
    public static final Material field_151593_r = new Material(true);  // CARPET

    private final boolean solid;

    public Material(boolean solid) {
        this.solid = solid;
    }

    public boolean func_76220_a() { // isSolid
        return solid;
    }
}
