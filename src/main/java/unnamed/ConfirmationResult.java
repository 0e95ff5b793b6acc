/*
 * Names the two outcomes of a confirmation step: delete confirmation or not found.
 */
package unnamed;

public enum ConfirmationResult {
    DELETE_CONFIRMATION,

    NOT_FOUND,
}
