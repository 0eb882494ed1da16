/*
 * Immutable event carrying an OttoAccessibilityEnum type and a string, posted for subscribers on
 * the app's bus.
 */
package app.main.core.event;

import com.lorlanor.dove.otto.OttoAccessibilityEnum;

/**
 * A message between the encrypt activities, posted on the event bus: its type and text.
 */
public class OttoMessage {

    private final OttoAccessibilityEnum type;

    private final String content;

    public OttoMessage(OttoAccessibilityEnum type, String content) {
        this.type = type;
        this.content = content;
    }

    public OttoAccessibilityEnum getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
