/*
 * Runs the statue entity in each of its three modes on a test server with one player, Alice, whom
 * look() puts at x 0.5, z 0.5. Each test places a statue on the line x 0.5, y 64 at some negative
 * z, then sets Alice's view or builds blocks between them. It ticks the server and judges the
 * result from positions, blocks and the server log. jumpTicks counts any change of position within
 * a tick as a jump.
 */
package com.evtenia.scp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evtenia.scp.registry.ModBlocks;
import com.evtenia.scp.registry.ModEntities;
import com.evtenia.scp.world.entity.Scp173Entity;
import com.evtenia.scp.world.entity.ScpMode;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class Scp173EntityTest extends HostTest {
    private ServerPlayer alice;

    @BeforeEach
    void joinAlice() {
        alice = server.join("Alice");
    }

    /**
     * Lifetime 0 is passed wherever the statue has to stay for the whole test.
     */
    private Scp173Entity statue(ScpMode mode, double z, int lifetime) {
        Scp173Entity statue = ModEntities.SCP_173.get().m_20615_(level);
        statue.configure(mode, alice, lifetime);
        statue.m_7678_(0.5, 64.0, z, 0.0F, 0.0F);
        level.m_7967_(statue);
        return statue;
    }

    /**
     * Yaw 180 faces negative z, where every statue stands, and yaw 0 faces away from it.
     */
    private void look(float yaw) {
        alice.m_7678_(0.5, 64.0, 0.5, yaw, 0.0F);
    }

    private List<Integer> jumpTicks(Scp173Entity statue, int ticks) {
        List<Integer> jumps = new ArrayList<>();
        for (int t = 1; t <= ticks; t++) {
            Vec3 before = statue.m_20182_();
            tick(1);
            if (statue.m_20182_().m_82554_(before) > 0.0) {
                jumps.add(t);
            }
        }
        return jumps;
    }

    @Test
    void watchedItStaysUnwatchedItClosesInBlindsKillsAndLeaves() {
        Scp173Entity statue = statue(ScpMode.NORMAL, -9.5, 0);
        look(180.0F);
        assertEquals(List.of(), jumpTicks(statue, 100));
        look(0.0F);
        for (int i = 0; i < 200 && alice.m_6084_(); i++) {
            tick(1);
        }
        assertFalse(alice.m_6084_());
        assertTrue(alice.m_21023_(MobEffects.f_19610_));
        assertTrue(statue.isRemoved());
        assertTrue(logged("sound scp:moving") > 0 && logged("sound scp:killplayer") == 1 && logged("Alice died") == 1);
        assertFalse(statue.m_6469_(level.m_269111_().m_287172_(), Float.MAX_VALUE));
    }

    @Test
    void theViewConeAndGlassKeepItWatchedStoneAndLookingAwayDoNot() {
        // From Alice the statue is due north, at yaw 180. Yaw 220 is 40 degrees off and still
        // watches it, while yaw 250 is 70 degrees off and lets it jump. A three-high wall at z -5
        // keeps it watched when the wall is glass or a pane, but not when it is stone.
        Object[][] cases = {{220.0F, Blocks.AIR, false}, {250.0F, Blocks.AIR, true}, {180.0F, Blocks.GLASS, false},
            {180.0F, Blocks.GLASS_PANE, false}, {180.0F, Blocks.STONE, true}};
        for (Object[] c : cases) {
            server.runCommand("/scp clear", null, 4);
            for (int y = 64; y <= 66; y++) {
                set(0, y, -5, (Block) c[1]);
            }
            Scp173Entity statue = statue(ScpMode.NORMAL, -9.5, 0);
            look((Float) c[0]);
            assertEquals(c[2], !jumpTicks(statue, 40).isEmpty(), c[0] + " " + c[1]);
        }
    }

    @Test
    void jumpsComeFasterTheLongerItIsUnseenDownTo5Ticks() {
        // At 60 blocks out it cannot reach Alice in 200 ticks. The gaps between jumps run 40, 30,
        // 20, 10, 20, 30, then 10 three times and 5 four times.
        Scp173Entity statue = statue(ScpMode.NORMAL, -60.5, 0);
        assertEquals(List.of(40, 70, 90, 100, 120, 150, 160, 170, 180, 185, 190, 195, 200), jumpTicks(statue, 200));
        // Thirteen jumps of 3 blocks toward positive z give -60.5 + 39 = -21.5.
        assertEquals(-60.5 + 13 * 3.0, statue.m_20182_().f_82481_, 1.0E-6);
        assertEquals(1, logged("sound scp:scp173_livingsound"));
    }

    @Test
    void stalkingJumps2BlocksEvery40TicksAndPlaysItsSoundOnce() {
        Scp173Entity statue = statue(ScpMode.STALKING, -30.5, 0);
        // Three 2-block jumps take it from -30.5 to -24.5.
        assertEquals(List.of(40, 80, 120), jumpTicks(statue, 130));
        assertEquals(-24.5, statue.m_20182_().f_82481_, 1.0E-6);
        assertEquals(1, logged("sound scp:stalking"));
    }

    @Test
    void aMiningScareNeverMovesOrKillsAndOnlyExpires() {
        // Only 1.5 blocks out with a 30-tick life, it neither moves nor kills. It goes on the 30th
        // tick and logs no sound of its own.
        Scp173Entity statue = statue(ScpMode.MINING_SCARE, -1.5, 30);
        assertEquals(List.of(), jumpTicks(statue, 29));
        assertTrue(alice.m_6084_() && !statue.isRemoved());
        tick(1);
        assertTrue(statue.isRemoved());
        assertEquals(0, server.log.stream().filter(l -> l.startsWith("sound")).count());
    }

    @Test
    void aJumpBreaksStoneButNeverBedrockOrACell() {
        set(0, 64, -8, Blocks.STONE);
        set(0, 65, -8, Blocks.BEDROCK);
        set(0, 64, -6, ModBlocks.CONTAINMENT_CELL.get());
        Scp173Entity statue = statue(ScpMode.NORMAL, -9.5, 0);
        // Stone at z -8 and bedrock above it lie in its path. After the one jump at tick 40 the
        // stone is gone, while the bedrock and the cell at z -6 remain.
        assertEquals(List.of(40), jumpTicks(statue, 40));
        assertTrue(level.m_46859_(new BlockPos(0, 64, -8)));
        assertTrue(level.m_8055_(new BlockPos(0, 65, -8)).m_60713_(Blocks.BEDROCK));
        assertTrue(level.m_8055_(new BlockPos(0, 64, -6)).m_60713_(ModBlocks.CONTAINMENT_CELL.get()));
        assertEquals(1, logged("sound scp:breaking_blocks"));
    }

    @Test
    void aCellHoldsItWhileItStandsAndACellAroundItFor10TicksMore() {
        // Each pair gives the cell's y and the ticks Alice still survives once the cell is broken.
        // At y 63 the cell lies under the statue and she dies on the next tick. At y 64 the cell
        // fills the statue's own block and she dies on the 10th tick.
        for (int[] c : new int[][] {{63, 0}, {64, 9}}) {
            server.runCommand("/scp clear", null, 4);
            alice.m_21153_(20.0F);
            set(0, c[0], -2, ModBlocks.CONTAINMENT_CELL.get());
            Scp173Entity statue = statue(ScpMode.NORMAL, -1.5, 0);
            assertEquals(List.of(), jumpTicks(statue, 100));
            assertTrue(alice.m_6084_());
            level.m_46961_(new BlockPos(0, c[0], -2), false);
            tick(c[1]);
            assertTrue(alice.m_6084_());
            tick(1);
            assertFalse(alice.m_6084_(), "cell at y " + c[0]);
            set(0, 63, -2, Blocks.STONE);
        }
    }

    @Test
    void aPlacedCellRemovesItselfAfter1200Ticks() {
        set(5, 64, 5, ModBlocks.CONTAINMENT_CELL.get());
        // The cell is still standing after 1199 ticks and gone on tick 1200.
        tick(1199);
        assertFalse(level.m_46859_(new BlockPos(5, 64, 5)));
        tick(1);
        assertTrue(level.m_46859_(new BlockPos(5, 64, 5)));
    }

    @Test
    void saveDataKeepsModeCountersAndTargetAndAnUnknownModeLoadsAsNormal() {
        Scp173Entity statue = statue(ScpMode.STALKING, -30.5, 140);
        // 45 ticks pass the first stalking jump at tick 40, so the stalking sound flag is set by
        // the time of saving.
        tick(45);
        CompoundTag saved = new CompoundTag();
        statue.m_7380_(saved);
        Scp173Entity loaded = ModEntities.SCP_173.get().m_20615_(level);
        loaded.m_7378_(saved);
        CompoundTag again = new CompoundTag();
        loaded.m_7380_(again);
        assertEquals(ScpMode.STALKING, loaded.getScpMode());
        for (String key : new String[] {"LifeTicks", "LifetimeTicks", "UnseenTicks", "ContainmentTicks"}) {
            assertEquals(saved.m_128451_(key), again.m_128451_(key), key);
        }
        assertEquals(45, again.m_128451_("LifeTicks"));
        assertTrue(again.m_128471_("StalkingSoundPlayed"));
        assertEquals(alice.m_20148_(), again.m_128342_("Target"));

        saved.m_128359_("ScpMode", "ANGRY");
        loaded.m_7378_(saved);
        assertEquals(ScpMode.NORMAL, loaded.getScpMode());
    }
}
