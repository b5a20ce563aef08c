// Stand-in for Forge's PacketDistributor: which players a message reaches.
package net.minecraftforge.network;

import java.util.function.BiPredicate;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

/**
 * Only PLAYER and ALL here, while Forge also targets a dimension, nearby players and tracking
 * players.
 */
public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>((target, player) -> target.get() == player);
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>((target, player) -> true);

    private final BiPredicate<Supplier<T>, ServerPlayer> reaches;

    private PacketDistributor(BiPredicate<Supplier<T>, ServerPlayer> reaches) {
        this.reaches = reaches;
    }

    public PacketTarget with(Supplier<T> target) {
        return new PacketTarget(player -> reaches.test(target, player));
    }

    public PacketTarget noArg() {
        return with(() -> null);
    }

    public record PacketTarget(Predicate<ServerPlayer> reaches) {}
}
