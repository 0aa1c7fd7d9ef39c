// Stand-in for Minecraft's SubmitNodeCollector: records each geometry and its vertices.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.renderer.rendertype.*;

public class SubmitNodeCollector {
    public record Vertex(float x, float y, float z, int color, float u, float v, int light) { }
    public record Geometry(RenderType type, List<Vertex> vertices) { }
    public final List<Geometry> submitted = new ArrayList<>();

    public interface CustomGeometryRenderer { void render(PoseStack.Pose pose, VertexConsumer buffer); }

    public void submitCustomGeometry(PoseStack poseStack, RenderType type, CustomGeometryRenderer renderer) {
        Geometry geometry = new Geometry(type, new ArrayList<>());
        renderer.render(poseStack.last(), new VertexConsumer() {
            float x, y, z, u, v; int color, light;
            public VertexConsumer addVertex(PoseStack.Pose p, float x, float y, float z) { this.x = x; this.y = y; this.z = z; return this; }
            public VertexConsumer setColor(int argb) { color = argb; return this; }
            public VertexConsumer setUv(float u, float v) { this.u = u; this.v = v; return this; }
            public VertexConsumer setOverlay(int overlay) { return this; }
            public VertexConsumer setLight(int light) { this.light = light; return this; }
            // Unlike a real buffer, a vertex is stored only when setNormal runs, so setNormal must
            // be the last call for each vertex; overlay is dropped.
            public VertexConsumer setNormal(PoseStack.Pose p, float nx, float ny, float nz) { geometry.vertices().add(new Vertex(x, y, z, color, u, v, light)); return this; }
        });
        submitted.add(geometry);
    }
}
