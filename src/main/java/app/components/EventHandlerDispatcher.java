/*
 * Runnable that delivers one event to one handler. run() casts the entry's key to an EventHandler
 * and passes it the stored event; the entry's value is never read.
 */
package app.components;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import java.util.Map;

public final class EventHandlerDispatcher implements Runnable {
    public EventHandlerDispatcher(Map.Entry entry, Event event) {
        this.entry = entry;
        this.event = event;
    }

    public final Map.Entry entry;
    public final Event event;
    @Override
    public final void run() {
        ((EventHandler) entry.getKey()).handle(event);
    }
}
