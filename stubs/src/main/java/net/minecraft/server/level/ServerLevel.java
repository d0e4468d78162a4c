// Stand-in for the host: net.minecraft.server.level.ServerLevel.
package net.minecraft.server.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() {
        super(false);
    }

    // The host sends the event to the clients' copies; the stand-in has one copy, so that one handles it.
    @Override
    public void broadcastEntityEvent(Entity entity, byte event) {
        entity.handleEntityEvent(event);
    }
}
