// Stand-in for Minecraft's ClickEvent.
package net.minecraft.network.chat;

public record ClickEvent(Action action, String value) {
    /**
     * Only COPY_TO_CLIPBOARD here, while Minecraft also has OPEN_URL, RUN_COMMAND and others.
     */
    public enum Action {
        COPY_TO_CLIPBOARD
    }

    @Override
    public String toString() {
        return action.name().toLowerCase() + " " + value;
    }
}
