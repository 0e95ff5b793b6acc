/*
 * Three section kinds: logbook field, additional photo and signature.
 */
package unnamed;

public enum SectionKind {
    LOGBOOK_FIELD,
    ADDITIONAL_PHOTO,
    SIGNATURE
}
