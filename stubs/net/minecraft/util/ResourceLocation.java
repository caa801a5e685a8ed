// Stand-in for Minecraft 1.12.2's ResourceLocation (the game is not served by any registry): a "domain:path" id.
package net.minecraft.util;

public class ResourceLocation {
    private final String domain;
    private final String path;

    public ResourceLocation(String domain, String path) {
        this.domain = (domain == null || domain.isEmpty() ? "minecraft" : domain).toLowerCase();
        this.path = path.toLowerCase();
    }

    /** "domain:path", or "path" in the minecraft domain */
    public ResourceLocation(String id) {
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.contains(":") ? id.substring(id.indexOf(':') + 1) : id);
    }

    public String func_110624_b() { // getResourceDomain
        return domain;
    }

    public String func_110623_a() { // getResourcePath
        return path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation && domain.equals(((ResourceLocation) o).domain) && path.equals(((ResourceLocation) o).path);
    }

    @Override
    public int hashCode() {
        return 31 * domain.hashCode() + path.hashCode();
    }

    @Override
    public String toString() {
        return domain + ":" + path;
    }
}
