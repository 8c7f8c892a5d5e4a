// Stand-in for Minecraft's VertexFormat and its draw Mode.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    public enum Mode {
        TRIANGLES, QUADS
    }
}
