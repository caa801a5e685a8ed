// Stand-in for Forge 1.12.2's Capability (Forge is not served by any registry): a key for what an object exposes.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
    private final String name;

    public Capability(String name) {
        this.name = name;
    }
}
