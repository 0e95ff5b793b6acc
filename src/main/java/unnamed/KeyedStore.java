/*
 * Contract that adds reset and lookup by key to CameraCommand and Transform.
 */
package unnamed;

public interface KeyedStore extends CameraCommand, Transform {

    void reset();

    Object get(Object key);

}
