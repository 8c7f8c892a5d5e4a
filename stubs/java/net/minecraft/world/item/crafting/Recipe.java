// Stand-in for Minecraft's Recipe: its id and the id of its result.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;

public class Recipe<C> {
    public final ResourceLocation id;
    public final ResourceLocation result;

    public Recipe(ResourceLocation id, ResourceLocation result) {
        this.id = id;
        this.result = result;
    }
}
