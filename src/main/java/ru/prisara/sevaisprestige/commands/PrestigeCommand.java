/*
 * Registers the /prestige command tree with Brigadier. Each subcommand is gated by a permission
 * check, parses its target and amount arguments, and hands them to a private helper. Every change
 * of prestige goes through the BattlePassPlayerHolder singleton. The helpers send a summary line
 * to the sender, or to the log, and a notice to each affected player. The tree also reloads and
 * syncs the config, computes the prestige needed to reach the next reward, and prints the held
 * item's tag as a copyable chat line.
 */
package ru.prisara.sevaisprestige.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.Util;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

import ru.prisara.sevaisprestige.Config;
import ru.prisara.sevaisprestige.SevaisPrestige;
import ru.prisara.sevaisprestige.utils.BattlePassPlayerHolder;
import ru.prisara.sevaisprestige.utils.BattlePassRevard;
import ru.prisara.sevaisprestige.utils.BattlePassRevardList;
import ru.prisara.sevaisprestige.utils.permission.PermissionHelper;
import ru.prisara.sevaisprestige.utils.permission.Permissions;

public class PrestigeCommand {
    /**
     * Every branch returns 1 as the Brigadier command result, no matter how many targets matched.
     */
    public static void register(CommandDispatcher<CommandSourceStack> commandDispatcher) {
        commandDispatcher.register(
                Commands.m_82127_("prestige")
                // Просмотр своего престижа
                .executes(ctx -> {
                    ServerPlayer player = ctx.getSource().m_81375_();
                    player.m_6352_(new TextComponent(
                            "    §7Ваш престиж: §6" + getPrestige(player)
                    ), Util.f_137441_);

                    return 1;
                })
                // Просмотр престижа другого игрока.
                .then(Commands.m_82127_("get").requires(ctx -> checkPerm(ctx.m_81373_(), Permissions.COMMAND_PRESTIGE_GET))
                        .then(Commands.m_82129_("target", EntityArgument.m_91470_())
                        .executes(ctx -> {
                            Entity sender = ctx.getSource().m_81373_();
                            sendPrestige(sender, EntityArgument.m_91477_(ctx, "target"));
                            return 1;
                        }))
                )
                // Установить числовое значение престижа для указанного игрока.
                .then(Commands.m_82127_("set").requires(ctx -> checkPerm(ctx.m_81373_(), Permissions.COMMAND_PRESTIGE_SET))
                        .then(Commands.m_82129_("target", EntityArgument.m_91470_())
                        .then(Commands.m_82129_("amount", IntegerArgumentType.integer(0))
                        .executes(ctx -> {
                            Entity sender = ctx.getSource().m_81373_();
                            int amount = IntegerArgumentType.getInteger(ctx, "amount");

                            setPrestige(sender, EntityArgument.m_91477_(ctx, "target"), amount);
                            return 1;
                        }))))
                // Добавить указанное количество престижа указанному игроку.
                .then(Commands.m_82127_("add").requires(ctx -> checkPerm(ctx.m_81373_(), Permissions.COMMAND_PRESTIGE_ADD))
                        .then(Commands.m_82129_("target", EntityArgument.m_91470_())
                        .then(Commands.m_82129_("amount", IntegerArgumentType.integer(0))
                        .executes(ctx -> {
                            Entity sender = ctx.getSource().m_81373_();
                            int amount = IntegerArgumentType.getInteger(ctx, "amount");

                            addPrestige(sender, EntityArgument.m_91477_(ctx, "target"), amount);
                            return 1;
                        }))))
                // Убрать указанное количество престижа у указанного игрока.
                .then(Commands.m_82127_("reduce").requires(ctx -> checkPerm(ctx.m_81373_(), Permissions.COMMAND_PRESTIGE_REDUCE))
                        .then(Commands.m_82129_("target", EntityArgument.m_91470_())
                        .then(Commands.m_82129_("amount", IntegerArgumentType.integer(0))
                        .executes(ctx -> {
                            Entity sender = ctx.getSource().m_81373_();
                            int amount = IntegerArgumentType.getInteger(ctx, "amount");

                            reducePrestige(sender, EntityArgument.m_91477_(ctx, "target"), amount);
                            return 1;
                        }))))
                // Добавляет престижа до следующего уровня.
                .then(Commands.m_82127_("addLvl").requires(ctx -> checkPerm(ctx.m_81373_(), Permissions.COMMAND_PRESTIGE_ADD_TO_LVL))
                        .then(Commands.m_82129_("target", EntityArgument.m_91470_())
                        .executes(ctx -> {
                            Entity sender = ctx.getSource().m_81373_();
                            addPrestigeToLvl(sender, EntityArgument.m_91477_(ctx, "target"));

                            return 1;
                        })))
                // Перезагрузка конфига с синхронизацией.
                .then(Commands.m_82127_("reload").requires(ctx -> checkPerm(ctx.m_81373_(), Permissions.COMMAND_PRESTIGE_RELOAD))
                        .executes(ctx -> {
                            Entity sender = ctx.getSource().m_81373_();
                            reloadConfig(sender);

                            return 1;
                        }))
                // Выводит SNBT в чат.
                .then(Commands.m_82127_("getSNBT").requires(ctx -> checkPerm(ctx.m_81373_(), Permissions.COMMAND_PRESTIGE_GET_SNBT))
                        .executes(ctx -> {
                            ServerPlayer serverPlayer = ctx.getSource().m_81375_();
                            getSnbt(serverPlayer);

                            return 1;
                        }))
        );
    }

    /**
     * A null entity or any non-player entity passes, because instanceof is false for null and the
     * method then returns true. Only ServerPlayer senders are checked against PermissionHelper.
     */
    private static boolean checkPerm(Entity e, Permissions perms) {
        if (e instanceof ServerPlayer serverPlayer)
            return PermissionHelper.hasPermission(serverPlayer, perms.getPermisson());

        return true;
    }

    private static int getPrestige(ServerPlayer serverPlayer) {
        return BattlePassPlayerHolder.getInstance().getPrestige(serverPlayer);
    }

    /**
     * One line per matched target. The sender gets it unless the sender is the console (null) or
     * m_7306_ holds for sender and target, in which case it only goes to the log.
     */
    private static void sendPrestige(Entity sender, Collection<ServerPlayer> targets) {
        for (ServerPlayer player : targets) {
            int playerPrestige = getPrestige(player);

            String senderText = "    §7Престиж игрока §6" + player.m_7755_().getString() + "§7: §a" + playerPrestige;

            if (sender != null && !sender.m_7306_(player))
                sender.m_6352_(new TextComponent(senderText), Util.f_137441_);
            else
                SevaisPrestige.LOGGER.info(senderText);
        }
    }

    private static void setPrestige(Entity sender, Collection<ServerPlayer> targets, int amount) {
        // The new value is stored before any message is built. The target always gets playerText,
        // even when the sender is that target, in which case senderText goes to the log instead of
        // to the sender. For example, a player setting their own prestige to 50 sees only the
        // "changed to 50" line.
        for (ServerPlayer player : targets) {
            BattlePassPlayerHolder.getInstance().setPrestige(player, amount);

            String senderText = "    §7Престиж игрока §6" + player.m_7755_().getString() + "§7 был изменен на §a" + amount;
            String playerText = "    §7Ваш престиж был изменен на §a" + amount;
            if (sender != null && !sender.m_7306_(player))
                sender.m_6352_(new TextComponent(senderText), Util.f_137441_);
            else
                SevaisPrestige.LOGGER.info(senderText);
            player.m_6352_(new TextComponent(playerText), Util.f_137441_);
        }
    }

    private static void addPrestige(Entity sender, Collection<ServerPlayer> targets, int amount) {
        // Same flow as setPrestige, but delegates to the holder's addPrestige, so the amount shown
        // is the increment and not the new total.
        for (ServerPlayer player : targets) {
            BattlePassPlayerHolder.getInstance().addPrestige(player, amount);

            String senderText = "    §7Престиж игрока §6" + player.m_7755_().getString() + "§7 был увеличен на §a" + amount;
            String playerText = "    §7Вы получили §a" + amount + " §7престижа";
            if (sender != null && !sender.m_7306_(player))
                sender.m_6352_(new TextComponent(senderText), Util.f_137441_);
            else
                SevaisPrestige.LOGGER.info(senderText);
            player.m_6352_(new TextComponent(playerText), Util.f_137441_);
        }
    }

    private static void reducePrestige(Entity sender, Collection<ServerPlayer> targets, int amount) {
        // Same flow again with the holder's reducePrestige. How a reduction below zero is handled
        // is left to the holder.
        for (ServerPlayer player : targets) {
            BattlePassPlayerHolder.getInstance().reducePrestige(player, amount);

            String senderText = "    §7Престиж игрока §6" + player.m_7755_().getString() + "§7 был уменьшен на §a" + amount;
            String playerText = "    §7Ваш престиж был уменьшен на §a" + amount;
            if (sender != null && !sender.m_7306_(player))
                sender.m_6352_(new TextComponent(senderText), Util.f_137441_);
            else
                SevaisPrestige.LOGGER.info(senderText);
            player.m_6352_(new TextComponent(playerText), Util.f_137441_);
        }
    }

    private static void addPrestigeToLvl(Entity sender, Collection<ServerPlayer> targets) {
        // Each target is handled on its own. A target with no higher reward is skipped silently,
        // so neither the sender nor the player gets a message for it.
        for (ServerPlayer player : targets) {
            int playerPrestige = getPrestige(player);
            int nextLevelPrestige = -1;

            // Takes the first entry, in list order, whose prestige is strictly greater than the
            // player's. That is the next level only when the list is sorted by ascending prestige.
            // With rewards at 100, 150 and 200 and a player at 120, the loop stops at 150.
            for (BattlePassRevard revard : BattlePassRevardList.getInstance().getAsList()) {
                int prestigeRevardLvl = revard.getPrestige();

                if (prestigeRevardLvl > playerPrestige) {
                    nextLevelPrestige = prestigeRevardLvl;
                    break;
                }
            }

            // Следующего уровня нет
            if (nextLevelPrestige == -1)
                continue;

            // Continuing the example, 150 - 120 = 30 is added. A player sitting exactly on a
            // reward value of 150 is moved on to 200, because the comparison is strict.
            int amountNeed = nextLevelPrestige - playerPrestige;
            // Wrapping the single player in a list reuses addPrestige, so the holder update, the
            // sender and log message and the player notice all match a plain add.
            addPrestige(sender, Collections.singletonList(player), amountNeed);
        }
    }

    /**
     * The confirmation goes to the sender only when it is a ServerPlayer. Any other source,
     * including null, gets it in the log. The reload itself runs whatever the outcome of the
     * check.
     */
    private static void reloadConfig(Entity sender) {
        Config.getInstance().loadAndSyncConfig();
        String text = "    §7Конфиг §aуспешно §7перезагружен!";
        if (sender instanceof ServerPlayer)
            sender.m_6352_(new TextComponent(text), Util.f_137441_);
        else
            SevaisPrestige.LOGGER.info(text);
    }

    private static void getSnbt(ServerPlayer serverPlayer) {
        ItemStack itemStack = serverPlayer.m_21205_();
        CompoundTag tag = itemStack.m_41783_();

        // An item without a tag gets a short notice, and the method returns before any component
        // is built.
        if (tag == null) {
            serverPlayer.m_6352_(new TextComponent("    §7У этого предмета §cнет НБТ"), Util.f_137441_);
            return;
        }

        // The visible text shows the tag string as is. The clipboard copy replaces every double
        // quote with a backslash and a quote, so {a:"x"} is copied as {a:\"x\"}. The hover event
        // adds a copy hint.
        MutableComponent text = new TextComponent("    §7НБТ: §6" + tag.m_7916_())
                .m_130938_(s -> s.m_131142_(new ClickEvent(ClickEvent.Action.COPY_TO_CLIPBOARD, tag.m_7916_().replaceAll("\"", "\\\\\""))))
                .m_130938_(s -> s.m_131144_(new HoverEvent(HoverEvent.Action.f_130831_, new TextComponent("Нажмите, чтобы скопировать"))));

        // The newline and the hint are appended to the same component, so clicking either line
        // carries the click event set above.
        text.m_130946_("\n");
        text.m_130946_("    §7Нажмите, чтобы скопировать НБТ");

        serverPlayer.m_6352_(text, Util.f_137441_);
    }
}
