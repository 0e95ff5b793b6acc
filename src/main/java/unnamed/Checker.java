/*
 * Contract for an object that reports readiness and decides which requests it accepts.
 */
package unnamed;

public interface Checker {
    boolean isReady();

    boolean accepts(Request request);
}
