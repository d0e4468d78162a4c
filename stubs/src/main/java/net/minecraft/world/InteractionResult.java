// Stand-in for the host: net.minecraft.world.InteractionResult.
package net.minecraft.world;

public enum InteractionResult {
    /**
     * No FAIL or CONSUME_PARTIAL values here.
     */
    SUCCESS, SUCCESS_NO_ITEM_USED, CONSUME, PASS;

    public static InteractionResult sidedSuccess(boolean isClientSide) {
        return isClientSide ? SUCCESS : CONSUME;
    }

    public boolean consumesAction() {
        return this == SUCCESS || this == SUCCESS_NO_ITEM_USED || this == CONSUME;
    }
}
