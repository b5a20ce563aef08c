/*
 * Sends one player's prestige and claimed reward ids from the server to the client, encoded
 * through BufferUtils; on arrival the decoded data is handed to the shared BattlePassScreen on the
 * client's main thread.
 */
package ru.prisara.sevaisprestige.network.server;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

import ru.prisara.sevaisprestige.gui.BattlePassScreen;
import ru.prisara.sevaisprestige.utils.BufferUtils;
import ru.prisara.sevaisprestige.utils.PlayerBattlePassData;

public class S2CSyncBPPlayerData {

    private final PlayerBattlePassData data;

    public S2CSyncBPPlayerData(PlayerBattlePassData data) {
        this.data = data;
    }

    public S2CSyncBPPlayerData(FriendlyByteBuf buf) {
        data = BufferUtils.readPlayerPassData(buf);
    }

    public void encode(FriendlyByteBuf buf) {
        BufferUtils.writePlayerPassData(buf, data);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            BattlePassScreen.getInstance().setPassData(data);
        });
        // Marked handled right away, while the screen update still waits in the work queue.
        context.setPacketHandled(true);
    }

}
