/*
 * Stores an event in one of two shapes, told apart by `kind`. Kind 1 keeps a name, origin,
 * `Bundle` parameters and start and end times copied from an `Event`. `toEvent` rebuilds an
 * `Event` from that copy, and `toString` prints it. Kind 0 holds other objects in the same fields,
 * so `toEvent` fails with a `ClassCastException` and `toString` falls back to the default text.
 */
package unnamed;

import android.os.Bundle;

public final class SavedEvent {
    public final byte kind;
    public final Object name;
    public final Object params;
    public final Object origin;
    public final long startTime;
    public final long endTime;

    public SavedEvent(Modifier2 modifier, long startTime, long endTime, EventOrigin origin, ComposableFunction params) {
        // Kind 0 reuses the generic fields for a `Modifier2`, an `EventOrigin` and a
        // `ComposableFunction` instead of strings and a bundle.
        this.kind = 0;
        this.name = modifier;
        this.startTime = startTime;
        this.endTime = endTime;
        this.origin = origin;
        this.params = params;
    }

    public SavedEvent(long startTime, long endTime, Bundle params, String name, String origin) {
        this.kind = 1;
        this.name = name;
        this.origin = origin;
        this.params = params;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public static SavedEvent fromEvent(Event event) {
        // The event's parameters are copied into a new bundle, so later changes to the event do
        // not alter the saved one.
        return new SavedEvent(event.startTime, event.endTime, event.params.copyBundle(), event.name, event.origin);
    }

    public final Event toEvent() {
        // A new `Bundle` is built from the stored one, so callers that change the returned event's
        // parameters do not change this saved event.
        Bundle bundle = new Bundle((Bundle) this.params);
        BundleWrapper wrapper = new BundleWrapper(bundle);
        return new Event((String) this.name, wrapper, (String) this.origin, this.startTime, this.endTime);
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 1:
                String origin = (String) this.origin;
                String bundle = ((Bundle) this.params).toString();
                int originLength = String.valueOf(origin).length();
                String name = (String) this.name;
                // Presizes the builder: 13 is the length of "origin=" (7) plus ",name=" (6), and 8
                // is the length of ",params=". A null origin or name counts as the 4 characters of
                // "null".
                StringBuilder builder = new StringBuilder(
                        originLength + 13 + String.valueOf(name).length() + 8 + bundle.length());
                StringUtil.appendAll(builder, "origin=", origin, ",name=", name);
                return StringBuilderExt.appendAndToString(builder, ",params=", bundle);
            default:
                return super.toString();
        }
    }
}
