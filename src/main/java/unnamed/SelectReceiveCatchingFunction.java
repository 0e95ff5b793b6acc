/*
 * Function object for processResultSelectReceiveCatching: invoke turns the NO_VALUE marker into a
 * FailureResult carrying the listener's error, then wraps every result, that failure included, in
 * SuccessResult.
 */
package unnamed;

public final class SelectReceiveCatchingFunction extends ShowHintErrorRef implements ComposeInvokable {
    public static final SelectReceiveCatchingFunction INSTANCE = new SelectReceiveCatchingFunction(3, ChangeListener.class, "processResultSelectReceiveCatching", "processResultSelectReceiveCatching(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

    public SelectReceiveCatchingFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ChangeListener changeListener = (ChangeListener) obj;
        if (obj3 == ResultSentinels.NO_VALUE) {
            obj3 = new FailureResult(changeListener.getError());
        }
        return new SuccessResult(obj3);
    }
}
