/*
 * Draws the statue, the placed containment cell and the cell item through the renderers held by
 * registration, then measures the vertex positions that the recording VertexConsumer captured.
 * Each draw must be followed by exactly one drawnBox call, which checks and then clears that
 * shared record.
 */
package com.evtenia.scp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evtenia.scp.registry.ModBlockEntities;
import com.evtenia.scp.registry.ModBlocks;
import com.evtenia.scp.registry.ModEntities;
import com.evtenia.scp.registry.ModItems;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.EntityRenderersEvent.RegisterRenderers;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class RenderTest extends HostTest {
    private final VertexConsumer consumer = new VertexConsumer();
    /**
     * Every render type maps to the one consumer, so all draws collect into a single position list
     * and end count.
     */
    private final MultiBufferSource buffers = type -> consumer;

    /** Checks a drawn box of 6 quads (36 vertices) and returns its bounds: min x, max x, min y, max y. */
    private float[] drawnBox() {
        assertEquals(36, consumer.ended);
        // Bounds start at the float extremes so that the first vertex sets all four; z is not
        // tracked.
        float[] bounds = {Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE};
        for (Vector3f p : consumer.positions) {
            bounds = new float[] {Math.min(bounds[0], p.x), Math.max(bounds[1], p.x), Math.min(bounds[2], p.y), Math.max(bounds[3], p.y)};
        }
        // Clearing lets the next draw be measured alone, so its 36-vertex check never counts an
        // earlier box.
        consumer.positions.clear();
        consumer.ended = 0;
        return bounds;
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void statueCellAndCellItemAreDrawnFromTheirMeshes() {
        EntityRendererProvider statueRenderer = RegisterRenderers.ENTITY.get(ModEntities.SCP_173.get());
        statueRenderer.create(new EntityRendererProvider.Context()).m_7392_(ModEntities.SCP_173.get().m_20615_(level), 0.0F, 0.0F, new PoseStack(), buffers, 0);
        float[] statue = drawnBox();
        // Drawn with an untouched pose, the statue mesh tops out at x 0.45 and y 2.7.
        assertEquals(0.45F, statue[1], 1.0E-5);
        assertEquals(2.7F, statue[3], 1.0E-5);

        set(0, 64, 0, ModBlocks.CONTAINMENT_CELL.get());
        BlockEntityRendererProvider cellRenderer = RegisterRenderers.BLOCK_ENTITY.get(ModBlockEntities.CONTAINMENT_CELL.get());
        cellRenderer.create(new BlockEntityRendererProvider.Context()).m_6922_(level.blockEntities.get(new BlockPos(0, 64, 0)), 0.0F, new PoseStack(), buffers, 0, OverlayTexture.f_118083_);
        float[] cell = drawnBox();
        // The cell spans x 0 to 1 with its top at y 1, a single block.
        assertEquals(0.0F, cell[0], 1.0E-5);
        assertEquals(1.0F, cell[1], 1.0E-5);
        assertEquals(1.0F, cell[3], 1.0E-5);

        ModItems.CONTAINMENT_CELL.get().initializeClient(extensions -> {
            for (ItemDisplayContext context : ItemDisplayContext.values()) {
                // Every display context must give exactly one 36-vertex box, but only the fixed
                // context has its bounds checked: left edge 0.3, top 0.4.
                extensions.getCustomRenderer().m_108829_(new ItemStack(ModItems.CONTAINMENT_CELL.get()), context, new PoseStack(), buffers, 0, 0);
                float[] item = drawnBox();
                if (context == ItemDisplayContext.FIXED) {
                    assertEquals(0.3F, item[0], 1.0E-5);
                    assertEquals(0.4F, item[3], 1.0E-5);
                }
            }
        });
    }
}
