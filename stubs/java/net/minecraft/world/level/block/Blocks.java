// Stand-in for Minecraft's Blocks: the vanilla blocks the host's world uses, registered as minecraft:<name>.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.ForgeRegistries;

public final class Blocks {
    public static final Block AIR = register("air", 0.0F);
    public static final Block STONE = register("stone", 1.5F);
    public static final Block DIRT = register("dirt", 0.5F);
    public static final Block GLASS = register("glass", 0.3F);
    public static final Block GLASS_PANE = register("glass_pane", 0.3F);
    public static final Block BEDROCK = register("bedrock", -1.0F);
    public static final Block f_50075_ = register("iron_block", 5.0F);

    private static Block register(String name, float destroyTime) {
        // Passes destroyTime as explosion resistance too, which Properties drops here; vanilla
        // stone, for one, resists 6.0.
        Block block = new Block(new Properties().m_60913_(destroyTime, destroyTime));
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), block);
        return block;
    }
}
