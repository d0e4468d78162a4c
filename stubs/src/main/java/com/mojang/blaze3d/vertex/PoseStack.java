// Stand-in for the host: com.mojang.blaze3d.vertex.PoseStack.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new Pose(new float[] {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0}));
    }

    public void pushPose() {
        poses.push(new Pose(last().m.clone()));
    }

    public void popPose() {
        poses.pop();
    }

    public Pose last() {
        return poses.peek();
    }

    public void translate(double x, double y, double z) {
        float[] m = last().m;
        for (int r = 0; r < 3; r++) {
            m[r * 4 + 3] += (float) (m[r * 4] * x + m[r * 4 + 1] * y + m[r * 4 + 2] * z);
        }
    }

    public void scale(float x, float y, float z) {
        float[] m = last().m;
        for (int r = 0; r < 3; r++) {
            m[r * 4] *= x;
            m[r * 4 + 1] *= y;
            m[r * 4 + 2] *= z;
        }
    }

    // Turns about z, then y, then x (radians), as a model part is posed.
    public void rotateZYX(float z, float y, float x) {
        rotate(2, z);
        rotate(1, y);
        rotate(0, x);
    }

    private void rotate(int axis, float angle) {
        if (angle == 0) return;
        int a = (axis + 1) % 3;
        int b = (axis + 2) % 3;
        float c = (float) Math.cos(angle);
        float s = (float) Math.sin(angle);
        float[] m = last().m;
        for (int r = 0; r < 3; r++) {
            float ma = m[r * 4 + a];
            float mb = m[r * 4 + b];
            m[r * 4 + a] = ma * c + mb * s;
            m[r * 4 + b] = mb * c - ma * s;
        }
    }

    // A 3x4 affine matrix, row by row.
    public static final class Pose {
        /**
         * Position only, as a 3x4 matrix; the library's Pose holds a 4x4 matrix plus a normal
         * matrix, which this stub leaves out.
         */
        private final float[] m;

        private Pose(float[] m) {
            this.m = m;
        }

        public float[] transform(float x, float y, float z) {
            float[] out = new float[3];
            for (int r = 0; r < 3; r++) {
                out[r] = m[r * 4] * x + m[r * 4 + 1] * y + m[r * 4 + 2] * z + m[r * 4 + 3];
            }
            return out;
        }
    }
}
