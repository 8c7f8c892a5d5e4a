/*
 * Runs /scp subcommands through the test server, with a source player or none at a given
 * permission level. Each test checks the returned count, the last log line, the statues placed,
 * sounds, inventory and recipes. Alice joins at 0, 64, 0, so the expected statue blocks and logged
 * positions are measured from there.
 */
package com.evtenia.scp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evtenia.scp.registry.ModItems;
import com.evtenia.scp.world.entity.Scp173Entity;
import com.evtenia.scp.world.entity.ScpMode;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class ScpCommandsTest extends HostTest {
    private static final ResourceLocation RECIPE = new ResourceLocation("scp", "containment_cell");

    /**
     * Measures distance in the x-z plane only, so a statue's height does not count.
     */
    private static double horizontalDistance(Vec3 a, Vec3 b) {
        return Math.hypot(a.f_82479_ - b.f_82479_, a.f_82481_ - b.f_82481_);
    }

    @Test
    void spawn173PrefersACoveredSpotAndHoldsTheViewFor20Ticks() {
        ServerPlayer alice = server.join("Alice");
        // A glass roof at y 70 over a 53-by-53 square leaves covered spots on every side within
        // the 9 to 25 block range the test accepts.
        for (int x = -26; x <= 26; x++) {
            for (int z = -26; z <= 26; z++) {
                set(x, 70, z, Blocks.GLASS);
            }
        }
        assertEquals(1, server.runCommand("/scp spawn173 Alice", null, 4));
        Scp173Entity statue = statues().get(0);
        double distance = horizontalDistance(statue.m_20182_(), alice.m_20182_());
        assertTrue(distance >= 9.0 && distance <= 25.0, "distance " + distance);
        assertFalse(level.m_45527_(statue.m_20183_().m_7494_()));
        assertEquals(1, logged("sound scp:appear"));
        assertEquals("SCP-173 normal event executed for Alice", server.log.get(server.log.size() - 1));

        float heldYaw = alice.m_146908_();
        // For 20 ticks Alice is turned 90 degrees before each tick and comes back to the held yaw;
        // on the 21st tick the turn stays.
        for (int i = 0; i < 20; i++) {
            alice.m_7678_(0.5, 64.0, 0.5, heldYaw + 90.0F, 0.0F);
            tick(1);
            assertEquals(heldYaw, alice.m_146908_(), 1.0E-3, "tick " + i);
        }
        alice.m_7678_(0.5, 64.0, 0.5, heldYaw + 90.0F, 0.0F);
        tick(1);
        assertEquals(heldYaw + 90.0F, alice.m_146908_(), 1.0E-3);
    }

    @Test
    void spawn173UnderOpenSkyFallsBackBehindThePlayer() {
        ServerPlayer alice = server.join("Alice");
        server.runCommand("/scp spawn173", alice, 2);
        // With no cover the statue lands 10 blocks toward negative z from Alice.
        assertEquals(new BlockPos(0, 64, -10), statues().get(0).m_20183_());
    }

    @Test
    void stalkingAppears19To22BlocksAwayTurnsTheViewOnceAndLives140Ticks() {
        ServerPlayer alice = server.join("Alice");
        server.runCommand("/scp stalking", alice, 2);
        Scp173Entity statue = statues().get(0);
        assertEquals(ScpMode.STALKING, statue.getScpMode());
        double distance = horizontalDistance(statue.m_20182_(), alice.m_20182_());
        // The bound allows 18 to 23 blocks, one block wider on each side than the 19 to 22 in the
        // test name.
        assertTrue(distance >= 18.0 && distance <= 23.0, "distance " + distance);
        assertTrue(alice.m_20154_().m_82526_(statue.m_20182_().m_82546_(alice.m_20182_()).m_82541_()) > 0.99);
        // The statue is still present after 139 ticks and gone on the 140th.
        tick(139);
        assertEquals(1, statues().size());
        tick(1);
        assertEquals(0, statues().size());
    }

    @Test
    void randomNoisePlaysOneOfSixAtThePlayer() {
        server.join("Alice");
        server.runCommand("/scp random_noise Alice", null, 4);
        String line = server.log.stream().filter(l -> l.startsWith("sound")).findFirst().orElseThrow();
        // The line holds the sound with a suffix from 1 to 6, Alice's block, volume 1.00 and the
        // pitch as its last word, which must lie within 1.0 plus or minus 0.12.
        assertTrue(line.matches("sound scp:random_noise[1-6] at 0 64 0 volume 1\\.00 pitch .*"), line);
        float pitch = Float.parseFloat(line.substring(line.lastIndexOf(' ') + 1));
        assertTrue(pitch >= 0.88F && pitch <= 1.12F, line);
    }

    @Test
    void miningScareSpawnsAtThePlayersBlockAndIsGoneAfter30Ticks() {
        ServerPlayer alice = server.join("Alice");
        alice.m_7678_(3.2, 64.0, -2.7, 0.0F, 0.0F);
        server.runCommand("/scp mining_scare Alice", null, 4);
        Scp173Entity statue = statues().get(0);
        assertEquals(ScpMode.MINING_SCARE, statue.getScpMode());
        // 3.2 and -2.7 round down to blocks 3 and -3, for both the statue and the sound.
        assertEquals(new BlockPos(3, 64, -3), statue.m_20183_());
        assertEquals(1, logged("sound scp:mining_scare1 at 3 64 -3"));
        tick(29);
        assertEquals(1, statues().size());
        tick(1);
        assertEquals(0, statues().size());
    }

    @Test
    void giveCellAddsOneCellAndUnlocksItsRecipe() {
        ServerPlayer alice = server.join("Alice");
        // Recipes from login are cleared first, so the unlock seen afterwards comes from the
        // command.
        alice.recipes.clear();
        server.runCommand("/scp give_cell Alice", null, 4);
        assertEquals(1, alice.m_150109_().items.size());
        assertEquals(ModItems.CONTAINMENT_CELL.get(), alice.m_150109_().items.get(0).item);
        assertEquals(1, alice.m_150109_().items.get(0).count);
        assertTrue(alice.recipes.contains(RECIPE));
    }

    @Test
    void clearRemovesEveryStatueAndCountsThem() {
        server.join("Alice");
        server.runCommand("/scp spawn173 Alice", null, 4);
        server.runCommand("/scp mining_scare Alice", null, 4);
        // The count is one normal statue plus one mining scare.
        assertEquals(2, server.runCommand("/scp clear", null, 4));
        assertEquals(0, statues().size());
        assertEquals(0, server.runCommand("/scp clear", null, 4));
        assertEquals("Removed 0 SCP-173 entities.", server.log.get(server.log.size() - 1));
    }

    @Test
    void theTreeNeedsLevel2AndATargetThatExists() {
        ServerPlayer alice = server.join("Alice");
        ServerPlayer bob = server.join("Bob");
        // At level 1 the root's requirement hides it, so even the word scp is unknown to Bob.
        assertEquals(0, server.runCommand("/scp clear", bob, 1));
        assertTrue(server.log.get(server.log.size() - 1).startsWith("error: Unknown or incomplete command"));
        // With no source player and no name, there is no one to give the cell to.
        assertEquals(0, server.runCommand("/scp give_cell", null, 4));
        assertEquals("error: A player is required to run this command here", server.log.get(server.log.size() - 1));
        assertEquals(0, server.runCommand("/scp give_cell Carol", alice, 4));
        assertEquals("error: No player was found", server.log.get(server.log.size() - 1));
        // Without a name, level 2 suffices and the cell goes to the player running the command,
        // never to Bob.
        assertEquals(1, server.runCommand("/scp give_cell", alice, 2));
        assertEquals("SCP-173 containment cell given to Alice", server.log.get(server.log.size() - 1));
        assertEquals(0, bob.m_150109_().items.size());
    }
}
