/*
 * Immutable event pairing an OttoSoundEnum type with the string it applies to.
 */
package app.event;

import com.lorlanor.dove.otto.OttoSoundEnum;

/**
 * A sound request posted on the event bus: the sound type, and the Morse code or text it plays.
 */
public class SoundEvent {

    private final OttoSoundEnum type;

    /**
     * Set once in the constructor; subscribers read it through getContent.
     */
    private final String content;

    public SoundEvent(OttoSoundEnum type, String content) {
        this.type = type;
        this.content = content;
    }

    public OttoSoundEnum getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
