/*
 * Draws the containment cell as an item. It sets an offset, angles and uniform scale for each
 * display context, then hands off to ContainmentCellRenderer.renderCellMesh with blockScale false.
 * All of these transforms sit between the first and last pose-stack calls, which bracket the whole
 * method, so the caller's pose is left as it was.
 */
package com.evtenia.scp.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ContainmentCellItemRenderer extends BlockEntityWithoutLevelRenderer {

    public ContainmentCellItemRenderer() {
        super(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());
    }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext displayContext, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        poseStack.m_85836_();
        // GUI gets an extra 25 degree tilt before its 225 degree turn. Each pair of hand contexts
        // shares one case, and any other context falls to default with a 0.5 scale.
        switch (displayContext) {
            case GUI -> {
                poseStack.m_85837_(0.5, 0.0, 0.5);
                poseStack.m_252781_(Axis.f_252529_.m_252977_(25));
                poseStack.m_252781_(Axis.f_252436_.m_252977_(225));
                poseStack.m_85841_(0.55f, 0.55f, 0.55f);
            }
            case FIRST_PERSON_RIGHT_HAND, FIRST_PERSON_LEFT_HAND -> {
                poseStack.m_85837_(0.5, -0.1, 0.5);
                poseStack.m_252781_(Axis.f_252436_.m_252977_(205));
                poseStack.m_85841_(0.42f, 0.42f, 0.42f);
            }
            case THIRD_PERSON_RIGHT_HAND, THIRD_PERSON_LEFT_HAND -> {
                poseStack.m_85837_(0.5, -0.05, 0.5);
                poseStack.m_252781_(Axis.f_252436_.m_252977_(205));
                poseStack.m_85841_(0.38f, 0.38f, 0.38f);
            }
            default -> {
                poseStack.m_85837_(0.5, 0.0, 0.5);
                poseStack.m_85841_(0.5f, 0.5f, 0.5f);
            }
        }

        // The false flag makes renderCellMesh use 0.125 × 0.8 = 0.1. In the GUI this is combined
        // with the 0.55 above, so the mesh ends up at 0.055 of its file units.
        ContainmentCellRenderer.renderCellMesh(poseStack, bufferSource, packedLight, packedOverlay, false);
        poseStack.m_85849_();
    }
}
