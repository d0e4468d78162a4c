// Stand-in for the host: net.minecraft.world.entity.ai.attributes.Attributes.
package net.minecraft.world.entity.ai.attributes;

/**
 * Defaults only. The real attributes also clamp values to ranges.
 */
public class Attributes {
    public static final Attribute MAX_HEALTH = new Attribute(20.0);
    public static final Attribute MOVEMENT_SPEED = new Attribute(0.7);
    public static final Attribute FOLLOW_RANGE = new Attribute(32.0);
    public static final Attribute ATTACK_DAMAGE = new Attribute(2.0);
    public static final Attribute KNOCKBACK_RESISTANCE = new Attribute(0.0);
    public static final Attribute STEP_HEIGHT = new Attribute(0.6);
    public static final Attribute SAFE_FALL_DISTANCE = new Attribute(3.0);
}
