/*
 * Registers the containment cell's block entity type under the scp namespace and ties it to the
 * block from ModBlocks.
 */
package com.evtenia.scp.registry;

import com.evtenia.scp.world.block.entity.ContainmentCellBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "scp");

    /**
     * ModBlocks.CONTAINMENT_CELL.get() runs only inside this supplier, after blocks are
     * registered; an earlier call would throw because the entry is not yet present.
     */
    public static final RegistryObject<BlockEntityType<ContainmentCellBlockEntity>> CONTAINMENT_CELL = BLOCK_ENTITIES.register("containment_cell", () ->
            BlockEntityType.Builder.m_155273_(ContainmentCellBlockEntity::new, ModBlocks.CONTAINMENT_CELL.get()).m_58966_(null));

    private ModBlockEntities() {
    }
}
