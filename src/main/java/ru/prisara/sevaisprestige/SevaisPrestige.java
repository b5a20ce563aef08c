/*
 * Wires the mod into the loader: the constructor registers two setup handlers on the mod event
 * bus. Common setup initializes networking packets, then the config, then the battle-pass player
 * data holder. Client setup initializes keybindings. Both the config and the data holder are
 * singletons that are initialized before they are loaded.
 */
package ru.prisara.sevaisprestige;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import ru.prisara.sevaisprestige.init.KeybindingInit;
import ru.prisara.sevaisprestige.network.Packets;
import ru.prisara.sevaisprestige.utils.BattlePassPlayerHolder;

@Mod(SevaisPrestige.MODID)
public class SevaisPrestige {
    public static final String MODID = "sevais_prestige";
    public static final Logger LOGGER = LogManager.getLogger();
    public static final boolean isClient = true;

    public SevaisPrestige() {
        final IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Method references bind both handlers to this instance, so they fire only once the loader
        // posts the matching lifecycle events.
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::clientSetup);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        Packets.init();
        Config.getInstance().initConfig();
        // Loading runs on the same singleton right after initConfig, and the data holder below
        // keeps the same init-then-load order.
        Config.getInstance().loadConfig();

        BattlePassPlayerHolder.getInstance().initData();
        BattlePassPlayerHolder.getInstance().loadData();
    }

    private void clientSetup(FMLClientSetupEvent event) {
        KeybindingInit.init();
    }
}
