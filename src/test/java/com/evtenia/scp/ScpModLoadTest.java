/*
 * Boots the loader a second time, on top of the boot each test already gets. It then checks that
 * the containment cell's block, item and block entity type, the statue type, sounds, creative tab,
 * command root and renderers are registered under the expected ids and classes. The exact sound
 * and tab counts show nothing was added twice.
 */
package com.evtenia.scp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.evtenia.scp.client.renderer.ContainmentCellRenderer;
import com.evtenia.scp.client.renderer.Scp173Renderer;
import com.evtenia.scp.registry.ModBlockEntities;
import com.evtenia.scp.registry.ModCreativeTabs;
import com.evtenia.scp.registry.ModEntities;
import com.evtenia.scp.registry.ModItems;
import com.evtenia.scp.world.block.ContainmentCellBlock;
import com.evtenia.scp.world.entity.Scp173Entity;
import com.evtenia.scp.world.item.ContainmentCellBlockItem;

import java.util.List;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.EntityRenderersEvent.RegisterRenderers;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class ScpModLoadTest extends HostTest {
    @Test
    void loaderRegistersEverythingOnce() throws Exception {
        ModLoader.boot();
        ResourceLocation cell = new ResourceLocation("scp", "containment_cell");
        assertInstanceOf(ContainmentCellBlock.class, ForgeRegistries.BLOCKS.getValue(cell));
        assertInstanceOf(ContainmentCellBlockItem.class, ForgeRegistries.ITEMS.getValue(cell));
        assertEquals(ModBlockEntities.CONTAINMENT_CELL.get(), ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(cell));
        assertInstanceOf(Scp173Entity.class, ModEntities.SCP_173.get().m_20615_(level));
        // There must be exactly 15 sound events in the scp namespace.
        assertEquals(15, ForgeRegistries.SOUND_EVENTS.entries.keySet().stream().filter(id -> id.namespace.equals("scp")).count());
        assertEquals("itemGroup.scp", ModCreativeTabs.SCP_TAB.get().title.getString());
        // The tab lists the cell item and nothing else.
        assertEquals(List.of(ModItems.CONTAINMENT_CELL.get()), ModCreativeTabs.SCP_TAB.get().displayItems().stream().map(s -> s.item).toList());
        assertEquals("scp", server.commands.roots.get(0).literal);
        // Renderers are built from the providers stored at registration, each with a fresh
        // context.
        assertInstanceOf(Scp173Renderer.class, RegisterRenderers.ENTITY.get(ModEntities.SCP_173.get()).create(new EntityRendererProvider.Context()));
        assertInstanceOf(ContainmentCellRenderer.class,
                RegisterRenderers.BLOCK_ENTITY.get(ModBlockEntities.CONTAINMENT_CELL.get()).create(new BlockEntityRendererProvider.Context()));
    }
}
