// Stand-in for Minecraft's Style: only the click and hover events.
package net.minecraft.network.chat;

public record Style(ClickEvent clickEvent, HoverEvent hoverEvent) {
    public Style m_131142_(ClickEvent clickEvent) {
        return new Style(clickEvent, hoverEvent);
    }

    public Style m_131144_(HoverEvent hoverEvent) {
        return new Style(clickEvent, hoverEvent);
    }
}
