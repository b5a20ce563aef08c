/*
 * Sets up the mod's single network channel and wraps sending over it. init registers four message
 * classes, two sent client to server and two server to client. Each class uses its constructor as
 * decoder, encode as encoder and handle as consumer. The send helpers then route messages over the
 * shared Channel field. Both sides must call init so that the same classes get the same ids.
 */
package ru.prisara.sevaisprestige.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

import ru.prisara.sevaisprestige.network.client.C2SClaimRevardPacket;
import ru.prisara.sevaisprestige.network.client.C2SOpenBPScreenPacket;
import ru.prisara.sevaisprestige.network.server.S2CSyncBPPlayerData;
import ru.prisara.sevaisprestige.network.server.S2CSyncBPRevardListPacket;

public class Packets {

    /**
     * Stays null until init runs, so every send helper needs init to have been called first.
     */
    public static SimpleChannel Channel;
    /**
     * Each registration takes the next value, so the four messages get ids 0 to 3 in the order
     * registered; reordering the calls changes the ids on the wire.
     */
    public static int index = 0;

    public static void init() {
        // Both version predicates accept any string, so no peer is rejected for a protocol version
        // mismatch.
        SimpleChannel network = NetworkRegistry.ChannelBuilder.named(new ResourceLocation("sevais_prestige", "messages"))
        .networkProtocolVersion(() -> "1.0").clientAcceptedVersions(s -> true).serverAcceptedVersions(s -> true).simpleChannel();
        Channel = network;
        network.messageBuilder(C2SOpenBPScreenPacket.class, index++, NetworkDirection.PLAY_TO_SERVER)
                .decoder(C2SOpenBPScreenPacket::new)
                .encoder(C2SOpenBPScreenPacket::encode)
                .consumer(C2SOpenBPScreenPacket::handle)
                .add();
        network.messageBuilder(C2SClaimRevardPacket.class, index++, NetworkDirection.PLAY_TO_SERVER)
                .decoder(C2SClaimRevardPacket::new)
                .encoder(C2SClaimRevardPacket::encode)
                .consumer(C2SClaimRevardPacket::handle)
                .add();
        network.messageBuilder(S2CSyncBPRevardListPacket.class, index++, NetworkDirection.PLAY_TO_CLIENT)
                .decoder(S2CSyncBPRevardListPacket::new)
                .encoder(S2CSyncBPRevardListPacket::encode)
                .consumer(S2CSyncBPRevardListPacket::handle)
                .add();
        network.messageBuilder(S2CSyncBPPlayerData.class, index++, NetworkDirection.PLAY_TO_CLIENT)
                .decoder(S2CSyncBPPlayerData::new)
                .encoder(S2CSyncBPPlayerData::encode)
                .consumer(S2CSyncBPPlayerData::handle)
                .add();
    }

    public static <MSG> void sendToPlayer(ServerPlayer player, MSG msg) {
        Channel.send(PacketDistributor.PLAYER.with(() -> player), msg);
    }

    public static <MSG> void sendToAll(MSG msg) {
        Channel.send(PacketDistributor.ALL.noArg(), msg);
    }

    public static <MSG> void sendToServer(MSG msg) {
        Channel.sendToServer(msg);
    }

}
