// Stand-in for Minecraft's DamageSources.
package net.minecraft.world.damagesource;

public class DamageSources {
    private final DamageSource genericKill = new DamageSource();

    public DamageSource m_287172_() {
        return genericKill;
    }
}
