// Stand-in for Minecraft's Level: only named as a parameter type.
package net.minecraft.world.level;

public class Level {
}
