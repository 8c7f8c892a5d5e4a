/*
 * Declares every scp sound event through one helper, so each field's registry name and sound
 * location share a single string. Two pickers, randomMoving and randomNoise, draw one value from
 * the caller's RandomSource and map it to a sound in the matching group. Both pickers call get(),
 * so they work only after sound registration has run.
 */
package com.evtenia.scp.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "scp");

    /**
     * Field names need not match the registered strings: KILL_PLAYER is "killplayer", MINING_SCARE
     * is "mining_scare1" and LIVING is "scp173_livingsound".
     */
    public static final RegistryObject<SoundEvent> APPEAR = register("appear");
    public static final RegistryObject<SoundEvent> BREAKING_BLOCKS = register("breaking_blocks");
    public static final RegistryObject<SoundEvent> KILL_PLAYER = register("killplayer");
    public static final RegistryObject<SoundEvent> MINING_SCARE = register("mining_scare1");
    public static final RegistryObject<SoundEvent> MOVING_1 = register("moving1");
    public static final RegistryObject<SoundEvent> MOVING_2 = register("moving2");
    public static final RegistryObject<SoundEvent> MOVING_3 = register("moving3");
    public static final RegistryObject<SoundEvent> RANDOM_NOISE_1 = register("random_noise1");
    public static final RegistryObject<SoundEvent> RANDOM_NOISE_2 = register("random_noise2");
    public static final RegistryObject<SoundEvent> RANDOM_NOISE_3 = register("random_noise3");
    public static final RegistryObject<SoundEvent> RANDOM_NOISE_4 = register("random_noise4");
    public static final RegistryObject<SoundEvent> RANDOM_NOISE_5 = register("random_noise5");
    public static final RegistryObject<SoundEvent> RANDOM_NOISE_6 = register("random_noise6");
    public static final RegistryObject<SoundEvent> LIVING = register("scp173_livingsound");
    public static final RegistryObject<SoundEvent> STALKING = register("stalking");

    private ModSounds() {
    }

    /**
     * Uses the same name for the registry entry and the scp ResourceLocation. For example,
     * "moving1" becomes the entry moving1 with location scp:moving1.
     */
    private static RegistryObject<SoundEvent> register(String name) {
        return SOUNDS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("scp", name)));
    }

    /**
     * Draws a value from random with bound 3. A result of 0 picks MOVING_1 and 1 picks MOVING_2,
     * while the default branch covers 2 and any other value, so a sound is always returned.
     */
    public static SoundEvent randomMoving(RandomSource random) {
        return switch (random.m_188503_(3)) {
            case 0 -> MOVING_1.get();
            case 1 -> MOVING_2.get();
            default -> MOVING_3.get();
        };
    }

    /**
     * Draws a value from random with bound 6. Results 0 to 4 map in order to RANDOM_NOISE_1
     * through RANDOM_NOISE_5, and the default branch returns RANDOM_NOISE_6; a draw of 3, for
     * example, gives RANDOM_NOISE_4.
     */
    public static SoundEvent randomNoise(RandomSource random) {
        return switch (random.m_188503_(6)) {
            case 0 -> RANDOM_NOISE_1.get();
            case 1 -> RANDOM_NOISE_2.get();
            case 2 -> RANDOM_NOISE_3.get();
            case 3 -> RANDOM_NOISE_4.get();
            case 4 -> RANDOM_NOISE_5.get();
            default -> RANDOM_NOISE_6.get();
        };
    }
}
