/*
 * Supplies the geometry, texture and animation locations in the scp namespace for Scp173Entity. It
 * returns the same three constants whatever entity is passed, so every instance shares one model.
 * The geometry and texture paths match those that Scp173Renderer feeds to PolyMeshRenderData.
 */
package com.evtenia.scp.client.model;

import com.evtenia.scp.world.entity.Scp173Entity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Scp173Model extends GeoModel<Scp173Entity> {

    private static final ResourceLocation MODEL =
            new ResourceLocation("scp", "geo/scp173.geo.json");

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("scp", "textures/entity/scp173.png");

    private static final ResourceLocation ANIMATION =
            new ResourceLocation("scp", "animations/scp173.animation.json");

    @Override
    public ResourceLocation getModelResource(Scp173Entity animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(Scp173Entity animatable) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(Scp173Entity animatable) {
        return ANIMATION;
    }
}
