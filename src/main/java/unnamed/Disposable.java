/*
 * Declares one no-argument dispose method for implementers to provide.
 */
package unnamed;

public interface Disposable {
   void dispose();
}
