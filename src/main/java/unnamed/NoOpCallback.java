/*
 * Implements lj6 with an a() method that does nothing when called.
 */
package unnamed;

public final class NoOpCallback implements lj6 {
    @Override
    public final void a() {
    }
}
