/*
 * Registers the containment cell item as a ContainmentCellBlockItem that wraps the block from
 * ModBlocks.
 */
package com.evtenia.scp.registry;

import com.evtenia.scp.world.item.ContainmentCellBlockItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "scp");

    /**
     * Forge registers blocks before items, so the block lookup inside this supplier already
     * resolves.
     */
    public static final RegistryObject<Item> CONTAINMENT_CELL = ITEMS.register("containment_cell", () ->
            new ContainmentCellBlockItem(ModBlocks.CONTAINMENT_CELL.get(), new Item.Properties()));

    private ModItems() {
    }
}
