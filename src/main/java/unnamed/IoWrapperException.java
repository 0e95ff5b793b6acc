/*
 * IOException that carries a message and a cause.
 */
package unnamed;

import java.io.IOException;

public class IoWrapperException extends IOException {
    public IoWrapperException(String msg, Throwable t) {
        super(msg, t);
    }
}
