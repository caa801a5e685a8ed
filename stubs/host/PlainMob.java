// Stand-in for the mod's soldier entities (registered by the rest of the mod, which is not here): one plain mob
// that the example registers under each soldier key that MilitarySpawnManager lists.
package host;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class PlainMob extends EntityLiving {
    public PlainMob(World world) {
        super(world);
    }
}
