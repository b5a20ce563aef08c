// Stand-in for Minecraft's ItemStack: item, count and tag.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStack {
    private final Item item;
    private final int count;
    private CompoundTag tag;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item m_41720_() {
        return item;
    }

    public int m_41613_() {
        return count;
    }

    public CompoundTag m_41783_() {
        return tag;
    }

    public void m_41751_(CompoundTag tag) {
        this.tag = tag;
    }

    /** The item's key, minecraft:diamond_sword shown as "Diamond Sword". */
    public Component m_41786_() {
        // Built from the key's path alone, ignoring any custom name in the tag, unlike Minecraft,
        // which uses the translated name or the tag's display name.
        StringBuilder name = new StringBuilder();
        for (String word : ForgeRegistries.ITEMS.getKey(item).path().split("_"))
            name.append(name.length() == 0 ? "" : " ").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        return new TextComponent(name.toString());
    }

    @Override
    public String toString() {
        return count + " " + ForgeRegistries.ITEMS.getKey(item) + (tag == null ? "" : tag.m_7916_());
    }
}
