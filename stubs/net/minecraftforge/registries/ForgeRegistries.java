// Stand-in for Forge's ForgeRegistries: a few vanilla items, air first.
package net.minecraftforge.registries;

import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Item::new,
            "air stone dirt oak_log apple bread golden_apple enchanted_golden_apple diamond emerald gold_ingot iron_ingot "
            + "netherite_ingot diamond_sword diamond_pickaxe netherite_sword elytra ender_pearl totem_of_undying experience_bottle");
}
