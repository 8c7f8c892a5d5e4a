/*
 * Listens on the mod event bus and, when entity attributes are collected, pairs the scp_173 entity
 * type with the attribute set built by Scp173Entity.createAttributes().
 */
package com.evtenia.scp.registry;

import com.evtenia.scp.world.entity.Scp173Entity;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "scp", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ModForgeEvents {
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // SCP_173.get() is safe to call here because Forge fires this event after entity types are
        // registered.
        event.put(ModEntities.SCP_173.get(), Scp173Entity.createAttributes().m_22265_());
    }

    private ModForgeEvents() {
    }
}
