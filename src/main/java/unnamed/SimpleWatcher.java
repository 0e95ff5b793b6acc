/*
 * Watchable whose methods all ignore mode, because every switch has no cases. getLimit and
 * getVersion always return 0, getExtras always returns EmptyMap.EMPTY, and onDetach does nothing.
 */
package unnamed;

import java.util.Map;

public final class SimpleWatcher implements Watchable {
    public final byte mode;

    public SimpleWatcher(byte mode) {
        this.mode = mode;
    }

    private final void releaseResources() {
    }

    private final void resetState() {
    }

    private final void flushPending() {
    }

    @Override // unnamed.Watchable
    public final int getLimit() {
        switch (this.mode) {
        }
        return 0;
    }

    @Override // unnamed.Watchable
    public final Map getExtras() {
        switch (this.mode) {
        }
        return EmptyMap.EMPTY;
    }

    @Override // unnamed.Watchable
    public final int getVersion() {
        switch (this.mode) {
        }
        return 0;
    }

    @Override // unnamed.Watchable
    public final void onDetach() {
        switch (this.mode) {
        }
    }
}
