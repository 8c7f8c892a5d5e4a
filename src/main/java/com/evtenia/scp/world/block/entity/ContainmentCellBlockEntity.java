/*
 * Block entity paired with ContainmentCellBlock. It stores nothing itself and only binds its
 * position and state to the CONTAINMENT_CELL type.
 */
package com.evtenia.scp.world.block.entity;

import com.evtenia.scp.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ContainmentCellBlockEntity extends BlockEntity {
    public ContainmentCellBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.CONTAINMENT_CELL.get(), pos, blockState);
    }
}
