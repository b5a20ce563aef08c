// Stand-in for Minecraft's InputConstants: a key by its GLFW code, named by its character.
package com.mojang.blaze3d.platform;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;

public class InputConstants {
    public static Key m_84827_(int keyCode, int scanCode) {
        return new Key(keyCode);
    }

    public record Key(int code) {
        public Component m_84875_() {
            return new TextComponent(String.valueOf((char) code));
        }
    }
}
