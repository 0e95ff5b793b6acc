/*
 * Two actions for the add sheet: add a comment or add a photo.
 */
package unnamed;

public enum AddSheetAction {
    ADD_COMMENT,
    ADD_PHOTO
}
