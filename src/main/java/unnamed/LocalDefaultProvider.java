/*
 * Default-value callback whose kind byte chooses what provideDefault yields. Some kinds return a
 * value: Boolean.TRUE, Unit, a new LayoutNode, a new NoOpHandler, or a new state flow. Six kinds
 * return null. Seventeen kinds report a missing value by name through ProviderErrors.missing and
 * then throw. Kind 27 fails through StateErrors and throws InternalRuntimeException.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

public final class LocalDefaultProvider implements Callback {
    public final byte kind;

    public LocalDefaultProvider(byte b) {
        this.kind = b;
    }

    @Override
    public final Object provideDefault() {
        switch (this.kind) {
            case 1:
                return Unit.INSTANCE;
            case 2:
                // A new LayoutNode is built on each call, so separate callers never share one
                // default node; NoOpHandler and the state flows below are created fresh in the
                // same way.
                return new LayoutNode(2);
            case 3:
                return null;
            case 4:
                return null;
            case 5:
                return null;
            case 6:
                // If missing ever returns, throw null raises a NullPointerException, so this
                // branch and the others like it never yield a value.
                ProviderErrors.missing("LocalViewConfiguration");
                throw null;
            case 7:
                ProviderErrors.missing("LocalWindowInfo");
                throw null;
            case 8:
                return new NoOpHandler();
            case 9:
                return null;
            case 10:
                ProviderErrors.missing("LocalAutofillTree");
                throw null;
            case 11:
                ProviderErrors.missing("LocalAutofillManager");
                throw null;
            case 12:
                ProviderErrors.missing("LocalClipboardManager");
                throw null;
            case 13:
                ProviderErrors.missing("LocalClipboard");
                throw null;
            case 14:
                ProviderErrors.missing("LocalGraphicsContext");
                throw null;
            case 15:
                ProviderErrors.missing("LocalFontFamilyResolver");
                throw null;
            case 16:
                ProviderErrors.missing("LocalDensity");
                throw null;
            case 17:
                ProviderErrors.missing("LocalFocusManager");
                throw null;
            case 18:
                ProviderErrors.missing("LocalFontLoader");
                throw null;
            case 19:
                ProviderErrors.missing("LocalHapticFeedback");
                throw null;
            case 20:
                ProviderErrors.missing("LocalInputManager");
                throw null;
            case 21:
                ProviderErrors.missing("LocalLayoutDirection");
                throw null;
            case 22:
                ProviderErrors.missing("LocalProvidableLocaleList");
                throw null;
            case 23:
                return null;
            case 24:
                return null;
            case 25:
                ProviderErrors.missing("LocalTextToolbar");
                throw null;
            case 26:
                ProviderErrors.missing("LocalUriHandler");
                throw null;
            case 27:
                StateErrors.fail("Unexpected call to default provider");
                // Thrown after StateErrors.fail so that this kind cannot return normally even if
                // fail does.
                throw new InternalRuntimeException();
            case 28:
                // Each call wraps a newly built TextFieldValue in a new state flow.
                return StateFlowFactory.create(new TextFieldValue(7, 0L, null));
            case 0:
                // Source order does not matter in a switch; kind 0 is matched here like any other
                // case.
                return Boolean.TRUE;
            default:
                // Any kind above 28 or below 0 gets a new state flow holding false.
                return StateFlowFactory.create(Boolean.FALSE);
        }
    }
}
