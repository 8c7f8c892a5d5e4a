// Stand-in for Minecraft's Player: profile, inventory, unlocked recipes, spectator flag.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final GameProfile profile;
    private final Inventory inventory = new Inventory();
    public final Set<ResourceLocation> recipes = new LinkedHashSet<>();
    public boolean spectator;

    protected Player(Level level, GameProfile profile) {
        super(EntityType.PLAYER, level);
        this.profile = profile;
        this.uuid = profile.getId();
    }

    public GameProfile m_36316_() {
        return profile;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public int m_7281_(Collection<Recipe<?>> awarded) {
        int added = 0;
        for (Recipe<?> recipe : awarded) {
            added += recipes.add(recipe.id) ? 1 : 0;
        }
        return added;
    }

    @Override
    protected double eyeHeight() {
        // Fixed for every pose, whereas Minecraft lowers a player's eyes when crouching or
        // swimming.
        return 1.62;
    }

    @Override
    public boolean m_5833_() {
        return spectator;
    }

    @Override
    public String toString() {
        return profile.getName();
    }
}
