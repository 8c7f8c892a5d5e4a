/*
 * Renders the containment cell block entity from a baked poly mesh, centred in its block. The
 * drawing step lives in renderCellMesh so the item renderer can share it. The mesh is loaded and
 * cached by PolyMeshRenderData and drawn with the triangle render type from ScpRenderTypes.
 */
package com.evtenia.scp.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.evtenia.scp.world.block.entity.ContainmentCellBlockEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class ContainmentCellRenderer implements BlockEntityRenderer<ContainmentCellBlockEntity> {

    private static final ResourceLocation MODEL =
            new ResourceLocation("scp", "geo/containment_cell.geo.json");

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("scp", "textures/block/containment_cell.png");

    private static final float CELL_SCALE = 0.125f;

    /**
     * The context is not stored; everything the renderer needs is static.
     */
    public ContainmentCellRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(ContainmentCellBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        poseStack.m_85836_();
        // The 0.5, 0.0, 0.5 offset puts the mesh origin at the block's horizontal middle while
        // leaving it on the floor.
        poseStack.m_85837_(0.5, 0.0, 0.5);

        renderCellMesh(poseStack, bufferSource, packedLight, packedOverlay, true);
        poseStack.m_85849_();
    }

    public static void renderCellMesh(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay, boolean blockScale) {
        // Block drawing uses 0.125 directly and the item path gets 0.1. The value is multiplied
        // into vertex positions by PolyMeshRenderData.render rather than applied through the pose.
        float scale = blockScale ? CELL_SCALE : CELL_SCALE * 0.8f;
        poseStack.m_85836_();
        // The fixed 90 degree turn applies to both block and item drawing and sits inside its own
        // push and pop.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(90.0f));
        PolyMeshRenderData.get(MODEL).render(
                poseStack,
                bufferSource.m_6299_(ScpRenderTypes.triangleEntityCutoutNoCull(TEXTURE)),
                packedLight,
                packedOverlay,
                scale
        );
        poseStack.m_85849_();
    }
}
