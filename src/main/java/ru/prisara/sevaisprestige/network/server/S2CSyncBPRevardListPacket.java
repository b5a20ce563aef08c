/*
 * Sends the full reward list from the server to the client through BufferUtils, where it replaces
 * the client's BattlePassRevardList contents on the main thread.
 */
package ru.prisara.sevaisprestige.network.server;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

import ru.prisara.sevaisprestige.utils.BattlePassRevard;
import ru.prisara.sevaisprestige.utils.BattlePassRevardList;
import ru.prisara.sevaisprestige.utils.BufferUtils;

public class S2CSyncBPRevardListPacket {

    private final List<BattlePassRevard> passRevardList;

    public S2CSyncBPRevardListPacket(List<BattlePassRevard> passRevardList) {
        this.passRevardList = passRevardList;
    }

    public S2CSyncBPRevardListPacket(FriendlyByteBuf buf) {
        passRevardList = BufferUtils.readPassRevardList(buf);
    }

    public void encode(FriendlyByteBuf buf) {
        BufferUtils.writePassRevardList(buf, passRevardList);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            // set stores the decoded list itself, so later lookups by id on the client scan
            // exactly what the server sent last.
            BattlePassRevardList.getInstance().set(passRevardList);
        });
        context.setPacketHandled(true);
    }

}
