/*
 * Drives the SCP events from Forge events. A tick counter advanced once per server tick at the END
 * phase runs forced-look updates and fires the normal, stalking and noise events on fixed
 * intervals, each at a random eligible player. Block breaks on stone-like blocks trigger a mining
 * scare once the counter passes its cooldown. Logins unlock the containment cell recipe, and
 * command registration is delegated to ScpCommands. All timing is instance state counted from
 * zero, not persisted, so schedules restart with each new handler.
 */
package com.evtenia.scp.world;

import com.evtenia.scp.commands.ScpCommands;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class ScpEventHandler {
    private long serverTicks;
    /**
     * First firings land at ticks 17000 (normal), 15000 (stalking) and 8000 (noise), since
     * serverTicks starts at 0.
     */
    private long nextNormalSpawn = ScpEventActions.NORMAL_SPAWN_INTERVAL_TICKS;
    private long nextStalking = ScpEventActions.STALKING_INTERVAL_TICKS;
    private long nextRandomNoise = ScpEventActions.RANDOM_NOISE_INTERVAL_TICKS;
    private long nextMiningScare = ScpEventActions.MINING_SCARE_INTERVAL_TICKS;
    private long miningScarePendingUntil;

    @SubscribeEvent
    public void registerCommands(RegisterCommandsEvent event) {
        ScpCommands.register(event.getDispatcher());
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // Counting only the END phase keeps the counter at one increment per server tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        serverTicks++;
        MinecraftServer server = event.getServer();

        ScpEventActions.tickForcedLooks(server);

        if (serverTicks >= nextNormalSpawn) {
            // The next time is rescheduled before the player lookup, so a tick with no eligible
            // player still waits a full interval.
            nextNormalSpawn = serverTicks + ScpEventActions.NORMAL_SPAWN_INTERVAL_TICKS;
            ServerPlayer target = ScpEventActions.randomPlayer(server);
            if (target != null) {
                ScpEventActions.spawnNormal(target);
            }
        }

        if (serverTicks >= nextStalking) {
            nextStalking = serverTicks + ScpEventActions.STALKING_INTERVAL_TICKS;
            ServerPlayer target = ScpEventActions.randomPlayer(server);
            if (target != null) {
                ScpEventActions.spawnStalking(target);
            }
        }

        if (serverTicks >= nextRandomNoise) {
            nextRandomNoise = serverTicks + ScpEventActions.RANDOM_NOISE_INTERVAL_TICKS;
            ServerPlayer target = ScpEventActions.randomPlayer(server);
            if (target != null) {
                ScpEventActions.playRandomNoise(target);
            }
        }
    }

    @SubscribeEvent
    public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            ScpEventActions.unlockContainmentCellRecipe(player);
        }
    }

    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        if (!(event.getPlayer() instanceof ServerPlayer player) || !isMiningScareBlock(event.getState())) {
            return;
        }

        // The block break is ignored, not queued, while either cooldown is active.
        if (serverTicks < nextMiningScare || serverTicks < miningScarePendingUntil) {
            return;
        }

        ScpEventActions.spawnMiningScare(player.m_284548_(), player, event.getPos());
        // The mining scare is scheduled from the break time, e.g. a break at tick 5000 allows the
        // next scare at 9000.
        miningScarePendingUntil = serverTicks + ScpEventActions.MINING_SCARE_LIFETIME_TICKS;
        nextMiningScare = serverTicks + ScpEventActions.MINING_SCARE_INTERVAL_TICKS;
    }

    private boolean isMiningScareBlock(BlockState state) {
        ResourceLocation key = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
        if (key == null) {
            return false;
        }

        // Only the registry path is matched, ignoring the namespace, and matching is by substring,
        // so "deepslate_iron_ore" or "cobblestone" both qualify.
        String path = key.m_135815_();
        return path.contains("stone")
                || path.contains("ore")
                || path.contains("deepslate")
                || path.contains("granite")
                || path.contains("diorite")
                || path.contains("andesite")
                || path.contains("tuff")
                || path.contains("calcite")
                || path.contains("basalt")
                || path.contains("blackstone");
    }
}
