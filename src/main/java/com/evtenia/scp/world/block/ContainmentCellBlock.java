/*
 * Defines an invisible block with a block entity that holds an Scp173Entity in place. Each m_7892_
 * call made with that entity, while f_46443_ is false, raises its containment to at least 10
 * ticks. When the block is first placed, it passes its position, itself and CONTAINMENT_TICKS to
 * m_186460_. m_213897_ later passes that position to m_46961_.
 */
package com.evtenia.scp.world.block;

import com.evtenia.scp.world.block.entity.ContainmentCellBlockEntity;
import com.evtenia.scp.world.entity.Scp173Entity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class ContainmentCellBlock extends BaseEntityBlock {
    /**
     * 1200 ticks, which is one minute at the game's 20 ticks per second. This is the delay that
     * m_6807_ hands to m_186460_.
     */
    public static final int CONTAINMENT_TICKS = 20 * 60;

    public ContainmentCellBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new ContainmentCellBlockEntity(pos, state);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // INVISIBLE means the block draws no model of its own.
        return RenderShape.INVISIBLE;
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        super.m_6807_(state, level, pos, oldState, movedByPiston);
        // The cell removes itself once its containment time has run out
        if (!level.f_46443_ && !state.m_60713_(oldState.m_60734_())) {
            level.m_186460_(pos, this, CONTAINMENT_TICKS);
        }
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        level.m_46961_(pos, false);
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        super.m_7892_(state, level, pos, entity);
        if (!level.f_46443_ && entity instanceof Scp173Entity scp173) {
            // containFor keeps the larger count, so standing in the cell holds the mob at 10 ticks
            // or more instead of stacking time.
            scp173.containFor(10);
        }
    }
}
