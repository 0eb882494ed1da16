/*
 * Immutable event carrying an OttoEnum type and a string.
 */
package app.event;

import com.lorlanor.dove.otto.OttoEnum;

/**
 * A message posted on the event bus: its type and an optional text.
 */
public class BusEvent {

    private final OttoEnum type;

    /**
     * May be null when the type alone says enough.
     */
    private final String content;

    public BusEvent(OttoEnum type, String content) {
        this.type = type;
        this.content = content;
    }

    public OttoEnum getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
