/*
 * Registers one creative tab with the id scp, whose icon and only listed entry are both the
 * containment cell item.
 */
package com.evtenia.scp.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, "scp");

    /**
     * The icon supplier and the items lambda both call ModItems.CONTAINMENT_CELL.get() lazily, so
     * they resolve only when the tab requests them. By then items exist. The label component is
     * built from itemGroup.scp.
     */
    public static final RegistryObject<CreativeModeTab> SCP_TAB = TABS.register("scp", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.scp"))
            .m_257737_(() -> new ItemStack(ModItems.CONTAINMENT_CELL.get()))
            .m_257501_((parameters, output) -> output.m_246326_(ModItems.CONTAINMENT_CELL.get()))
            .m_257652_());

    private ModCreativeTabs() {
    }
}
