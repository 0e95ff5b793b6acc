/*
 * Three transaction modes, whose ordinals 0 to 2 follow the declaration order.
 */
package unnamed;

public enum TransactionMode {
    DEFERRED,
    IMMEDIATE,
    EXCLUSIVE
}
