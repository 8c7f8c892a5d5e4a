/*
 * Builds the scp command tree for the server dispatcher. Five subcommands each pass one player to
 * a single ScpEventActions call and then report back to the sender, and clear removes entities
 * across the whole server. All five player subcommands are built by the targeted helper, so each
 * takes an optional player argument and otherwise falls back to the player of the command source.
 */
package com.evtenia.scp.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.evtenia.scp.world.ScpEventActions;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public final class ScpCommands {
    private ScpCommands() {
    }

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The requires predicate sits on the root literal, so it gates every subcommand below it,
        // clear included.
        dispatcher.register(Commands.m_82127_("scp")
                .requires(source -> source.m_6761_(2))
                .then(targeted("spawn173", (source, target) -> {
                    ScpEventActions.spawnNormal(target);
                    source.m_288197_(() -> Component.m_237113_("SCP-173 normal event executed for " + target.m_36316_().getName()), true);
                    return 1;
                }))
                .then(targeted("stalking", (source, target) -> {
                    ScpEventActions.spawnStalking(target);
                    source.m_288197_(() -> Component.m_237113_("SCP-173 stalking event executed for " + target.m_36316_().getName()), true);
                    return 1;
                }))
                .then(targeted("random_noise", (source, target) -> {
                    ScpEventActions.playRandomNoise(target);
                    source.m_288197_(() -> Component.m_237113_("SCP-173 random noise event executed for " + target.m_36316_().getName()), true);
                    return 1;
                }))
                .then(targeted("mining_scare", (source, target) -> {
                    // Unlike the other events, mining_scare also takes the target's level and
                    // current position, both read when the command runs.
                    ScpEventActions.spawnMiningScare(target.m_284548_(), target, target.m_20183_());
                    source.m_288197_(() -> Component.m_237113_("SCP-173 mining scare event executed for " + target.m_36316_().getName()), true);
                    return 1;
                }))
                .then(targeted("give_cell", (source, target) -> {
                    ScpEventActions.giveContainmentCell(target);
                    source.m_288197_(() -> Component.m_237113_("SCP-173 containment cell given to " + target.m_36316_().getName()), true);
                    return 1;
                }))
                .then(Commands.m_82127_("clear").executes(context -> {
                    // The removal count doubles as the command's return value. A run that removes
                    // nothing yields 0, while every player subcommand always yields 1; removing 3
                    // entities reports "Removed 3 SCP-173 entities." and returns 3.
                    int removed = ScpEventActions.clearAll(context.getSource().m_81377_());
                    context.getSource().m_288197_(() -> Component.m_237113_("Removed " + removed + " SCP-173 entities."), true);
                    return removed;
                })));
    }

    /**
     * Attaches two executes branches to the literal. The bare name uses the player that m_81375_
     * returns for the source, and name plus player resolves the argument through EntityArgument.
     * If either lookup throws CommandSyntaxException, Brigadier reports the error instead of
     * running the action.
     */
    private static LiteralArgumentBuilder<CommandSourceStack> targeted(String name, TargetedAction action) {
        return Commands.m_82127_(name)
                .executes(context -> action.run(context.getSource(), context.getSource().m_81375_()))
                .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                        .executes(context -> action.run(context.getSource(), EntityArgument.m_91474_(context, "player"))));
    }

    /**
     * Declares CommandSyntaxException so that both player lookups in targeted can throw it through
     * action.run, matching what Brigadier's executes callbacks may throw.
     */
    @FunctionalInterface
    private interface TargetedAction {
        int run(CommandSourceStack source, ServerPlayer target) throws CommandSyntaxException;
    }
}
