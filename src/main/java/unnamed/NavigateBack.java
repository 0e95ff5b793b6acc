/*
 * Value object for one boolean, withResult; equals and hashCode depend only on that flag, so
 * instances with the same flag compare equal and hash alike.
 */
package unnamed;

public final class NavigateBack {
    public final boolean withResult;

    public NavigateBack(boolean withResult) {
        this.withResult = withResult;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof NavigateBack) && this.withResult == ((NavigateBack) obj).withResult;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.withResult);
    }

    public final String toString() {
        return Registry.format("NavigateBack(withResult=", ")", this.withResult);
    }
}
