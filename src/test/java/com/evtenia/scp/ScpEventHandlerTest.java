/*
 * Feeds ScpEventHandler server tick and block break events by hand, without ticking the server. It
 * checks when the timed events and mining scares fire from statue counts, modes and logged sounds.
 * Since the server never ticks here, statues the handler spawns do not age.
 */
package com.evtenia.scp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evtenia.scp.world.ScpEventHandler;
import com.evtenia.scp.world.entity.ScpMode;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class ScpEventHandlerTest extends HostTest {
    private final ScpEventHandler handler = new ScpEventHandler();
    private int ticks;

    /**
     * The ticks field keeps counting across calls, so runUntil(n) brings the total to n ticks,
     * each sent as a start then an end phase event.
     */
    private void runUntil(int tick) {
        for (; ticks < tick; ticks++) {
            handler.onServerTick(new TickEvent.ServerTickEvent(TickEvent.Phase.START, server));
            handler.onServerTick(new TickEvent.ServerTickEvent(TickEvent.Phase.END, server));
        }
    }

    private void breakBlock(ServerPlayer player, Block block) {
        handler.onBlockBreak(new BlockEvent.BreakEvent(new BlockPos(2, 63, 2), block.defaultBlockState(), player));
    }

    private long scares() {
        return statues().stream().filter(statue -> statue.getScpMode() == ScpMode.MINING_SCARE).count();
    }

    @Test
    void schedulesRunEvery8000_15000_And17000Ticks() {
        server.join("Alice");
        // Noise fires on the 8000th and 16000th ticks, stalking on the 15000th and a normal statue
        // on the 17000th. The stalking statue from 15000 is still there at 16999 because nothing
        // ticks it.
        runUntil(7999);
        assertEquals(0, logged("sound scp:random_noise"));
        runUntil(8000);
        assertEquals(1, logged("sound scp:random_noise"));
        runUntil(14999);
        assertEquals(0, statues().size());
        runUntil(15000);
        assertEquals(ScpMode.STALKING, statues().get(0).getScpMode());
        runUntil(16000);
        assertEquals(2, logged("sound scp:random_noise"));
        runUntil(16999);
        assertEquals(1, statues().size());
        runUntil(17000);
        assertEquals(ScpMode.NORMAL, statues().get(1).getScpMode());
    }

    @Test
    void aServerWithNoLivingPlayerSkipsWithoutRetrying() {
        // A spectator alone counts as no living player. The noise due at 8000 is skipped, Alice
        // joining later does not bring it back, and the next noise comes at 16000.
        server.join("Sam").spectator = true;
        runUntil(8000);
        server.join("Alice");
        runUntil(15999);
        assertEquals(0, logged("sound scp:random_noise"));
        runUntil(16000);
        assertEquals(1, logged("sound scp:random_noise"));
    }

    @Test
    void loginUnlocksTheCellRecipe() {
        assertTrue(server.join("Alice").recipes.contains(new ResourceLocation("scp", "containment_cell")));
    }

    @Test
    void miningScareNeedsAStoneLikeBlockTick4000AndTheGapSinceTheLast() {
        ServerPlayer alice = server.join("Alice");
        runUntil(3999);
        breakBlock(alice, Blocks.STONE);
        runUntil(4000);
        // At tick 4000 these four blocks give nothing; stone then spawns a scare at the broken
        // block.
        for (Block block : new Block[] {Blocks.DIRT, Blocks.GLASS, Blocks.BEDROCK, Blocks.f_50075_}) {
            breakBlock(alice, block);
        }
        assertEquals(0, scares());
        breakBlock(alice, Blocks.STONE);
        assertEquals(ScpMode.MINING_SCARE, statues().get(0).getScpMode());
        assertEquals(new BlockPos(2, 63, 2), statues().get(0).m_20183_());
        // The breaks at 4029 and 7999 come less than 4000 ticks after the scare at 4000, so the
        // count stays 1.
        runUntil(4029);
        breakBlock(alice, Blocks.STONE);
        runUntil(7999);
        breakBlock(alice, Blocks.STONE);
        assertEquals(1, scares());

        String[] words = {"ore", "deepslate", "granite", "diorite", "andesite", "tuff", "calcite", "basalt", "blackstone"};
        for (int i = 0; i < words.length; i++) {
            ResourceLocation id = new ResourceLocation("test", "polished_" + words[i]);
            // Each block is registered only if absent, so repeating the test in one run cannot
            // register an id twice.
            if (ForgeRegistries.BLOCKS.getValue(id) == null) {
                ForgeRegistries.BLOCKS.register(id, new Block(new BlockBehaviour.Properties()));
            }
            // Each polished_ block, broken 4000 ticks after the last scare starting at 8000, adds
            // a scare, so each of these words qualifies a block.
            runUntil(8000 + 4000 * i);
            breakBlock(alice, ForgeRegistries.BLOCKS.getValue(id));
            assertEquals(i + 2, scares(), words[i]);
        }
    }
}
