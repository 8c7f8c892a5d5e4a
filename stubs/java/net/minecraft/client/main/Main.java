// Stand-in for the Minecraft client with its integrated server: a console host that loads the mod and runs lines from standard input.
package net.minecraft.client.main;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.client.event.EntityRenderersEvent.RegisterRenderers;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Unlike Minecraft's Main, which starts the game client, this opens no window: it boots the mod
 * loader, prints what was registered, then applies each input line to one server. The words join,
 * tp, setblock, break, tick, status and render act on the overworld directly. Any other line runs
 * as a command: from the console at level 4 when it starts with a slash, otherwise as the player
 * named by its first word, at level 4 only if that player joined with op.
 */
public final class Main {
    private static final int LIGHT = 15728880;

    public static void main(String[] args) throws Exception {
        ModLoader.boot();
        for (IForgeRegistry<?> registry : ForgeRegistries.ALL) {
            for (Map.Entry<ResourceLocation, ?> entry : registry.entries.entrySet()) {
                if (!entry.getKey().namespace.equals("minecraft")) {
                    System.out.println("registered " + registry.name + " " + entry.getKey());
                }
                if (entry.getValue() instanceof CreativeModeTab tab) {
                    System.out.println("  tab " + tab.title.getString() + " icon " + tab.icon.get() + " lists " + tab.displayItems());
                }
            }
        }
        EntityAttributeCreationEvent.ATTRIBUTES.forEach((type, attributes) -> attributes.values.forEach((attribute, value) ->
                System.out.println("attribute " + ForgeRegistries.ENTITY_TYPES.getKey(type) + " " + attribute.name + " " + value)));
        RegisterRenderers.ENTITY.forEach((type, provider) -> System.out.println("entity renderer " + ForgeRegistries.ENTITY_TYPES.getKey(type)
                + " " + provider.create(new EntityRendererProvider.Context()).getClass().getSimpleName()));
        RegisterRenderers.BLOCK_ENTITY.forEach((type, provider) -> System.out.println("block entity renderer " + ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(type)
                + " " + provider.create(new BlockEntityRendererProvider.Context()).getClass().getSimpleName()));
        MinecraftServer server = new MinecraftServer(args.length > 0 ? Long.parseLong(args[0]) : 0L);
        server.commands.roots.forEach(root -> System.out.println("command /" + root.literal));
        server.echo = true;
        Set<String> ops = new HashSet<>();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            try {
                run(server, ops, line.trim().split("\\s+"), line.trim());
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
    }

    private static void run(MinecraftServer server, Set<String> ops, String[] words, String line) {
        ServerLevel level = server.m_129783_();
        switch (words[0]) {
            case "join" -> {
                ServerPlayer player = server.join(words[1]);
                for (int i = 2; i < words.length; i++) {
                    player.spectator |= words[i].equals("spectator");
                    if (words[i].equals("op")) {
                        ops.add(words[1]);
                    }
                }
            }
            case "tp" -> player(server, words[1]).m_7678_(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]),
                    words.length > 5 ? Float.parseFloat(words[5]) : 0.0F, words.length > 6 ? Float.parseFloat(words[6]) : 0.0F);
            case "setblock" -> level.setBlock(pos(words, 1), ForgeRegistries.BLOCKS.getValue(ResourceLocation.parse(words[4])).defaultBlockState());
            case "break" -> {
                ServerPlayer player = player(server, words[1]);
                BlockPos pos = pos(words, 2);
                MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(pos, level.m_8055_(pos), player));
                level.m_46953_(pos, true, player);
            }
            case "tick" -> {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                    server.tick();
                }
            }
            case "status" -> status(level);
            case "render" -> render(level);
            default -> {
                boolean console = words[0].startsWith("/");
                String command = console ? line : line.substring(words[0].length()).trim();
                int permission = console || ops.contains(words[0]) ? 4 : 0;
                System.out.println("result " + server.runCommand(command, console ? null : player(server, words[0]), permission));
            }
        }
    }

    private static ServerPlayer player(MinecraftServer server, String name) {
        return Optional.ofNullable(server.m_6846_().byName(name)).orElseThrow(() -> new IllegalArgumentException("no player " + name));
    }

    private static BlockPos pos(String[] words, int from) {
        return new BlockPos(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
    }

    private static void status(ServerLevel level) {
        for (ServerPlayer p : level.m_6907_()) {
            System.out.printf("player %s at %s yaw %.1f pitch %.1f health %.1f%s effects %s inventory %s recipes %s%n", p, p.m_20182_(), p.m_146908_(),
                    p.m_146909_(), p.getHealth(), p.m_5833_() ? " spectator" : "", p.effects.keySet().stream().map(e -> e.name + " " + p.effects.get(e).duration).toList(),
                    p.m_150109_().items, p.recipes);
        }
        for (Entity entity : level.entities) {
            if (!(entity instanceof ServerPlayer) && !entity.isRemoved()) {
                Object mode = null;
                try {
                    mode = entity.getClass().getMethod("getScpMode").invoke(entity);
                } catch (ReflectiveOperationException ignored) {
                    // an entity with no mode
                }
                System.out.println(entity + " yaw " + entity.m_146908_() + (mode == null ? "" : " mode " + mode));
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void render(ServerLevel level) {
        VertexConsumer consumer = new VertexConsumer();
        MultiBufferSource buffers = type -> consumer;
        for (Entity entity : level.entities) {
            EntityRendererProvider provider = RegisterRenderers.ENTITY.get(entity.getType());
            if (provider != null && !entity.isRemoved()) {
                EntityRenderer renderer = provider.create(new EntityRendererProvider.Context());
                renderer.m_7392_(entity, entity.m_146908_(), 0.0F, new PoseStack(), buffers, LIGHT);
                drew(consumer, entity.toString());
            }
        }
        for (BlockEntity blockEntity : level.blockEntities.values()) {
            BlockEntityRendererProvider provider = RegisterRenderers.BLOCK_ENTITY.get(blockEntity.type);
            if (provider != null) {
                BlockEntityRenderer renderer = provider.create(new BlockEntityRendererProvider.Context());
                renderer.m_6922_(blockEntity, 0.0F, new PoseStack(), buffers, LIGHT, OverlayTexture.f_118083_);
                drew(consumer, ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(blockEntity.type) + " at " + blockEntity.pos);
            }
        }
        for (Item item : ForgeRegistries.ITEMS.entries.values()) {
            item.initializeClient(extensions -> {
                for (ItemDisplayContext context : ItemDisplayContext.values()) {
                    extensions.getCustomRenderer().m_108829_(new ItemStack(item), context, new PoseStack(), buffers, LIGHT, OverlayTexture.f_118083_);
                    drew(consumer, "item " + ForgeRegistries.ITEMS.getKey(item) + " " + context);
                }
            });
        }
    }

    private static void drew(VertexConsumer consumer, String what) {
        float maxExtent = 0.0F;
        for (var position : consumer.positions) {
            maxExtent = Math.max(maxExtent, Math.max(Math.abs(position.x), Math.max(Math.abs(position.y), Math.abs(position.z))));
        }
        System.out.printf("drew %s: %d vertices, %d triangles, largest coordinate %.3f%n", what, consumer.ended, consumer.ended / 3, maxExtent);
        consumer.positions.clear();
        consumer.ended = 0;
    }
}
