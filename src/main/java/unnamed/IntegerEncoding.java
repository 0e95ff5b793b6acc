/*
 * Three choices for how an integer is encoded: default, signed or fixed.
 */
package unnamed;

public enum IntegerEncoding {
    DEFAULT,
    SIGNED,
    FIXED
}
