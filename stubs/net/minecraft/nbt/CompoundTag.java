// Stand-in for Minecraft's CompoundTag: kept as its SNBT text.
package net.minecraft.nbt;

public class CompoundTag {
    private final String snbt;

    public CompoundTag() {
        this("{}");
    }

    CompoundTag(String snbt) {
        this.snbt = snbt;
    }

    public String m_7916_() {
        return snbt;
    }
}
