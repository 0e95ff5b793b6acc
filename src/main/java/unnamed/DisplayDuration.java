/*
 * Three named display durations, whose ordinals run 0 for Short, 1 for Long and 2 for Indefinite.
 */
package unnamed;

public enum DisplayDuration {
    Short,
    Long,
    Indefinite
}
