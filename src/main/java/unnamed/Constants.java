/*
 * Holds one shared DEFAULT_CONFIG FieldStateFormatter, constructed once with byte argument 28.
 */
package unnamed;

public interface Constants {
    FieldStateFormatter DEFAULT_CONFIG = new FieldStateFormatter((byte) 28);
}
