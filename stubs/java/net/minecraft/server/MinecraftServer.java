// Stand-in for Minecraft's integrated server: one overworld, its players, commands and ticks, and a log of what happens.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class MinecraftServer {
    public final List<String> log = new ArrayList<>();
    public boolean echo;
    public final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
    private final ServerLevel overworld;
    private final PlayerList playerList = new PlayerList();
    private final RecipeManager recipeManager = new RecipeManager();

    public MinecraftServer(long seed) {
        overworld = new ServerLevel(this, seed);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
    }

    public void say(String line) {
        log.add(line);
        if (echo) {
            System.out.println(line);
        }
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    /**
     * Only the overworld here; Minecraft's server also holds the Nether and the End.
     */
    public Iterable<ServerLevel> m_129785_() {
        return List.of(overworld);
    }

    public ServerLevel m_129783_() {
        return overworld;
    }

    public RecipeManager m_129894_() {
        return recipeManager;
    }

    public ServerPlayer join(String name) {
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        ServerPlayer player = new ServerPlayer(this, overworld, new GameProfile(id, name));
        // Everyone joins at this fixed spot, not at the level's spawn point as in Minecraft.
        player.m_7678_(0.5, 64.0, 0.5, 0.0F, 0.0F);
        playerList.m_11314_().add(player);
        overworld.m_7967_(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public int runCommand(String line, ServerPlayer player, int permission) {
        try {
            return commands.execute(line.startsWith("/") ? line.substring(1) : line, new CommandSourceStack(this, player, permission));
        } catch (CommandSyntaxException e) {
            say("error: " + e.getMessage());
            return 0;
        }
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        overworld.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }
}
