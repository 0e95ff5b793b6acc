/*
 * Runtime exception whose message quotes the faulty part of a string in square brackets, with
 * trimmed context on each side, all built by buildRangeMessage.
 */
package unnamed;

public final class ParseStringException extends RuntimeException {
  public ParseStringException(String message) {
    super(message);
  }

  public static ParseStringException fromRange(int start, int end, String message, String content) {
    return new ParseStringException(buildRangeMessage(start, end, message, content));
  }

  public static ParseStringException fromIndex(String message, int index, String content) {
    return new ParseStringException(buildRangeMessage(index, index + 1, message, content));
  }

  /**
   * Example: start 10, end 12, content "abcdefghijklmnopqrstu" (length 21). Since 10 exceeds 8,
   * "...fghij" is added, then "[kl]". Since 21 - 12 = 9 exceeds 8, "mnopq..." follows, giving
   * "...fghij[kl]mnopq..." after the message prefix.
   */
  public static String buildRangeMessage(int start, int end, String message, String content) {
    // A negative end means the range runs to the end of content.
    if (end < 0) {
      end = content.length();
    }
    StringBuilder result = RuntimeHelper.builderOf(message, ": ");

    if (start > 8) {
      result.append("...");
      result.append(content, start - 5, start);
    } else {
      result.append(content, 0, start);
    }

    result.append('[');
    result.append(content.substring(start, end));
    result.append(']');

    if (content.length() - end > 8) {
      result.append(content, end, end + 5);
      result.append("...");
    } else {
      result.append(content, end, content.length());
    }
    return result.toString();
  }

  @Override public synchronized Throwable fillInStackTrace() {
    // No stack trace is captured.
    return this;
  }
}
