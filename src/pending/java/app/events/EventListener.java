/*
 * Callback contract: one method receives an event with a Context2, and the other resets.
 */
package app.events;

public interface EventListener {
    void onEvent(q7.e_2 event, Context2 context);

    void onReset();
}
