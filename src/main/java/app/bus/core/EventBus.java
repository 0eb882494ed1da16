/*
 * otto Bus subclass built with ThreadEnforcer.ANY, so no thread is checked on use.
 */
package app.bus.core;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * The app's event bus: an otto Bus that accepts register, unregister and post from any thread.
 * Subscribers mark their handlers with otto's @Subscribe.
 */
public class EventBus extends Bus {

    public EventBus() {
        super(ThreadEnforcer.ANY);
    }
}
