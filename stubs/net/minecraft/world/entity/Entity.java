// Stand-in for Minecraft's Entity: a named entity on a server; chat it receives is printed as "[Name] text".
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.MinecraftServer;

public abstract class Entity {
    private final MinecraftServer server;
    private final String name;

    protected Entity(MinecraftServer server, String name) {
        this.server = server;
        this.name = name;
    }

    public Component m_7755_() {
        return new TextComponent(name);
    }

    public void m_6352_(Component message, UUID sender) {
        System.out.println("[" + name + "] " + message);
    }

    public boolean m_7306_(Entity entity) {
        return this == entity;
    }

    public MinecraftServer m_20194_() {
        return server;
    }
}
