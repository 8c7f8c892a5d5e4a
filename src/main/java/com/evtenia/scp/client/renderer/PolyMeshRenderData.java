/*
 * Loads a geometry JSON whose bones hold poly meshes and bakes every polygon once into a flat list
 * of triangle vertices. That list is then replayed into a vertex consumer on each frame. get looks
 * a location up in a static cache and calls load only on the first request for it. The list grows
 * three vertices at a time, which fits the TRIANGLES mode that ScpRenderTypes builds.
 */
package com.evtenia.scp.client.renderer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public final class PolyMeshRenderData {

    /**
     * There is no eviction, so a changed resource is not reread while its entry stays here.
     */
    private static final Map<ResourceLocation, PolyMeshRenderData> CACHE = new HashMap<>();

    /**
     * Every three consecutive entries form one triangle.
     */
    private final List<MeshVertex> vertices;

    private PolyMeshRenderData(List<MeshVertex> vertices) {
        this.vertices = vertices;
    }

    public static PolyMeshRenderData get(ResourceLocation resourceLocation) {
        return CACHE.computeIfAbsent(resourceLocation, PolyMeshRenderData::load);
    }

    public void render(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float scale) {
        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f poseMatrix = pose.m_252922_();
        Matrix3f normalMatrix = pose.m_252943_();

        for (MeshVertex vertex : vertices) {
            // Scaling positions here, not through the pose, lets normals pass the normal matrix
            // unscaled. The v coordinate is flipped, so a stored 0.25 becomes 0.75.
            consumer.m_252986_(poseMatrix, vertex.x * scale, vertex.y * scale, vertex.z * scale)
                    .m_6122_(255, 255, 255, 255)
                    .m_7421_(vertex.u, 1.0f - vertex.v)
                    .m_86008_(packedOverlay)
                    .m_85969_(packedLight)
                    .m_252939_(normalMatrix, vertex.nx, vertex.ny, vertex.nz)
                    .m_5752_();
        }
    }

    private static PolyMeshRenderData load(ResourceLocation resourceLocation) {
        // A missing resource throws inside computeIfAbsent, so nothing is cached and the next call
        // tries again.
        Resource resource = Minecraft.m_91087_().m_91098_().m_213713_(resourceLocation)
                .orElseThrow(() -> new IllegalStateException("Missing mesh resource: " + resourceLocation));

        try (InputStreamReader reader = new InputStreamReader(resource.m_215507_(), StandardCharsets.UTF_8)) {
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            // Only the first geometry entry is read.
            JsonObject geometry = root.getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
            JsonArray bones = geometry.getAsJsonArray("bones");

            List<MeshVertex> baked = new ArrayList<>();
            for (JsonElement boneElement : bones) {
                JsonObject bone = boneElement.getAsJsonObject();
                if (!bone.has("poly_mesh")) {
                    continue;
                }

                JsonObject polyMesh = bone.getAsJsonObject("poly_mesh");
                double[] positions = readDoubleArray(polyMesh.getAsJsonArray("positions"));
                double[] normals = readDoubleArray(polyMesh.getAsJsonArray("normals"));
                double[] uvs = readDoubleArray(polyMesh.getAsJsonArray("uvs"));
                JsonArray polys = polyMesh.getAsJsonArray("polys");

                for (JsonElement polyElement : polys) {
                    JsonArray poly = polyElement.getAsJsonArray();
                    // Entries with fewer than three corners have no area and are skipped.
                    if (poly.size() < 3) {
                        continue;
                    }

                    // Fan-triangulate the polygon around its first vertex
                    for (int i = 1; i < poly.size() - 1; i++) {
                        // A polygon with n corners gives n − 2 triangles. A quad 0,1,2,3 becomes
                        // (0,1,2) and (0,2,3), which is six vertices.
                        addVertex(baked, poly.get(0).getAsJsonArray(), positions, normals, uvs);
                        addVertex(baked, poly.get(i).getAsJsonArray(), positions, normals, uvs);
                        addVertex(baked, poly.get(i + 1).getAsJsonArray(), positions, normals, uvs);
                    }
                }
            }

            return new PolyMeshRenderData(baked);
        } catch (IOException exception) {
            // The exception is rethrown unchecked because load is the computeIfAbsent mapping
            // function, which cannot throw checked exceptions.
            throw new UncheckedIOException("Unable to load mesh resource: " + resourceLocation, exception);
        }
    }

    private static double[] readDoubleArray(JsonArray array) {
        double[] values = new double[array.size()];
        for (int i = 0; i < array.size(); i++) {
            values[i] = array.get(i).getAsDouble();
        }
        return values;
    }

    private static void addVertex(List<MeshVertex> baked, JsonArray tuple, double[] positions, double[] normals, double[] uvs) {
        // A tuple of one or two entries reuses the position index for the missing normal or uv
        // index. For example, tuple [4] reads normals 12 to 14 and uvs 8 to 9.
        int positionIndex = tuple.get(0).getAsInt();
        int normalIndex = tuple.size() > 1 ? tuple.get(1).getAsInt() : positionIndex;
        int uvIndex = tuple.size() > 2 ? tuple.get(2).getAsInt() : positionIndex;

        int p = positionIndex * 3;
        int n = normalIndex * 3;
        int u = uvIndex * 2;

        // A normal or uv index past its array falls back to (0, 1, 0) or (0, 0), while a bad
        // position index throws ArrayIndexOutOfBoundsException.
        baked.add(new MeshVertex(
                (float) positions[p],
                (float) positions[p + 1],
                (float) positions[p + 2],
                normals.length >= n + 3 ? (float) normals[n] : 0.0f,
                normals.length >= n + 3 ? (float) normals[n + 1] : 1.0f,
                normals.length >= n + 3 ? (float) normals[n + 2] : 0.0f,
                uvs.length >= u + 2 ? (float) uvs[u] : 0.0f,
                uvs.length >= u + 2 ? (float) uvs[u + 1] : 0.0f
        ));
    }

    private record MeshVertex(float x, float y, float z, float nx, float ny, float nz, float u, float v) {
    }
}
