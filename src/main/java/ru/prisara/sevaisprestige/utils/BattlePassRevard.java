/*
 * Describes one reward: its id, type name, display name, item registry id, count, SNBT tag text,
 * command and required prestige. One constructor takes these as raw strings and numbers. The other
 * takes a live ItemStack and breaks it into those strings, which is how BufferUtils rebuilds a
 * reward from the network. getItemStack turns the strings back into a stack on demand.
 */
package ru.prisara.sevaisprestige.utils;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

/**
 * Reward definition with final fields. Ordering, equals and hashCode all use the id alone.
 */
public class BattlePassRevard implements Comparable<BattlePassRevard> {

    private final int id;
    private final String type;
    private final String name;
    private final String item;
    private final int amont;
    private final String snbt;
    private final String command;
    private final int needPrestige;

    public BattlePassRevard(int id, String type, String name, String item, int amont, String snbt, String command, int needPrestige) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.item = item;
        this.amont = amont;
        this.snbt = snbt;
        this.command = command;
        this.needPrestige = needPrestige;
    }

    public BattlePassRevard(int id, String type, String name, ItemStack stack, String command, int needPrestige) {
        this.id = id;
        this.type = type;
        this.name = name;
        // An item missing from the registry gives a null key, stored as an empty item string.
        ResourceLocation loc = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        this.item = loc == null ? "" : loc.toString();
        this.amont = stack.m_41613_();
        CompoundTag tag = stack.m_41783_();
        // A stack without a tag stores an empty SNBT string rather than null.
        this.snbt = tag == null ? "" : tag.m_7916_();
        this.command = command;
        this.needPrestige = needPrestige;
    }

    public int getId() {
        return id;
    }

    public RevardType getType() {
        // Matching goes through RevardType.byName, so an unknown or null type string becomes NONE.
        return RevardType.byName(type);
    }

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * Builds a new stack on every call, so callers may change it freely.
     */
    public ItemStack getItemStack() {
        ResourceLocation loc = ResourceLocation.m_135820_(this.item);
        Item item = ForgeRegistries.ITEMS.getValue(loc);
        ItemStack stack = new ItemStack(item, amont);
        CompoundTag tag = new CompoundTag();
        try {
            tag = TagParser.m_129359_(snbt);
        } catch (CommandSyntaxException ignored) {}
        stack.m_41751_(tag);
        return stack;
    }

    public String getCommand() {
        return command;
    }

    public int getPrestige() {
        return needPrestige;
    }

    @Override
    public boolean equals(Object passItem) {
        return passItem instanceof BattlePassRevard revard && id == revard.getId();
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return "BattlePassRevard{" +
                "id=" + id +
                ", type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", item='" + item + '\'' +
                ", amont=" + amont +
                ", snbt='" + snbt + '\'' +
                ", command='" + command + '\'' +
                ", needPrestige=" + needPrestige +
                '}';
    }

    @Override
    public int compareTo(@NotNull BattlePassRevard o) {
        // Difference of ids: for example, 3 against 7 gives -4, so lower ids sort first.
        return this.getId() - o.getId();
    }
}
