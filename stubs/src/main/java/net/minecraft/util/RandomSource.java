// Stand-in for the host: net.minecraft.util.RandomSource.
package net.minecraft.util;

import java.util.Random;

/**
 * Here a class; the host's is an interface.
 */
public class RandomSource {
    private final Random random;

    protected RandomSource(Random random) {
        this.random = random;
    }

    public static RandomSource create() {
        return new RandomSource(new Random());
    }

    public int nextInt(int bound) {
        return random.nextInt(bound);
    }

    public float nextFloat() {
        return random.nextFloat();
    }
}
