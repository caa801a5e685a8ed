// Stand-in for Minecraft 1.12.2's client (the game is not served by any registry): the client player and world,
// the open screen, render manager, sounds, textures, key settings, and tasks run on the client thread.
package net.minecraft.client;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.Timer;

public class Minecraft {
    private static Minecraft instance;

    public EntityPlayerSP field_71439_g;                               // player
    public WorldClient field_71441_e;                                  // world
    public GuiScreen field_71462_r;                                    // currentScreen
    public final GameSettings field_71474_y = new GameSettings();      // gameSettings
    public final Timer field_71428_T = new Timer();                    // timer
    private final Thread thread = Thread.currentThread();
    private final Queue<Runnable> scheduledTasks = new ConcurrentLinkedQueue<>();
    private final RenderManager renderManager = new RenderManager();
    private final SoundHandler soundHandler = new SoundHandler();
    private final TextureManager textureManager = new TextureManager();

    /** getMinecraft: the client; the thread that first asks is the client thread */
    public static synchronized Minecraft func_71410_x() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    public RenderManager func_175598_ae() { // getRenderManager
        return renderManager;
    }

    public float func_184121_ak() { // getRenderPartialTicks
        return field_71428_T.field_194147_b;
    }

    public SoundHandler func_147118_V() { // getSoundHandler
        return soundHandler;
    }

    public TextureManager func_110434_K() { // getTextureManager
        return textureManager;
    }

    /** addScheduledTask: runs at once on the client thread, else waits for the next game loop */
    public void func_152344_a(Runnable task) {
        if (Thread.currentThread() == thread) task.run();
        else scheduledTasks.add(task);
    }

    /** runGameLoop: the stand-in's loop only runs the scheduled tasks */
    public void func_71411_J() {
        Runnable task;
        while ((task = scheduledTasks.poll()) != null) task.run();
    }

    /** displayGuiScreen: opens the screen at the game's default scaled size (427 x 240) */
    public void func_147108_a(GuiScreen screen) {
        field_71462_r = screen;
        // Unlike the game, no open event is posted and the old screen is not closed.
        if (screen != null) screen.func_146280_a(this, 427, 240);
    }
}
