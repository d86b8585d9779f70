/*
 * BaseEvent subclass that only forwards its EventSource to the base constructor.
 */
package app.events;

public final class EmptyEventHandler extends BaseEvent {

    public EmptyEventHandler(EventSource event) {
        super(event);
    }
}
