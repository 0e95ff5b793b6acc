package unnamed;

/**
 * Raised when a logbook can't load; the cause is always null.
 */
public final class LogbookLoadException extends Exception {

    // Bit 0 of the mask selects a null message
    public LogbookLoadException(int mask) {
        super((mask & 1) != 0 ? null : "Can't load the logbook. LogbookId is Empty", null);
    }
}
