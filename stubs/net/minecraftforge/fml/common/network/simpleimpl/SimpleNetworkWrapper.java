// Stand-in for FML 1.12.2's SimpleNetworkWrapper (Forge is not served by any registry): client and server share
// one process, so a message sent to the clients is written to bytes, read back into a fresh message and handed to
// the handler registered for the client side.
package net.minecraftforge.fml.common.network.simpleimpl;

import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
    private final String channelName;
    private final Map<Class<?>, Integer> discriminators = new HashMap<>();
    private final Map<Integer, Class<? extends IMessage>> messageTypes = new HashMap<>();
    private final Map<Integer, IMessageHandler<IMessage, ?>> clientHandlers = new HashMap<>();

    public SimpleNetworkWrapper(String channelName) {
        this.channelName = channelName;
    }

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> messageType, int discriminator, Side side) {
        discriminators.put(messageType, discriminator);
        messageTypes.put(discriminator, messageType);
        if (side != Side.CLIENT) return;
        try {
            // Server-side handlers are never created or called in this stub.
            clientHandlers.put(discriminator, (IMessageHandler<IMessage, ?>) handler.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public void sendToAll(IMessage message) {
        Integer discriminator = discriminators.get(message.getClass());
        if (discriminator == null) throw new IllegalArgumentException("Unregistered message on " + channelName + ": " + message.getClass());
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(discriminator);
        message.toBytes(buf);

        // The message is delivered at once on the calling thread; Forge sends it over the network
        // to each client.
        int received = buf.readByte();
        IMessageHandler<IMessage, ?> handler = clientHandlers.get(received);
        if (handler == null) return;
        try {
            IMessage decoded = messageTypes.get(received).getDeclaredConstructor().newInstance();
            decoded.fromBytes(buf);
            handler.onMessage(decoded, new MessageContext(Side.CLIENT));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
