// Stand-in for Forge's SimpleChannel: each message sent is encoded into a FriendlyByteBuf, decoded with the
// registered decoder and handed to its consumer. The client in this process is Minecraft's player; a message
// for another player is not delivered.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private final Map<Class<?>, MessageBuilder<?>> byType = new HashMap<>();
    private final Map<Integer, MessageBuilder<?>> byId = new HashMap<>();

    /**
     * The direction is ignored here, while Forge records it with the message.
     */
    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
        return new MessageBuilder<>(this, type, id);
    }

    /**
     * Runs the handler at once on this thread, with the local player as sender, where Forge writes
     * a packet to the connection.
     */
    public <M> void sendToServer(M message) {
        deliver(message, Minecraft.m_91087_().player);
    }

    /**
     * Delivery is synchronous and reaches only the local player, with no sender in the context,
     * unlike Forge, which sends a packet to every player the target names.
     */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        ServerPlayer client = Minecraft.m_91087_().player;
        if (client != null && target.reaches().test(client))
            deliver(message, null);
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, ServerPlayer sender) {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        MessageBuilder<M> out = (MessageBuilder<M>) byType.get(message.getClass());
        buf.writeInt(out.id);
        out.encoder.accept(message, buf);
        MessageBuilder<Object> in = (MessageBuilder<Object>) byId.get(buf.readInt());
        in.consumer.accept(in.decoder.apply(buf), () -> new NetworkEvent.Context(sender));
    }

    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final int id;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        private MessageBuilder(SimpleChannel channel, Class<M> type, int id) {
            this.channel = channel;
            this.type = type;
            this.id = id;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> consumer(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
            this.consumer = consumer;
            return this;
        }

        public void add() {
            channel.byType.put(type, this);
            channel.byId.put(id, this);
        }
    }
}
