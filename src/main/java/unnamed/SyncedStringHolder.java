/*
 * Pushes string values to a ValueSink through a synchronized SyncedValue, skipping writes equal to
 * the last applied value.
 */
package unnamed;

import java.util.Objects;

public final class SyncedStringHolder {
    public final TaskScope scope;
    public final SyncedValue state;

    public SyncedStringHolder(TaskScope scope, ValueSink sink) {
        this.scope = scope;
        this.state = new SyncedValue(sink);
    }

    public final void updateValue(String newContent) {
        SyncedValue coroutineServiceState = this.state;
        synchronized (coroutineServiceState) {
            // Duplicates, including null after null, are skipped. current changes only after apply
            // returns, so a throwing apply is retried on the next call.
            if (!Objects.equals((String) coroutineServiceState.current, newContent)) {
                SyncedValue.apply((ValueSink) coroutineServiceState.target, newContent, (String) coroutineServiceState.extra);
                coroutineServiceState.current = newContent;
            }
        }
    }
}
