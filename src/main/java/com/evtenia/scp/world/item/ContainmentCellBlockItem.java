/*
 * Block item for the containment cell whose item drawing goes through a custom renderer supplied
 * by a Forge client extension.
 */
package com.evtenia.scp.world.item;

import com.evtenia.scp.client.renderer.ContainmentCellItemRenderer;

import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/**
 * The containment cell's item. Its client extension draws it through ContainmentCellItemRenderer,
 * made on first use.
 */
public class ContainmentCellBlockItem extends BlockItem {
    public ContainmentCellBlockItem(Block block, Properties properties) {
        super(block, properties);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private ContainmentCellItemRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // The renderer lives in this one anonymous extension object. It is built on the
                // first call, and the same instance is returned on every later call, which
                // RenderTest relies on when it draws in every display context.
                if (renderer == null) {
                    renderer = new ContainmentCellItemRenderer();
                }
                return renderer;
            }
        });
    }
}
