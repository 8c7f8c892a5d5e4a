// Stand-in for Minecraft's ResourceManager: reads assets/<ns>/<path> from the class path.
package net.minecraft.server.packs.resources;

import java.util.Optional;
import net.minecraft.resources.ResourceLocation;

public class ResourceManager {
    public Optional<Resource> m_213713_(ResourceLocation id) {
        return Optional.ofNullable(ResourceManager.class.getResource("/assets/" + id.namespace + "/" + id.path)).map(Resource::new);
    }
}
