// Stand-in for Forge's FMLJavaModLoadingContext: the mod's own event bus, made anew by the host for each load.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current = new FMLJavaModLoadingContext();
    private final IEventBus modEventBus = new EventBus();

    public static FMLJavaModLoadingContext get() {
        return current;
    }

    public static void begin() {
        current = new FMLJavaModLoadingContext();
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }
}
