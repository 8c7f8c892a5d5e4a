// Stand-in for Minecraft's LivingEntity: health from its registered attributes, effects that count down, death.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;

public abstract class LivingEntity extends Entity {
    public float f_20883_;
    public float f_20885_;
    public final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final float maxHealth;
    private float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier attributes = EntityAttributeCreationEvent.ATTRIBUTES.get(type);
        if (attributes == null && !(this instanceof Player)) {
            throw new IllegalStateException("No attributes registered for " + type);
        }
        maxHealth = attributes == null ? 20.0F : (float) attributes.getValue(Attributes.f_22276_);
        health = maxHealth;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        effects.values().removeIf(effect -> --effect.duration <= 0);
    }

    public float getHealth() {
        return health;
    }

    public void m_21153_(float health) {
        boolean wasAlive = this.health > 0.0F;
        this.health = Math.max(0.0F, Math.min(maxHealth, health));
        if (wasAlive && this.health <= 0.0F) {
            m_9236_().say(this + " died");
        }
    }

    public void m_6074_() {
        m_6469_(m_9236_().m_269111_().m_287172_(), Float.MAX_VALUE);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source) || !m_6084_()) {
            return false;
        }
        // Takes off the full amount, with no armor and no hurt cooldown, unlike Minecraft's
        // LivingEntity.
        m_21153_(health - amount);
        return true;
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && health > 0.0F;
    }

    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.effect, effect);
        return true;
    }

    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    /**
     * Does nothing, whereas Minecraft's LivingEntity pushes the entity away with the given
     * strength.
     */
    public void m_147240_(double strength, double x, double z) {
    }

    @Override
    public void m_5616_(float yHeadRot) {
        f_20885_ = yHeadRot;
    }
}
