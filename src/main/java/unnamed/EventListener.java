/*
 * Callback interface whose single method receives one Event at a time.
 */
package unnamed;

public interface EventListener {
    void onEvent(Event event);
}
