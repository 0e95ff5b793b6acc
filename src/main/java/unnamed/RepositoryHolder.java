/*
 * Holds one Repository, which Repositories.create builds from the given ActionCallback when the
 * holder is constructed.
 */
package unnamed;

public final class RepositoryHolder extends BaseHolder implements RepositoryContract {
    public final Repository repository;

    public RepositoryHolder(ActionCallback repository) {
        this.repository = Repositories.create(repository);
    }
}
