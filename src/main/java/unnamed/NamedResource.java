/*
 * ResourceBase subclass holding one name string fixed at construction.
 */
package unnamed;

public final class NamedResource extends ResourceBase {

    public final String name;

    public NamedResource(String str) {
        this.name = str;
    }
}
