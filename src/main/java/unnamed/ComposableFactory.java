/*
 * Handles a four-argument call chosen by kind. Kind 0 checks its arguments against content-scope
 * types and returns the unit value, and any other kind builds a ContextBoundRepository from the
 * four arguments in order.
 */
package unnamed;

import android.content.Context;

public final class ComposableFactory implements CameraRepository {
    public final byte kind;

    public ComposableFactory(byte kind) {
            super();
            this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2, Object arg3) {
            switch (this.kind) {
        case 0: {
                // The casts throw ClassCastException on wrong types even though the values are not
                // used further.
                ContentScope scope = (ContentScope)arg0;
                ContentEntry entry = (ContentEntry)arg1;
                GroupComposer composer = (GroupComposer)arg2;
                ((Integer)arg3).getClass();
                return UnitValue.INSTANCE;
        }
        default:
                return new ContextBoundRepository((ParentScope)arg0, (Context) arg1, (StorageProvider) arg2, (LoggerProvider) arg3);
        }
}
}
