package ru.prisara.sevaisprestige.network.client;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client request carrying the ids of the rewards the player wants to claim.
 */
public class C2SClaimRevardPacket {

    private final int[] revardIds;

    public C2SClaimRevardPacket(int[] revardIds) {
        this.revardIds = revardIds;
    }

    /**
     * Decoder; it must read exactly what encode writes, in the same order.
     */
    public C2SClaimRevardPacket(FriendlyByteBuf buf) {
        this.revardIds = buf.m_130100_();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130089_(revardIds);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {

        });
        context.setPacketHandled(true);
    }

}
