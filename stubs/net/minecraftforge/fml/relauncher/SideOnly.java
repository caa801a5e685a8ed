// Stand-in for FML 1.12.2's SideOnly (Forge is not served by any registry): marks code that exists on one side;
// the stand-in runs both sides in one process and strips nothing.
package net.minecraftforge.fml.relauncher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SideOnly {
    Side value();
}
