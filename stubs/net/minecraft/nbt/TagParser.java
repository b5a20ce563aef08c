// Stand-in for Minecraft's TagParser: accepts the text of a compound, {...}, and refuses any other.
package net.minecraft.nbt;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class TagParser {
    public static CompoundTag m_129359_(String snbt) throws CommandSyntaxException {
        String text = snbt.trim();
        if (!text.startsWith("{") || !text.endsWith("}"))
            throw new CommandSyntaxException("Expected '{' at position 0: " + snbt);
        return new CompoundTag(text);
    }
}
