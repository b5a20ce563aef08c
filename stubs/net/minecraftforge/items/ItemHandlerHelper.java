// Stand-in for Forge's ItemHandlerHelper: the stack goes into the inventory, or is dropped when it is full (printed).
package net.minecraftforge.items;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
    public static void giveItemToPlayer(Player player, ItemStack stack) {
        boolean fits = player.inventory.size() < Player.INVENTORY_SIZE;
        if (fits)
            player.inventory.add(stack);
        System.out.println("[" + player.m_7755_().getString() + (fits ? "] received " : "] dropped ") + stack);
    }
}
