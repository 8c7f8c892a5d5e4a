// Stand-in for Minecraft's Level: a flat block grid (bedrock at -64, stone up to 63), block entities, entities and scheduled block ticks.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;

public class Level {
    private record ScheduledTick(BlockPos pos, Block block, long due) {
    }

    public final boolean f_46443_;
    public final RandomSource f_46441_;
    protected final MinecraftServer server;
    private final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();
    public final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private final DamageSources damageSources = new DamageSources();
    private long time;

    protected Level(MinecraftServer server, long seed) {
        this.server = server;
        this.f_46443_ = false;
        this.f_46441_ = new RandomSource(seed);
    }

    public void say(String line) {
        server.say(line);
    }

    public BlockState m_8055_(BlockPos pos) {
        BlockState placed = blocks.get(pos);
        if (placed != null) {
            return placed;
        }
        int y = pos.m_123342_();
        Block block = y < m_141937_() || y > 63 ? Blocks.AIR : y == m_141937_() ? Blocks.BEDROCK : Blocks.STONE;
        return block.defaultBlockState();
    }

    public void setBlock(BlockPos pos, BlockState state) {
        BlockState old = m_8055_(pos);
        blocks.put(pos, state);
        blockEntities.remove(pos);
        if (state.m_60734_() instanceof EntityBlock entityBlock) {
            blockEntities.put(pos, entityBlock.m_142194_(pos, state));
        }
        // Only the new block's placement hook runs here; Minecraft also calls the old block's
        // removal hook and updates neighbours.
        state.m_60734_().m_6807_(state, this, pos, old, false);
    }

    public boolean m_46859_(BlockPos pos) {
        return m_8055_(pos).m_60795_();
    }

    /**
     * Any non-air block above counts as cover here, whereas Minecraft checks for full sky light,
     * which passes through glass.
     */
    public boolean m_45527_(BlockPos pos) {
        for (int y = pos.m_123342_(); y < m_151558_(); y++) {
            if (!m_46859_(new BlockPos(pos.m_123341_(), y, pos.m_123343_()))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Fixed at -64, while Minecraft takes the minimum build height from the dimension type.
     */
    public int m_141937_() {
        return -64;
    }

    public int m_151558_() {
        return 320;
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        say(String.format("sound %s at %s volume %.2f pitch %.2f", sound.location, pos, volume, pitch));
    }

    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        say("added " + entity);
        return true;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, entity -> true);
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (!entity.isRemoved() && type.isInstance(entity) && entity.m_20191_().intersects(box) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public boolean m_46961_(BlockPos pos, boolean drop) {
        return m_46953_(pos, drop, null);
    }

    public boolean m_46953_(BlockPos pos, boolean drop, Entity breaker) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) {
            return false;
        }
        // Ignores the drop flag and the breaker, so no items appear, unlike Minecraft.
        setBlock(pos, Blocks.AIR.defaultBlockState());
        say("destroyed " + ForgeRegistries.BLOCKS.getKey(state.m_60734_()) + " at " + pos);
        return true;
    }

    public void m_186460_(BlockPos pos, Block block, int delay) {
        scheduledTicks.add(new ScheduledTick(pos, block, time + delay));
    }

    public DamageSources m_269111_() {
        return damageSources;
    }

    public void tick() {
        time++;
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved()) {
                entity.m_8119_();
            }
        }
        for (ScheduledTick tick : List.copyOf(scheduledTicks)) {
            if (tick.due <= time && scheduledTicks.remove(tick)) {
                BlockState state = m_8055_(tick.pos);
                if (state.m_60713_(tick.block)) {
                    tick.block.m_213897_(state, (ServerLevel) this, tick.pos, f_46441_);
                }
            }
        }
        entities.removeIf(Entity::isRemoved);
    }
}
