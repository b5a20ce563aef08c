// Stand-in for Minecraft's KeyMapping: a registered mapping counts the clicks of its key.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraftforge.client.settings.IKeyConflictContext;

public class KeyMapping {
    public static final Set<KeyMapping> REGISTERED = new LinkedHashSet<>();
    private final InputConstants.Key key;
    private int clickCount;

    public KeyMapping(String name, IKeyConflictContext context, InputConstants.Key key, String category) {
        // Name, context and category are ignored, and nothing is registered, unlike the game's
        // constructor.
        this.key = key;
    }

    public static void click(InputConstants.Key key) {
        for (KeyMapping mapping : REGISTERED)
            if (mapping.key.equals(key))
                mapping.clickCount++;
    }

    public boolean m_90857_() {
        if (clickCount == 0)
            return false;
        clickCount--;
        return true;
    }

    public InputConstants.Key getKey() {
        return key;
    }
}
