// Stand-in for the host: net.minecraft.sounds.SoundEvent.
package net.minecraft.sounds;

// Sound is out of scope: an event is only compared by identity.
public class SoundEvent {
}
