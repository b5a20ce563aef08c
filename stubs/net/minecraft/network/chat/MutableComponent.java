// Stand-in for Minecraft's MutableComponent: a text with appended parts and one style.
package net.minecraft.network.chat;

import java.util.function.UnaryOperator;

public class MutableComponent implements Component {
    private final StringBuilder text;
    public Style style = new Style(null, null);

    public MutableComponent(String text) {
        this.text = new StringBuilder(text);
    }

    public MutableComponent m_130938_(UnaryOperator<Style> styleUpdater) {
        style = styleUpdater.apply(style);
        return this;
    }

    public MutableComponent m_130946_(String string) {
        text.append(string);
        return this;
    }

    @Override
    public String getString() {
        return text.toString();
    }

    /** The text without its § formatting codes, and what a click on it does. */
    @Override
    public String toString() {
        String plain = getString().replaceAll("§.", "");
        return style.clickEvent() == null ? plain : plain + " <click: " + style.clickEvent() + ">";
    }
}
