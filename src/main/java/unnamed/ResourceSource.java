/*
 * Interface through which callers obtain a ViewModelFactory store and a CreationExtras registry.
 */
package unnamed;

public interface ResourceSource {
    ViewModelFactory getStore();

    CreationExtras getRegistry();
}
