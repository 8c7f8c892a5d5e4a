/*
 * Declares the scp block register with one entry, the containment cell. It is a
 * ContainmentCellBlock whose properties start as a copy of an existing vanilla block's and are
 * then adjusted.
 */
package com.evtenia.scp.registry;

import com.evtenia.scp.world.block.ContainmentCellBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "scp");

    /**
     * The block is built only when Forge runs this supplier during block registration. ModItems
     * and ModBlockEntities reach it through this RegistryObject rather than holding their own
     * instance.
     */
    public static final RegistryObject<Block> CONTAINMENT_CELL = BLOCKS.register("containment_cell", () ->
            new ContainmentCellBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50075_)
                    .m_60913_(20.0F, 1200.0F)
                    .m_60918_(SoundType.f_56743_)
                    .m_60955_()));

    private ModBlocks() {
    }
}
