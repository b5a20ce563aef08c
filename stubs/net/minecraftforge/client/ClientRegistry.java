// Stand-in for Forge's ClientRegistry: a key mapping reacts to presses once registered.
package net.minecraftforge.client;

import net.minecraft.client.KeyMapping;

public class ClientRegistry {
    public static void registerKeyBinding(KeyMapping key) {
        KeyMapping.REGISTERED.add(key);
    }
}
