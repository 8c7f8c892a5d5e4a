/*
 * Wires the mod into Forge when Forge constructs it for the id "scp". Each of the six deferred
 * registers is handed to the mod event bus, so its blocks, items, block entity types, entity
 * types, sounds or creative tabs are created when registration fires. Then one ScpEventHandler
 * instance is subscribed to the game-wide Forge bus.
 */
package com.evtenia.scp;

import com.evtenia.scp.registry.ModBlockEntities;
import com.evtenia.scp.registry.ModBlocks;
import com.evtenia.scp.registry.ModCreativeTabs;
import com.evtenia.scp.registry.ModEntities;
import com.evtenia.scp.registry.ModItems;
import com.evtenia.scp.registry.ModSounds;
import com.evtenia.scp.world.ScpEventHandler;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Puts the registers on the mod bus and the event handler on the Forge bus.
 */
@Mod("scp")
public final class ScpMod {
    public ScpMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.BLOCKS.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modBus);
        ModEntities.ENTITY_TYPES.register(modBus);
        ModSounds.SOUNDS.register(modBus);
        ModCreativeTabs.TABS.register(modBus);
        MinecraftForge.EVENT_BUS.register(new ScpEventHandler());
    }
}
