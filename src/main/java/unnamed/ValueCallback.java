/*
 * A single-method callback that receives one value.
 */
package unnamed;

public interface ValueCallback {
    void onValue(java.lang.Object value);
}
