// Stand-in for Minecraft's TextComponent: a literal text.
package net.minecraft.network.chat;

public class TextComponent extends MutableComponent {
    public TextComponent(String text) {
        super(text);
    }
}
