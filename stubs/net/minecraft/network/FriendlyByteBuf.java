// Stand-in for Minecraft's FriendlyByteBuf, over a Netty ByteBuf: strings, var-int arrays and item stacks.
package net.minecraft.network;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public ByteBuf writeInt(int value) {
        return source.writeInt(value);
    }

    public int readInt() {
        return source.readInt();
    }

    private void writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            source.writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        source.writeByte(value);
    }

    private int readVarInt() {
        int value = 0;
        // No five-byte limit is checked, unlike the game's reader, which throws on a longer
        // var-int.
        for (int shift = 0; ; shift += 7) {
            byte b = source.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0)
                return value;
        }
    }

    public FriendlyByteBuf m_130070_(String string) {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        writeVarInt(bytes.length);
        source.writeBytes(bytes);
        return this;
    }

    public String m_130277_() {
        byte[] bytes = new byte[readVarInt()];
        source.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public FriendlyByteBuf m_130089_(int[] array) {
        writeVarInt(array.length);
        for (int value : array)
            writeVarInt(value);
        return this;
    }

    public int[] m_130100_() {
        int[] array = new int[readVarInt()];
        for (int i = 0; i < array.length; i++)
            array[i] = readVarInt();
        return array;
    }

    /** Item id, count, then the tag's text ("" for none). */
    public FriendlyByteBuf writeItemStack(ItemStack stack, boolean limitedTag) {
        // The game writes a presence flag, the numeric item id, a byte count and binary NBT; here
        // it is the id as text, a var-int count and the tag's text, and limitedTag is ignored.
        m_130070_(ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString());
        writeVarInt(stack.m_41613_());
        m_130070_(stack.m_41783_() == null ? "" : stack.m_41783_().m_7916_());
        return this;
    }

    public ItemStack m_130267_() {
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(ResourceLocation.m_135820_(m_130277_())), readVarInt());
        String tag = m_130277_();
        try {
            stack.m_41751_(tag.isEmpty() ? null : TagParser.m_129359_(tag));
        } catch (CommandSyntaxException e) {
            throw new IllegalStateException(e);
        }
        return stack;
    }
}
