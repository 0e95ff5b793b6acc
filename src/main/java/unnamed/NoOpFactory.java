/*
 * A ResultFactory that ignores its source and index and returns null.
 */
package unnamed;

public final class NoOpFactory implements ResultFactory {
    @Override
    public final Result create(Source source, int index) {
        return null;
    }
}
