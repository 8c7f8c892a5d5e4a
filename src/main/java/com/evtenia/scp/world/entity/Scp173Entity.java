/*
 * Runs a hostile mob that closes in on a player by sudden blinks while no player can see it, and
 * kills players it reaches unseen. While f_46443_ is false, each tick runs serverTick. serverTick
 * ages the mob toward its lifetime, plays sounds and honours containment, then picks a target. It
 * then freezes if watched, moves behind and kills within 3 blocks, or blinks closer on a delay
 * that shortens as unseenTicks grows. isObservedBy decides sight by testing seven points of the
 * bounding box against each player's view cone and a sampled line through see-through blocks.
 * Mode, counters and target go into the saved tag, and configure resets the counters for a new
 * spawn.
 */
package com.evtenia.scp.world.entity;

import com.evtenia.scp.registry.ModBlocks;
import com.evtenia.scp.registry.ModSounds;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class Scp173Entity extends PathfinderMob implements GeoEntity {
    /**
     * Unseen ticks needed before the first regular blink in NORMAL mode, and the base that
     * currentMoveInterval shrinks from.
     */
    private static final int NORMAL_MOVE_DELAY = 40;
    /**
     * In STALKING mode, blinks fire on every multiple of this many unseen ticks. The one-time
     * STALKING sound also waits this many lifeTicks.
     */
    private static final int STALKING_MOVE_DELAY = 40;
    /**
     * Half-angle of the view cone, 52 degrees, before the size padding from
     * isPointInsideScreenView is added.
     */
    private static final double SCREEN_HALF_FOV_RADIANS = Math.toRadians(52.0);
    /**
     * Points farther than this from a player's eye never count as seen, so the mob can move at
     * longer range.
     */
    private static final double MAX_OBSERVE_DISTANCE = 72.0;

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);
    private ScpMode mode = ScpMode.NORMAL;
    private UUID targetId;
    /**
     * Counts every serverTick. Once it reaches a positive lifetimeTicks, the mob calls m_146870_
     * on itself; a lifetimeTicks of zero or less turns this off.
     */
    private int lifeTicks;
    private int lifetimeTicks = 20 * 60;
    /**
     * Consecutive ticks with no watcher. It resets to 0 while the mob is observed or contained,
     * and it drives all blink timing.
     */
    private int unseenTicks;
    /**
     * Blocks the close-range effect blink until it counts down; each use sets it to 80.
     */
    private int closeBlinkCooldown;
    /**
     * While above zero, serverTick only counts it down. containFor can raise it but never lowers
     * it.
     */
    private int containmentTicks;
    /**
     * Ensures the STALKING sound plays once per configure, and stays true across saving.
     */
    private boolean stalkingSoundPlayed;

    public Scp173Entity(EntityType<? extends Scp173Entity> entityType, Level level) {
        super(entityType, level);
        this.f_21364_ = 0;
        this.m_21557_(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.m_21552_()
            .m_22268_(Attributes.f_22276_, 2048.0)
            .m_22268_(Attributes.f_22279_, 0.0)
            .m_22268_(Attributes.f_22278_, 1.0)
            .m_22268_(Attributes.f_22281_, 2048.0)
            .m_22268_(Attributes.f_22277_, 128.0);
    }

    /**
     * A null target leaves targetId empty, so findTargetPlayer falls back to the nearest player.
     * containmentTicks and closeBlinkCooldown keep their current values.
     */
    public void configure(ScpMode mode, ServerPlayer target, int lifetimeTicks) {
        this.mode = mode;
        this.targetId = target == null ? null : target.m_20148_();
        this.lifetimeTicks = lifetimeTicks;
        this.lifeTicks = 0;
        this.unseenTicks = 0;
        this.stalkingSoundPlayed = false;
    }

    public void containFor(int ticks) {
        this.containmentTicks = Math.max(this.containmentTicks, ticks);
        // Restarting the unseen count makes the first blink after release wait the full delay
        // again.
        this.unseenTicks = 0;
    }

    public ScpMode getScpMode() {
        return mode;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        this.m_20256_(Vec3.f_82478_);
        if (!this.m_9236_().f_46443_) {
            serverTick();
        }
    }

    /**
     * Lifetime expiry is checked first, so contained and MINING_SCARE mobs still expire on time.
     * Containment is checked before targeting, so a contained mob neither moves nor kills.
     */
    private void serverTick() {
        lifeTicks++;

        if (lifetimeTicks > 0 && lifeTicks >= lifetimeTicks) {
            this.m_146870_();
            return;
        }

        // MINING_SCARE mobs only age out: they make no sound, never move and never kill.
        if (mode == ScpMode.MINING_SCARE) {
            return;
        }

        // Fires when f_19797_ is a multiple of 160, at pitch 0.85 plus up to 0.25 drawn from
        // f_19796_.
        if (this.f_19797_ % 160 == 0) {
            playHostileSound(ModSounds.LIVING.get(), 0.45F, 0.85F + this.f_19796_.m_188501_() * 0.25F);
        }

        if (mode == ScpMode.STALKING && !stalkingSoundPlayed && lifeTicks >= STALKING_MOVE_DELAY) {
            stalkingSoundPlayed = true;
            playHostileSound(ModSounds.STALKING.get(), 1.1F, 1.0F);
        }

        if (closeBlinkCooldown > 0) {
            closeBlinkCooldown--;
        }

        // Touching a cell counts as contained even with the counter at 0. The counter is floored
        // at 0 so it never goes negative.
        if (containmentTicks > 0 || isTouchingContainmentCell()) {
            containmentTicks = Math.max(0, containmentTicks - 1);
            unseenTicks = 0;
            return;
        }

        ServerPlayer target = findTargetPlayer();
        // The stored-target path in findTargetPlayer skips these checks, so they are repeated
        // here.
        if (target == null || target.m_5833_() || !target.m_6084_()) {
            return;
        }

        // Frozen while anyone is looking
        if (isObservedByAnyPlayer()) {
            unseenTicks = 0;
            return;
        }

        unseenTicks++;

        double distanceToTarget = this.m_20270_(target);
        // Within 3 blocks, the gradual approach is skipped: the mob moves behind the target and
        // kills it in the same tick.
        if (distanceToTarget <= 3.0 && !isObservedBy(target)) {
            blinkBehind(target);
            instantKill(target);
            return;
        }

        // STALKING ignores currentMoveInterval and the close-range effect. It blinks 2 blocks at
        // unseenTicks 40, 80, 120 and so on.
        if (mode == ScpMode.STALKING) {
            if (unseenTicks >= STALKING_MOVE_DELAY && unseenTicks % STALKING_MOVE_DELAY == 0) {
                blinkToward(target, 2.0);
            }
            tryKillNearby();
            return;
        }

        // The 30-tick f_19610_ effect makes isObservedBy fail for that player, so the target
        // cannot freeze the mob during the blink that follows.
        if (distanceToTarget <= 5.0 && closeBlinkCooldown <= 0) {
            target.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 30, 0, false, false, true));
            closeBlinkCooldown = 80;
            blinkToward(target, 3.0);
        } else if (unseenTicks >= NORMAL_MOVE_DELAY && unseenTicks % currentMoveInterval() == 0) {
            blinkToward(target, 3.0);
        }

        tryKillNearby();
    }

    // Moves get more frequent the longer it stays unseen, down to every 5 ticks
    private int currentMoveInterval() {
        // Examples: 40-59 unseen ticks gives an interval of 40, 100 gives 25, and 180 or more
        // gives the floor of 5.
        int secondsUnseenAfterFirstMove = Math.max(0, (unseenTicks - NORMAL_MOVE_DELAY) / 20);
        // Integer division floors to whole seconds: 79 unseen ticks gives (79 - 40) / 20 = 1, for
        // an interval of 35.
        return Math.max(5, NORMAL_MOVE_DELAY - secondsUnseenAfterFirstMove * 5);
    }

    /**
     * Prefers the stored target when the lookup by targetId finds a player in this level.
     * Otherwise it returns the living, non-m_5833_ player with the smallest m_20280_, or null if
     * there is none. targetId is not replaced, so the stored target is retried on every tick.
     */
    private ServerPlayer findTargetPlayer() {
        if (!(this.m_9236_() instanceof ServerLevel serverLevel)) {
            return null;
        }

        if (targetId != null) {
            ServerPlayer target = serverLevel.m_7654_().m_6846_().m_11259_(targetId);
            if (target != null && target.m_9236_() == this.m_9236_()) {
                return target;
            }
        }

        ServerPlayer nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (ServerPlayer player : serverLevel.m_6907_()) {
            if (player.m_5833_() || !player.m_6084_()) {
                continue;
            }
            double distance = this.m_20280_(player);
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearest = player;
            }
        }
        return nearest;
    }

    /**
     * Any one player's view freezes the mob, not just the target's.
     */
    private boolean isObservedByAnyPlayer() {
        if (!(this.m_9236_() instanceof ServerLevel serverLevel)) {
            return false;
        }

        for (ServerPlayer player : serverLevel.m_6907_()) {
            if (isObservedBy(player)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A player is watching when at least one observation point lies inside the view cone with a
     * see-through line to it. Players that are m_5833_ or have f_19610_ never count.
     */
    private boolean isObservedBy(ServerPlayer player) {
        if (player.m_5833_() || player.m_21023_(MobEffects.f_19610_)) {
            return false;
        }

        Vec3 eye = player.m_146892_();
        for (Vec3 point : observationPoints()) {
            if (isPointInsideScreenView(player, eye, point) && hasTransparentGazeLine(eye, point)) {
                return true;
            }
        }
        return false;
    }

    // Center, lower and upper body, and the middle of each side of the bounding box
    private Vec3[] observationPoints() {
        AABB box = this.m_20191_();
        double centerX = (box.f_82288_ + box.f_82291_) * 0.5;
        double centerY = (box.f_82289_ + box.f_82292_) * 0.5;
        double centerZ = (box.f_82290_ + box.f_82293_) * 0.5;

        // With seven points, a partly hidden mob still counts as seen. The lower and upper points
        // sit at 15% and 90% of m_20206_ above the box bottom.
        return new Vec3[] {
            new Vec3(centerX, centerY, centerZ),
            new Vec3(centerX, box.f_82289_ + this.m_20206_() * 0.15, centerZ),
            new Vec3(centerX, box.f_82289_ + this.m_20206_() * 0.9, centerZ),
            new Vec3(box.f_82288_, centerY, centerZ),
            new Vec3(box.f_82291_, centerY, centerZ),
            new Vec3(centerX, centerY, box.f_82290_),
            new Vec3(centerX, centerY, box.f_82293_)
        };
    }

    private boolean isPointInsideScreenView(ServerPlayer player, Vec3 eye, Vec3 point) {
        Vec3 toPoint = point.m_82546_(eye);
        double distance = toPoint.m_82553_();
        // Near-zero distances are rejected so that normalizing toPoint is never done on an almost
        // zero vector.
        if (distance > MAX_OBSERVE_DISTANCE || distance < 0.001) {
            return false;
        }

        // Widen the view cone by the entity's apparent size
        double angularPadding = Math.atan(Math.max(this.m_20205_(), 0.35) / distance);
        double threshold = Math.cos(SCREEN_HALF_FOV_RADIANS + angularPadding);
        double dot = player.m_20154_().m_82541_().m_82526_(toPoint.m_82541_());

        // A dot product at or above the cosine threshold means the angle from the look direction
        // is inside the widened half-angle.
        return dot >= threshold;
    }

    private boolean hasTransparentGazeLine(Vec3 from, Vec3 to) {
        double distance = from.m_82554_(to);
        // About four samples per block along the line, taken strictly between the endpoints. A
        // 2-block line tests 7 points; when steps is 1, nothing is tested and the line counts as
        // clear.
        int steps = Math.max(1, Mth.m_14165_(distance * 4.0));
        for (int i = 1; i < steps; i++) {
            Vec3 sample = from.m_165921_(to, (double) i / steps);
            BlockPos pos = BlockPos.m_274446_(sample);
            BlockState state = this.m_9236_().m_8055_(pos);
            if (!canSeeThrough(state, pos)) {
                return false;
            }
        }
        return true;
    }

    private boolean canSeeThrough(BlockState state, BlockPos pos) {
        // Empty blocks, and blocks whose m_60812_ shape reports m_83281_, pass before the name
        // test.
        if (state.m_60795_() || state.m_60812_(this.m_9236_(), pos).m_83281_()) {
            return true;
        }

        // Solid blocks only count as transparent when their registry name suggests it
        ResourceLocation key = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
        String path = key == null ? "" : key.m_135815_();
        return path.contains("glass")
            || path.contains("pane")
            || path.contains("window")
            || path.contains("bars");
    }

    /**
     * Clears obstacles first, then jumps. If the target is within step + 1.5, the mob lands behind
     * it; otherwise it moves exactly step blocks straight toward it. With step 3, a distance of 4
     * gives 4 <= 4.5, so it lands behind; a distance of 10 moves it to 7.
     */
    private void blinkToward(ServerPlayer target, double step) {
        Vec3 from = this.m_20182_();
        Vec3 to = target.m_20182_();
        Vec3 offset = to.m_82546_(from);
        double distance = offset.m_82553_();
        if (distance < 0.001) {
            return;
        }

        Vec3 direction = offset.m_82541_();
        // The clearing range is capped at the target's distance, so blocks beyond the player are
        // left alone.
        breakObstaclesToward(direction, Math.min(step + 1.5, distance));

        Vec3 destination = distance <= step + 1.5 ? behindPlayer(target) : from.m_82549_(direction.m_82490_(step));
        this.m_7678_(destination.f_82479_, destination.f_82480_, destination.f_82481_, this.m_146908_(), this.m_146909_());
        faceTarget(target);
        this.m_20256_(Vec3.f_82478_);
        playMovingSound(target, 0.9F, 0.9F + this.f_19796_.m_188501_() * 0.2F);

        // A target left within 2.05 blocks that cannot see the mob after the jump is killed at
        // once.
        if (this.m_20270_(target) <= 2.05F && !isObservedBy(target)) {
            instantKill(target);
        }
    }

    /**
     * Unlike blinkToward, this breaks no blocks before moving.
     */
    private void blinkBehind(ServerPlayer target) {
        Vec3 destination = behindPlayer(target);
        this.m_7678_(destination.f_82479_, destination.f_82480_, destination.f_82481_, this.m_146908_(), this.m_146909_());
        faceTarget(target);
        this.m_20256_(Vec3.f_82478_);
        playMovingSound(target, 0.95F, 1.0F);
    }

    public void faceTarget(ServerPlayer target) {
        Vec3 delta = target.m_20182_().m_82546_(this.m_20182_());
        if (delta.m_82556_() < 1.0E-6) {
            return;
        }

        // Yaw comes from the z and x offsets, turned to degrees minus 90. It is written to all
        // four rotation members below so body and head agree.
        float yaw = (float) (Mth.m_14136_(delta.f_82481_, delta.f_82479_) * (180.0F / Math.PI)) - 90.0F;
        this.m_146922_(yaw);
        this.m_5616_(yaw);
        this.f_20883_ = yaw;
        this.f_20885_ = yaw;
    }

    /**
     * Steps 1.15 blocks against the player's horizontal look and keeps the player's own height.
     * When the player looks straight up or down the horizontal part is near zero, so the direction
     * comes from m_146908_ through m_82498_ instead.
     */
    private Vec3 behindPlayer(ServerPlayer player) {
        Vec3 look = player.m_20154_();
        Vec3 horizontalLook = new Vec3(look.f_82479_, 0.0, look.f_82481_);
        if (horizontalLook.m_82556_() < 0.001) {
            horizontalLook = Vec3.m_82498_(0.0F, player.m_146908_());
        }
        Vec3 behind = player.m_20182_().m_82546_(horizontalLook.m_82541_().m_82490_(1.15));
        return new Vec3(behind.f_82479_, player.m_20186_(), behind.f_82481_);
    }

    /**
     * Searches the box grown by 2 and kills only the first player within an m_20280_ of 4.0 who
     * cannot see the mob.
     */
    private void tryKillNearby() {
        List<ServerPlayer> nearbyPlayers = this.m_9236_().m_6443_(
            ServerPlayer.class,
            this.m_20191_().m_82400_(2.0),
            player -> player.m_6084_() && !player.m_5833_()
        );

        for (ServerPlayer player : nearbyPlayers) {
            if (this.m_20280_(player) <= 4.0 && !isObservedBy(player)) {
                instantKill(player);
                return;
            }
        }
    }

    /**
     * Damage comes first. If the player is still alive afterward, health is forced to 0 and
     * m_6074_ is called. Either way the mob then calls m_146870_ on itself, as it does when its
     * lifetime expires.
     */
    private void instantKill(ServerPlayer player) {
        if (!player.m_6084_()) {
            return;
        }

        playHostileSound(ModSounds.KILL_PLAYER.get(), 1.2F, 1.0F);
        player.f_19802_ = 0;
        player.m_6469_(this.m_9236_().m_269111_().m_287172_(), Float.MAX_VALUE);
        if (player.m_6084_()) {
            player.m_21153_(0.0F);
            player.m_6074_();
        }

        this.m_146870_();
    }

    /**
     * Walks the path in 0.5-block steps starting 0.35 above the feet, testing three heights (0,
     * 0.75 and 1.5 higher) per step. A distance of 4.5 gives 9 steps and up to 27 checks. The
     * breaking sound plays once per call, however many blocks fall.
     */
    private void breakObstaclesToward(Vec3 direction, double distance) {
        if (!(this.m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }

        boolean brokeAny = false;
        Vec3 start = this.m_20182_().m_82520_(0.0, 0.35, 0.0);
        for (double travelled = 0.5; travelled <= distance; travelled += 0.5) {
            Vec3 center = start.m_82549_(direction.m_82490_(travelled));
            for (int y = 0; y <= 2; y++) {
                BlockPos pos = BlockPos.m_274446_(center.m_82520_(0.0, y * 0.75, 0.0));
                BlockState state = serverLevel.m_8055_(pos);
                if (shouldBreakBlock(state, pos)) {
                    serverLevel.m_46953_(pos, true, this);
                    brokeAny = true;
                }
            }
        }

        if (brokeAny) {
            playHostileSound(ModSounds.BREAKING_BLOCKS.get(), 1.0F, 0.95F + this.f_19796_.m_188501_() * 0.1F);
        }
    }

    private boolean shouldBreakBlock(BlockState state, BlockPos pos) {
        // Containment cells are never broken, so a blink cannot free the mob from one.
        if (state.m_60795_() || state.m_60713_(ModBlocks.CONTAINMENT_CELL.get())) {
            return false;
        }
        // Unbreakable blocks report a negative destroy speed
        if (state.m_60800_(this.m_9236_(), pos) < 0.0F) {
            return false;
        }
        // Beyond the checks above, a block breaks only when its m_60812_ shape is not m_83281_.
        return !state.m_60812_(this.m_9236_(), pos).m_83281_();
    }

    private boolean isTouchingContainmentCell() {
        // Growing the box by 0.12 lets a cell directly beside the mob count even without any
        // overlap.
        AABB box = this.m_20191_().m_82400_(0.12);
        int minX = Mth.m_14107_(box.f_82288_);
        int minY = Mth.m_14107_(box.f_82289_);
        int minZ = Mth.m_14107_(box.f_82290_);
        int maxX = Mth.m_14107_(box.f_82291_);
        int maxY = Mth.m_14107_(box.f_82292_);
        int maxZ = Mth.m_14107_(box.f_82293_);

        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                for (int z = minZ; z <= maxZ; z++) {
                    if (this.m_9236_().m_8055_(new BlockPos(x, y, z)).m_60713_(ModBlocks.CONTAINMENT_CELL.get())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void playHostileSound(SoundEvent sound, float volume, float pitch) {
        this.m_9236_().m_5594_(null, this.m_20183_(), sound, SoundSource.HOSTILE, volume, pitch);
    }

    /**
     * Plays one random moving sound at the mob and, 15% quieter, at the target's position, so the
     * target hears the blink from a distance.
     */
    private void playMovingSound(ServerPlayer target, float volume, float pitch) {
        SoundEvent sound = ModSounds.randomMoving(this.f_19796_);
        playHostileSound(sound, volume, pitch);
        this.m_9236_().m_5594_(null, target.m_20183_(), sound, SoundSource.HOSTILE, volume * 0.85F, pitch);
    }

    @Override
    protected void m_8099_() {
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Every damage call is refused.
        return false;
    }

    @Override
    public boolean m_6673_(DamageSource source) {
        return true;
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    @Override
    public boolean m_8023_() {
        return true;
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    public void m_7334_(Entity entity) {
    }

    @Override
    public void m_5997_(double x, double y, double z) {
    }

    @Override
    public void m_147240_(double strength, double x, double z) {
    }

    @Override
    public boolean m_6573_(Player player) {
        return false;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Target is written only when set, and m_7378_ reads its absence as no stored target.
        // closeBlinkCooldown is not saved, so it starts at 0 after loading.
        tag.m_128359_("ScpMode", mode.name());
        tag.m_128405_("LifeTicks", lifeTicks);
        tag.m_128405_("LifetimeTicks", lifetimeTicks);
        tag.m_128405_("UnseenTicks", unseenTicks);
        tag.m_128405_("ContainmentTicks", containmentTicks);
        tag.m_128379_("StalkingSoundPlayed", stalkingSoundPlayed);
        if (targetId != null) {
            tag.m_128362_("Target", targetId);
        }
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // An unknown mode name falls back to NORMAL. The counters are read without the presence
        // checks used for ScpMode and Target.
        if (tag.m_128441_("ScpMode")) {
            try {
                mode = ScpMode.valueOf(tag.m_128461_("ScpMode"));
            } catch (IllegalArgumentException ignored) {
                mode = ScpMode.NORMAL;
            }
        }
        lifeTicks = tag.m_128451_("LifeTicks");
        lifetimeTicks = tag.m_128451_("LifetimeTicks");
        unseenTicks = tag.m_128451_("UnseenTicks");
        containmentTicks = tag.m_128451_("ContainmentTicks");
        stalkingSoundPlayed = tag.m_128471_("StalkingSoundPlayed");
        targetId = tag.m_128403_("Target") ? tag.m_128342_("Target") : null;
    }
}
