// Stand-in for Minecraft 1.12.2's NetworkManager (the game is not served by any registry): one connection; the
// stand-in game runs client and server in one process, so it carries nothing.
package net.minecraft.network;

public class NetworkManager {
}
