/*
 * Reward payout kinds, each paired with the string stored in rewards and sent over the network.
 */
package ru.prisara.sevaisprestige.utils;

public enum RevardType {
    NONE("none"),
    ITEM("item"),
    COMMAND("command"),
    ITEM_AND_COMMAND("itemAndCommand")
    ;

    private final String name;

    RevardType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static RevardType byName(String name) {
        for (RevardType type : values()) {
            // Case-sensitive match; unknown or null names fall back to NONE.
            if(type.getName().equals(name)) return type;
        }
        return NONE;
    }

}
