/*
 * Client-only listener that ties the statue entity type and the containment cell block entity type
 * to their renderers when Forge collects renderers. It holds only this static method, and the
 * private constructor keeps it from being instantiated.
 */
package com.evtenia.scp.client;

import com.evtenia.scp.client.renderer.ContainmentCellRenderer;
import com.evtenia.scp.client.renderer.Scp173Renderer;
import com.evtenia.scp.registry.ModBlockEntities;
import com.evtenia.scp.registry.ModEntities;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Renderer registration fires on the mod bus, on the client only.
 */
@Mod.EventBusSubscriber(modid = "scp", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientModEvents {
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The constructor references act as providers, which Forge calls with its context whenever
        // it builds renderers.
        event.registerEntityRenderer(ModEntities.SCP_173.get(), Scp173Renderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.CONTAINMENT_CELL.get(), ContainmentCellRenderer::new);
    }

    private ClientModEvents() {
    }
}
