/*
 * Serializes a fired shot for the client as three doubles, the type string, the silenced flag and
 * the sound's registry name, in that order. fromBytes reads them back in the same order, so the
 * two methods must change together. On receipt the sound is looked up again in Forge's sound
 * registry by that name. The handler passes the whole message and the client's own player to
 * WeaponSoundManager.getSound.
 */
package com.solvivia.mwc.network.messages;

import com.solvivia.weaponlib.sound.WeaponSoundManager;

import io.netty.buffer.ByteBuf;
import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Sent by the server to clients when a weapon fires: where, which weapon class (a SoundRange
 * name), whether it is silenced, and the sound, which travels as its registry name.
 */
public class WeaponSoundMessage implements IMessage {
    private double x;
    private double y;
    private double z;
    private String type;
    private boolean silenced;
    private SoundEvent soundEvent;

    /**
     * Forge builds incoming messages with this no-argument constructor before calling fromBytes,
     * so it has to stay.
     */
    public WeaponSoundMessage() {
    }

    public WeaponSoundMessage(double x, double y, double z, String type, boolean silenced, SoundEvent soundEvent) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.type = type;
        this.silenced = silenced;
        this.soundEvent = soundEvent;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeDouble(x);
        buf.writeDouble(y);
        buf.writeDouble(z);
        ByteBufUtils.writeUTF8String(buf, type);
        buf.writeBoolean(silenced);
        // Needs a sound event that has a registry name; only the name crosses the network.
        ByteBufUtils.writeUTF8String(buf, soundEvent.getRegistryName().toString());
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        x = buf.readDouble();
        y = buf.readDouble();
        z = buf.readDouble();
        type = ByteBufUtils.readUTF8String(buf);
        silenced = buf.readBoolean();
        // Must stay the last read, matching toBytes; the name resolves against the receiving
        // client's registry.
        soundEvent = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(ByteBufUtils.readUTF8String(buf)));
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public String getType() {
        return type;
    }

    public boolean isSilenced() {
        return silenced;
    }

    public SoundEvent getSoundEvent() {
        return soundEvent;
    }

    /**
     * Client side: plays the sound for the client's player on the client thread.
     */
    public static class Handler implements IMessageHandler<WeaponSoundMessage, IMessage> {
        @Override
        public IMessage onMessage(WeaponSoundMessage message, MessageContext ctx) {
            Minecraft mc = Minecraft.func_71410_x();
            mc.func_152344_a(() -> WeaponSoundManager.getSound(message, mc.field_71439_g));
            // No reply message is sent back.
            return null;
        }
    }
}
