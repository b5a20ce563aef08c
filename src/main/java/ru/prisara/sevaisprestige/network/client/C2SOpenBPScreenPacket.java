package ru.prisara.sevaisprestige.network.client;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

import ru.prisara.sevaisprestige.utils.BattlePassPlayerHolder;

/**
 * Client notice that the battle pass screen was opened; the server answers with the player's data.
 */
public class C2SOpenBPScreenPacket {

    public C2SOpenBPScreenPacket() {
    }

    public C2SOpenBPScreenPacket(FriendlyByteBuf buf) {
    }

    public void encode(FriendlyByteBuf buf) {
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            BattlePassPlayerHolder.getInstance().syncToClient(context.getSender());
        });
        context.setPacketHandled(true);
    }

}
