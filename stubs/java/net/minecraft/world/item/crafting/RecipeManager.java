// Stand-in for Minecraft's RecipeManager: reads data/<ns>/recipes/<path>.json from the class path.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;

public class RecipeManager {
    public Optional<Recipe<?>> m_44043_(ResourceLocation id) {
        InputStream in = RecipeManager.class.getResourceAsStream("/data/" + id.namespace + "/recipes/" + id.path + ".json");
        if (in == null) {
            return Optional.empty();
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            // Only the result item is read, and every other key in the recipe is ignored, unlike
            // Minecraft's full recipe parsing.
            return Optional.of(new Recipe<>(id, ResourceLocation.parse(json.getAsJsonObject("result").get("item").getAsString())));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
