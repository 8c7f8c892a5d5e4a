/*
 * Draws SCP-173 as a baked poly mesh turned to the entity's yaw, then lets the base renderer do
 * its own work. renderStatueMesh is static so that other code can draw the same mesh at a
 * different size.
 */
package com.evtenia.scp.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.evtenia.scp.world.entity.Scp173Entity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class Scp173Renderer extends EntityRenderer<Scp173Entity> {

    private static final ResourceLocation MODEL =
            new ResourceLocation("scp", "geo/scp173.geo.json");

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("scp", "textures/entity/scp173.png");

    private static final float SCP_SCALE = 0.075f;

    public Scp173Renderer(EntityRendererProvider.Context context) {
        super(context);
        this.f_114477_ = 0.45f;
    }

    @Override
    public void m_7392_(Scp173Entity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        poseStack.m_85836_();
        // 180 − yaw sets the turn. Yaw 90 gives a 90 degree turn, and yaw 0 gives a half turn.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F - entityYaw));
        renderStatueMesh(poseStack, bufferSource, packedLight, OverlayTexture.f_118083_, 1.0f);
        poseStack.m_85849_();
        // This call comes after the pop, so the base renderer gets the caller's pose without the
        // statue's rotation.
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    public static void renderStatueMesh(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay, float scaleMultiplier) {
        // The multiplier scales the 0.075 base, so 1.0 gives 0.075 and 2.0 gives 0.15.
        PolyMeshRenderData.get(MODEL).render(
                poseStack,
                bufferSource.m_6299_(ScpRenderTypes.triangleEntityCutoutNoCull(TEXTURE)),
                packedLight,
                packedOverlay,
                SCP_SCALE * scaleMultiplier
        );
    }

    @Override
    public ResourceLocation m_5478_(Scp173Entity entity) {
        return TEXTURE;
    }
}
