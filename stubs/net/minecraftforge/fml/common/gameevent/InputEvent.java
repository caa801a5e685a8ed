// Stand-in for FML 1.12.2's InputEvent (Forge is not served by any registry).
package net.minecraftforge.fml.common.gameevent;

import net.minecraftforge.fml.common.eventhandler.Event;

public class InputEvent extends Event {
    /** Posted on the client after a key was pressed or released. */
    public static class KeyInputEvent extends InputEvent {
    }
}
