/*
 * Registers the scp_173 entity type in the MONSTER category, with instances created by
 * Scp173Entity::new.
 */
package com.evtenia.scp.registry;

import com.evtenia.scp.world.entity.Scp173Entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "scp");

    /**
     * The string in the final builder call matches the registry name scp_173. The numeric builder
     * values are fixed here and apply to every SCP-173 instance.
     */
    public static final RegistryObject<EntityType<Scp173Entity>> SCP_173 = ENTITY_TYPES.register("scp_173", () ->
            EntityType.Builder.m_20704_(Scp173Entity::new, MobCategory.MONSTER)
                    .m_20699_(1.08F, 2.82F)
                    .m_20702_(96)
                    .m_20717_(1)
                    .m_20719_()
                    .m_20712_("scp_173"));

    private ModEntities() {
    }
}
