// Stand-in for Minecraft 1.12.2's EntityLiving (the game is not served by any registry): a mob.
package net.minecraft.entity;

import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase {
    public EntityLiving(World world) {
        super(world);
    }

    /** onInitialSpawn: called once before a newly made mob joins the world */
    public IEntityLivingData func_180482_a(DifficultyInstance difficulty, IEntityLivingData livingData) {
        // The game also rolls a follow-range bonus and left-handedness here.
        return livingData;
    }
}
