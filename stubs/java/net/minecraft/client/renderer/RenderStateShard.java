// Stand-in for Minecraft's RenderStateShard: named pieces of render state.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderStateShard {
    protected static final RenderStateShard f_173114_ = new RenderStateShard("rendertype_entity_cutout_no_cull_shader", () -> { }, () -> { });
    protected static final RenderStateShard f_110134_ = new RenderStateShard("no_transparency", () -> { }, () -> { });
    protected static final RenderStateShard f_110110_ = new RenderStateShard("no_cull", () -> { }, () -> { });
    protected static final RenderStateShard f_110152_ = new RenderStateShard("lightmap", () -> { }, () -> { });
    protected static final RenderStateShard f_110154_ = new RenderStateShard("overlay", () -> { }, () -> { });
    /**
     * The name and both callbacks are dropped; Minecraft keeps them and runs setup and clear
     * around drawing.
     */
    public RenderStateShard(String name, Runnable setup, Runnable clear) {
    }

    public static class TextureStateShard extends RenderStateShard {
        public TextureStateShard(ResourceLocation texture, boolean blur, boolean mipmap) {
            super("texture", () -> { }, () -> { });
        }
    }
}
