// Stand-in for Minecraft 1.12.2's DifficultyInstance (the game is not served by any registry): the local
// difficulty handed to a mob's initial spawn; nothing in the stand-in reads it.
package net.minecraft.world;

public class DifficultyInstance {
}
