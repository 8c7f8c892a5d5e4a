/*
 * Builds the triangle-mode render type used to draw the baked poly meshes with a given texture.
 * The class extends RenderStateShard only to reach the inherited shard constants, and its private
 * constructor stops it being created elsewhere.
 */
package com.evtenia.scp.client.renderer;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public final class ScpRenderTypes extends RenderStateShard {

    private ScpRenderTypes() {
        super("scp_render_types", () -> {
        }, () -> {
        });
    }

    public static RenderType triangleEntityCutoutNoCull(ResourceLocation texture) {
        RenderType.CompositeState state = RenderType.CompositeState.m_110628_()
                .m_173292_(f_173114_)
                .m_173290_(new RenderStateShard.TextureStateShard(texture, false, false))
                .m_110685_(f_110134_)
                .m_110661_(f_110110_)
                .m_110671_(f_110152_)
                .m_110677_(f_110154_)
                .m_110691_(false);

        // A new RenderType is built on every call. TRIANGLES mode matches the three-vertex groups
        // that PolyMeshRenderData emits.
        return RenderType.m_173215_("scp_triangle_entity_cutout_no_cull", DefaultVertexFormat.f_85812_, VertexFormat.Mode.TRIANGLES, 256, true, false, state);
    }
}
