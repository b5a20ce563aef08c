/*
 * Subscribes to Forge's command registration event and passes the event's dispatcher to
 * PrestigeCommand.register, which adds the prestige commands.
 */
package ru.prisara.sevaisprestige.init;

import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import ru.prisara.sevaisprestige.commands.PrestigeCommand;

@Mod.EventBusSubscriber(modid = "sevais_prestige")
public class CommandInit {

    @SubscribeEvent
    public static void onCommandRegister(RegisterCommandsEvent event) {
        PrestigeCommand.register(event.getDispatcher());
    }

}
