// Stand-in for Minecraft's RenderType: a vertex format, a draw mode and the state shards.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexFormat;
import java.util.ArrayList;
import java.util.List;

public class RenderType extends RenderStateShard {
    public final VertexFormat.Mode mode;
    public final CompositeState state;

    private RenderType(String name, VertexFormat.Mode mode, CompositeState state) {
        super(name, () -> { }, () -> { });
        this.mode = mode;
        this.state = state;
    }

    public static RenderType m_173215_(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
        return new RenderType(name, mode, state);
    }

    public static final class CompositeState {
        public final List<RenderStateShard> shards = new ArrayList<>();

        public static CompositeState m_110628_() {
            return new CompositeState();
        }

        private CompositeState with(RenderStateShard shard) {
            shards.add(shard);
            return this;
        }

        public CompositeState m_173292_(RenderStateShard shader) {
            return with(shader);
        }

        public CompositeState m_173290_(RenderStateShard texture) {
            return with(texture);
        }

        public CompositeState m_110685_(RenderStateShard transparency) {
            return with(transparency);
        }

        public CompositeState m_110661_(RenderStateShard cull) {
            return with(cull);
        }

        public CompositeState m_110671_(RenderStateShard lightmap) {
            return with(lightmap);
        }

        public CompositeState m_110677_(RenderStateShard overlay) {
            return with(overlay);
        }

        public CompositeState m_110691_(boolean outline) {
            return this;
        }
    }
}
