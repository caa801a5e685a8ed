// Stand-in for Minecraft 1.12.2's TextureManager (the game is not served by any registry): loads a texture from
// assets/<domain>/<path> on the classpath when it is first bound; a missing one fails.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public final Map<ResourceLocation, BufferedImage> loaded = new HashMap<>();
    public ResourceLocation bound;

    public void func_110577_a(ResourceLocation location) { // bindTexture
        if (!loaded.containsKey(location)) {
            String path = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
            try (InputStream in = TextureManager.class.getClassLoader().getResourceAsStream(path)) {
                if (in == null) throw new IOException("not found: " + path);
                loaded.put(location, ImageIO.read(in));
            } catch (IOException e) {
                // Throws here; the game logs it and binds a missing-texture image.
                throw new IllegalStateException("Failed to load texture: " + location, e);
            }
        }
        bound = location;
    }
}
