// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.server.MinecraftServer;

public abstract class LivingEntity extends Entity {
    /**
     * The game's constructor takes an entity type and a level instead.
     */
    protected LivingEntity(MinecraftServer server, String name) {
        super(server, name);
    }
}
