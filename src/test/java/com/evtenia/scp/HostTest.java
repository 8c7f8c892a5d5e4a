package com.evtenia.scp;

import com.evtenia.scp.world.ScpEventActions;
import com.evtenia.scp.world.entity.Scp173Entity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeEach;

/** Boots the mod through the stand-in loader once, and gives each test a fresh server. */
public abstract class HostTest {
    protected MinecraftServer server;
    protected ServerLevel level;

    @BeforeEach
    void startServer() throws Exception {
        ModLoader.boot();
        server = new MinecraftServer(42L);
        level = server.m_129783_();
        // Drops views an earlier test's server still held: none of its players is on this one.
        ScpEventActions.tickForcedLooks(server);
    }

    protected void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
        }
    }

    protected List<Scp173Entity> statues() {
        return level.entities.stream().filter(e -> e instanceof Scp173Entity && !e.isRemoved()).map(e -> (Scp173Entity) e).toList();
    }

    protected long logged(String part) {
        return server.log.stream().filter(line -> line.contains(part)).count();
    }

    protected void set(int x, int y, int z, Block block) {
        level.setBlock(new BlockPos(x, y, z), block.defaultBlockState());
    }
}
