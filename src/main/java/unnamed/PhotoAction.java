/*
 * Enumeration with a single action, DELETE_PHOTO.
 */
package unnamed;

public enum PhotoAction {
    DELETE_PHOTO;

    private PhotoAction() {
    }
}
