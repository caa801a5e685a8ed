// Stand-in for FML 1.12.2's IMessage (Forge is not served by any registry): a message that writes and reads itself.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;

public interface IMessage {
    void fromBytes(ByteBuf buf);

    void toBytes(ByteBuf buf);
}
