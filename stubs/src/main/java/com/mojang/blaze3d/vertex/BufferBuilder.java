// Stand-in for the host: com.mojang.blaze3d.vertex.BufferBuilder.
package com.mojang.blaze3d.vertex;

// Keeps no geometry; counts what it is given.
public class BufferBuilder implements VertexConsumer {
    public int vertices;

    @Override
    public void addVertex(float x, float y, float z) {
        vertices++;
    }
}
