/*
 * Holds the client-only key mapping for the battle pass, placed under the mod's own key category
 * and active only in game; init must run to register it with Forge before it takes effect.
 */
package ru.prisara.sevaisprestige.init;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.ClientRegistry;
import net.minecraftforge.client.settings.KeyConflictContext;

@OnlyIn(Dist.CLIENT)
public final class KeybindingInit {

    private static final String CATEGORY = "key.categories.sevais_prestige";

    private KeybindingInit() {}

    // 80 is the GLFW key code for P
    public static final KeyMapping OPEN_BP = new KeyMapping("key.open_bp", KeyConflictContext.IN_GAME, InputConstants.m_84827_(80, -1), CATEGORY);

    public static void init() {
        ClientRegistry.registerKeyBinding(OPEN_BP);
    }

}
