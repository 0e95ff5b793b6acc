/*
 * Returns a fresh ContentViewModel on every call, ignoring the key and extras.
 */
package unnamed;

public final class ContentFactory implements ViewModelFactory {
    @Override
    public final ViewModelBase create(ClassKey key, FactoryExtras extras) {
        return new ContentViewModel();
    }
}
