/*
 * A marker interface that adds no members to MessageLiteMarker.
 */
package unnamed;

public interface MessageMarker extends MessageLiteMarker {
}
