/*
 * Two-argument callback that renders one CorrectiveActionScreens piece for a card, chosen by mode.
 * Mode 0 draws actionsContent, mode 1 actionsColumn, and any other mode actionSheet. The first
 * constructor fixes mode 2, and the second takes the mode from its caller. The second argument
 * must be an Integer: a null one fails at getClass in modes 0 and 1 and at unboxing in the default
 * mode.
 */
package unnamed;

public final class ScreenLambda implements TwoArgContent {
    public final byte mode;
    public final CardViewState state;
    public final CardDetails owner;
    public final Transform content;

    public ScreenLambda(CardDetails cardDetails, CardViewState cardViewState, Transform transform) {
        this.mode = 2;
        this.owner = cardDetails;
        this.state = cardViewState;
        this.content = transform;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        byte b = this.mode;
        b67 unit = b67.a;
        Transform transform = this.content;
        CardViewState state = this.state;
        CardDetails cardDetails = this.owner;
        nv2 composer1 = (nv2) composer;
        Integer num = (Integer) i;
        switch (b) {
            case 0:
                num.getClass();
                int tag = WireType.tag(73);
                CorrectiveActionScreens.actionsContent(state, cardDetails, transform, composer1, tag);
                return unit;
            case 1:
                num.getClass();
                int tag2 = WireType.tag(73);
                CorrectiveActionScreens.actionsColumn(state, cardDetails, transform, composer1, tag2);
                return unit;
            default:
                int i2 = num;
                // Trace: for i2 = 2, i2 & 1 is 0 and i2 & 3 equals 2, so P gets 0 and false; for
                // i2 = 3 it gets 1 and true. When P returns false the sheet is skipped through S.
                if (composer1.P(i2 & 1, (i2 & 3) != 2)) {
                    // Only the state's expanded flag is passed, not the whole state.
                    CorrectiveActionScreens.actionSheet(cardDetails, state.expanded, transform, composer1, 8);
                } else {
                    composer1.S();
                }
                return unit;
        }
    }

    public ScreenLambda(CardViewState cardViewState, CardDetails cardDetails, Transform transform, int i, byte b) {
        this.mode = b;
        this.state = cardViewState;
        this.owner = cardDetails;
        this.content = transform;
    }
}
