/*
 * Carries a list of reward ids from the client to the server and grants them there. On the
 * server's main thread, each id is looked up in BattlePassRevardList and checked against the
 * sender's data in BattlePassPlayerHolder. It is then paid out as an item, a command or both, and
 * recorded as claimed. The player's data is synced back once at the end.
 */
package ru.prisara.sevaisprestige.network.client;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.network.NetworkEvent;

import ru.prisara.sevaisprestige.utils.BattlePassPlayerHolder;
import ru.prisara.sevaisprestige.utils.BattlePassRevard;
import ru.prisara.sevaisprestige.utils.BattlePassRevardList;
import ru.prisara.sevaisprestige.utils.RevardType;

public class C2SClaimRevardPacket {

    private final int[] revardIds;

    public C2SClaimRevardPacket(int[] revardIds) {
        this.revardIds = revardIds;
    }

    public C2SClaimRevardPacket(FriendlyByteBuf buf) {
        this.revardIds = buf.m_130100_();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130089_(revardIds);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            BattlePassPlayerHolder holder = BattlePassPlayerHolder.getInstance();
            // A duplicate id in one packet is granted once, because addClaimRevard records the
            // first copy before canClaim checks the second.
            for (int revardId : revardIds) {
                BattlePassRevard revard = BattlePassRevardList.getInstance().getById(revardId);
                // Unknown ids, and rewards that are too dear or already claimed, are passed over.
                if (revard == null || !holder.canClaim(player, revard))
                    continue;
                RevardType type = revard.getType();
                if (type == RevardType.ITEM || type == RevardType.ITEM_AND_COMMAND)
                    ItemHandlerHelper.giveItemToPlayer(player, revard.getItemStack());
                if (type == RevardType.COMMAND || type == RevardType.ITEM_AND_COMMAND) {
                    MinecraftServer server = player.m_20194_();
                    // Every %player% in the command becomes the same player string that keys the
                    // holder's map.
                    server.m_129892_().m_82117_(server.m_129893_(), revard.getCommand().replace("%player%", player.m_7755_().getString()));
                }
                holder.addClaimRevard(player, revardId);
            }
            // Runs even when nothing was granted, so the client always gets fresh data after a
            // claim request.
            holder.syncToClient(player);
        });
        context.setPacketHandled(true);
    }

}
