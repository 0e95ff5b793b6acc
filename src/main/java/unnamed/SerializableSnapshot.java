/*
 * Adds Serializable to ol5 without any members of its own.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableSnapshot extends ol5 implements Serializable {
}
