// Stand-in for Minecraft's BlockState: one state per block here.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block m_60734_() {
        return block;
    }

    public boolean m_60713_(Block other) {
        return block == other;
    }

    public boolean m_60795_() {
        return block == Blocks.AIR;
    }

    public float m_60800_(Level level, BlockPos pos) {
        return block.properties.destroyTime;
    }

    /**
     * Any non-air block collides as a full cube, so a glass pane is full here, unlike in
     * Minecraft.
     */
    public VoxelShape m_60812_(Level level, BlockPos pos) {
        return m_60795_() ? VoxelShape.EMPTY : VoxelShape.BLOCK;
    }

    public boolean m_60783_(Level level, BlockPos pos, Direction direction) {
        return !m_60812_(level, pos).m_83281_();
    }
}
