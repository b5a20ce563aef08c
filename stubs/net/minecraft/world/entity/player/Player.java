// Stand-in for Minecraft's Player: an inventory of 36 slots, the first of which is the main hand.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Player extends LivingEntity {
    public static final int INVENTORY_SIZE = 36;
    public final List<ItemStack> inventory = new ArrayList<>();

    protected Player(MinecraftServer server, String name) {
        super(server, name);
    }

    public ItemStack m_21205_() {
        return inventory.isEmpty() ? new ItemStack(ForgeRegistries.ITEMS.getValue(null), 0) : inventory.get(0);
    }
}
