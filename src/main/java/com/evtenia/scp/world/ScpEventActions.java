/*
 * Spawns and scripts SCP-173 appearances around players, and plays their sounds. Spawn methods
 * pick a position (random ring search or fixed), build and place the entity through createEntity,
 * play a sound, and may turn the player toward it. Forced looks are shared static state:
 * forceLookAt stores a point per player UUID, and tickForcedLooks must run once per server tick to
 * keep re-aiming that player until the count runs out. The remaining helpers pick a random
 * eligible player, unlock or hand out the containment cell, and remove every SCP-173 entity found.
 */
package com.evtenia.scp.world;

import com.evtenia.scp.registry.ModEntities;
import com.evtenia.scp.registry.ModItems;
import com.evtenia.scp.registry.ModSounds;
import com.evtenia.scp.world.entity.Scp173Entity;
import com.evtenia.scp.world.entity.ScpMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class ScpEventActions {
    /**
     * Interval constants are server ticks between scheduled events, and lifetime constants are
     * passed to the entity's configure call.
     */
    public static final int NORMAL_SPAWN_INTERVAL_TICKS = 17000;
    public static final int NORMAL_LIFETIME_TICKS = 1200;
    public static final int STALKING_INTERVAL_TICKS = 15000;
    public static final int STALKING_LIFETIME_TICKS = 140;
    public static final int RANDOM_NOISE_INTERVAL_TICKS = 8000;
    public static final int MINING_SCARE_INTERVAL_TICKS = 4000;
    public static final int MINING_SCARE_LIFETIME_TICKS = 30;
    private static final int FORCED_LOOK_TICKS = 20;
    private static final ResourceLocation CONTAINMENT_CELL_RECIPE = new ResourceLocation("scp", "containment_cell");
    /**
     * Keyed by player UUID, so a new forced look for the same player replaces the old one instead
     * of stacking.
     */
    private static final Map<UUID, ForcedLook> FORCED_LOOKS = new HashMap<>();

    private ScpEventActions() {
    }

    public static Scp173Entity spawnNormal(ServerPlayer target) {
        ServerLevel level = target.m_284548_();
        BlockPos spawnPos = findSpawnPosition(level, target, 10, 24, true);
        Scp173Entity entity = createEntity(level, spawnPos, target, ScpMode.NORMAL, NORMAL_LIFETIME_TICKS);
        playAppear(level, spawnPos);
        // The look is applied once now, then re-applied for FORCED_LOOK_TICKS (20) more ticks by
        // tickForcedLooks.
        forceLookAt(target, entityLookPoint(entity), FORCED_LOOK_TICKS);
        return entity;
    }

    public static Scp173Entity spawnStalking(ServerPlayer target) {
        ServerLevel level = target.m_284548_();
        BlockPos spawnPos = findSpawnPosition(level, target, 19, 22, false);
        Scp173Entity entity = createEntity(level, spawnPos, target, ScpMode.STALKING, STALKING_LIFETIME_TICKS);
        playAppear(level, spawnPos);
        // A single turn toward the block centre 0.8 above the spawn position; unlike spawnNormal,
        // no forced look is stored, so the player can turn away at once.
        target.m_7618_(EntityAnchorArgument.Anchor.EYES, Vec3.m_82512_(spawnPos).m_82520_(0.0, 0.8, 0.0));
        return entity;
    }

    public static Scp173Entity spawnMiningScare(ServerLevel level, ServerPlayer target, BlockPos minedPos) {
        // The entity is placed at the broken block's position, with no spawn search.
        Scp173Entity entity = createEntity(level, minedPos, target, ScpMode.MINING_SCARE, MINING_SCARE_LIFETIME_TICKS);
        level.m_5594_(null, minedPos, ModSounds.MINING_SCARE.get(), SoundSource.HOSTILE, 1.15F, 1.0F);
        return entity;
    }

    public static void playRandomNoise(ServerPlayer target) {
        ServerLevel level = target.m_284548_();
        // Pitch is 0.88 plus a random float in [0, 1) times 0.24, so it ranges from 0.88 up to
        // just under 1.12.
        level.m_5594_(null, target.m_20183_(), ModSounds.randomNoise(level.f_46441_), SoundSource.HOSTILE, 1.0F, 0.88F + level.f_46441_.m_188501_() * 0.24F);
    }

    public static boolean giveContainmentCell(ServerPlayer target) {
        // The recipe is unlocked even if the item doesn't fit; the return value is the inventory
        // add result alone.
        unlockContainmentCellRecipe(target);
        return target.m_150109_().m_36054_(new ItemStack(ModItems.CONTAINMENT_CELL.get()));
    }

    public static void unlockContainmentCellRecipe(ServerPlayer target) {
        // A recipe id missing from the recipe manager yields null and is silently skipped.
        Recipe<?> recipe = target.f_8924_.m_129894_().m_44043_(CONTAINMENT_CELL_RECIPE).orElse(null);
        if (recipe != null) {
            target.m_7281_(List.of(recipe));
        }
    }

    public static void tickForcedLooks(MinecraftServer server) {
        // Entries are removed when the player is offline or fails either player check, or when the
        // count reaches zero, so a 20-tick look re-aims exactly 20 times.
        FORCED_LOOKS.entrySet().removeIf(entry -> {
            ServerPlayer player = server.m_6846_().m_11259_(entry.getKey());
            ForcedLook forcedLook = entry.getValue();

            if (player == null || !player.m_6084_() || player.m_5833_() || forcedLook.remainingTicks <= 0) {
                return true;
            }

            player.m_7618_(EntityAnchorArgument.Anchor.EYES, forcedLook.point);
            forcedLook.remainingTicks--;
            return forcedLook.remainingTicks <= 0;
        });
    }

    public static int clearAll(MinecraftServer server) {
        int removed = 0;

        for (ServerLevel level : server.m_129785_()) {
            // The box spans ±30,000,000 on both horizontal axes and the level's full height range,
            // so every entity the query can reach in that level is matched.
            AABB worldBox = new AABB(-30_000_000.0, level.m_141937_(), -30_000_000.0, 30_000_000.0, level.m_151558_(), 30_000_000.0);
            List<Scp173Entity> entities = level.m_45976_(Scp173Entity.class, worldBox);
            for (Scp173Entity entity : entities) {
                entity.m_146870_();
                removed++;
            }
        }

        return removed;
    }

    public static ServerPlayer randomPlayer(MinecraftServer server) {
        List<ServerPlayer> candidates = new ArrayList<>();
        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            if (!player.m_5833_() && player.m_6084_()) {
                candidates.add(player);
            }
        }

        if (candidates.isEmpty()) {
            return null;
        }

        // Returns null when no player passes the filter; otherwise picks uniformly by index using
        // the random source of the level returned by the server.
        return candidates.get(server.m_129783_().f_46441_.m_188503_(candidates.size()));
    }

    private static Scp173Entity createEntity(ServerLevel level, BlockPos pos, ServerPlayer target, ScpMode mode, int lifetimeTicks) {
        Scp173Entity entity = ModEntities.SCP_173.get().m_20615_(level);
        // A null from the entity type's factory is turned into an exception, so callers never get
        // a null entity.
        if (entity == null) {
            throw new IllegalStateException("Unable to create SCP-173 entity");
        }

        entity.configure(mode, target, lifetimeTicks);
        // Centres the entity on the block (x+0.5, z+0.5) with a random yaw in [0, 360); faceTarget
        // then overrides the facing when a target exists.
        entity.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, level.f_46441_.m_188501_() * 360.0F, 0.0F);
        if (target != null) {
            entity.faceTarget(target);
        }
        // The entity is added to the level only after configuration and placement.
        level.m_7967_(entity);
        return entity;
    }

    private static void forceLookAt(ServerPlayer target, Vec3 point, int ticks) {
        target.m_7618_(EntityAnchorArgument.Anchor.EYES, point);
        FORCED_LOOKS.put(target.m_20148_(), new ForcedLook(point, ticks));
    }

    private static Vec3 entityLookPoint(Scp173Entity entity) {
        // Aims at 72% of the entity's height above its feet rather than its base.
        return entity.m_20182_().m_82520_(0.0, entity.m_20206_() * 0.72, 0.0);
    }

    private static void playAppear(ServerLevel level, BlockPos spawnPos) {
        level.m_5594_(null, spawnPos, ModSounds.APPEAR.get(), SoundSource.HOSTILE, 1.2F, 1.0F);
    }

    private static BlockPos findSpawnPosition(ServerLevel level, ServerPlayer target, int minDistance, int maxDistance, boolean preferCave) {
        RandomSource random = level.f_46441_;
        BlockPos origin = target.m_20183_();

        for (int attempt = 0; attempt < 80; attempt++) {
            double angle = random.m_188500_() * Math.PI * 2.0;
            // Distance is uniform over minDistance..maxDistance inclusive: spawnNormal's 10..24
            // draws nextInt(15), spawnStalking's 19..22 draws nextInt(4); Math.max keeps the bound
            // at least 1 if max < min.
            int distance = minDistance + random.m_188503_(Math.max(1, maxDistance - minDistance + 1));
            int x = origin.m_123341_() + Mth.m_14107_(Math.cos(angle) * distance);
            int z = origin.m_123343_() + Mth.m_14107_(Math.sin(angle) * distance);
            // Vertical offset is -8..8 (nextInt(17) minus 8) around the player's block.
            int y = origin.m_123342_() + random.m_188503_(17) - 8;
            BlockPos found = findStandable(level, x, y, z);
            if (found == null) {
                continue;
            }

            // With preferCave set, a standable spot is only accepted when the level check on the
            // block above it fails; otherwise the loop keeps trying for up to 80 attempts.
            if (!preferCave || !level.m_45527_(found.m_7494_())) {
                return found;
            }
        }

        // After 80 failed tries, the fallback tries the point minDistance blocks behind the
        // player's look vector, at the player's own height.
        Vec3 behind = target.m_20182_().m_82546_(target.m_20154_().m_82541_().m_82490_(minDistance));
        BlockPos fallback = findStandable(level, Mth.m_14107_(behind.f_82479_), target.m_20183_().m_123342_(), Mth.m_14107_(behind.f_82481_));
        // If that also fails, it returns an unchecked position min(8, minDistance) blocks from the
        // player along the direction derived from the player's facing, which is 8 for both
        // spawnNormal and spawnStalking.
        return fallback == null ? target.m_20183_().m_5484_(target.m_6350_().m_122424_(), Math.min(8, minDistance)) : fallback;
    }

    private static BlockPos findStandable(ServerLevel level, int x, int centerY, int z) {
        // The scan covers up to 18 blocks below and 12 above centreY, clamped to stay 2 above the
        // level bottom and 3 below the top.
        int minY = Math.max(level.m_141937_() + 2, centerY - 18);
        int maxY = Math.min(level.m_151558_() - 3, centerY + 12);

        // Scanning downward returns the highest match, so a spot on a surface is preferred over
        // one in a cavity below it.
        for (int y = maxY; y >= minY; y--) {
            BlockPos pos = new BlockPos(x, y, z);
            BlockState floor = level.m_8055_(pos.m_7495_());
            if (level.m_46859_(pos) && level.m_46859_(pos.m_7494_()) && floor.m_60783_(level, pos.m_7495_(), Direction.UP)) {
                return pos;
            }
        }

        return null;
    }

    /**
     * Mutable per-player countdown; tickForcedLooks decrements remainingTicks in place.
     */
    private static final class ForcedLook {
        private final Vec3 point;
        private int remainingTicks;

        private ForcedLook(Vec3 point, int remainingTicks) {
            this.point = point;
            this.remainingTicks = remainingTicks;
        }
    }
}
