/*
 * A two-argument function object whose kind byte picks which call it makes on the receiver held by
 * its superclass. For every kind except 10 and 11, it unboxes the first argument as a Boolean,
 * casts the second to a Continuation and returns getFreshToken2 from the receiver cast to
 * AuthRepositoryImpl. Kinds 10 and 11 instead pass a Transform and the Continuation to
 * TransformHelper.applyTransform, with the receiver cast to CameraSession. The constructor
 * forwards its other arguments unchanged to the superclass and stores only kind.
 */
package unnamed;

public final class FlagDispatchFunction extends ShowHintErrorRef implements TwoArgContent {
    /**
     * Fixed at construction. Values outside 0 to 20 take the default branch, which makes the same
     * token call as most of the numbered cases.
     */
    public final byte kind;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Holds the result of the token cases so they share the single return at the end; the
        // transform cases return directly instead.
        Object freshToken;
        switch (this.kind) {
            case 0:
                // Unboxing throws NullPointerException if obj is null and ClassCastException if it
                // is not a Boolean; the same holds in every token case.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Continuation continuation = (Continuation) obj2;
                // The receiver is cast to AuthRepository and then to AuthRepositoryImpl, so a
                // receiver that implements AuthRepository some other way fails here with
                // ClassCastException.
                AuthRepositoryImpl authRepositoryImpl = (AuthRepositoryImpl) ((AuthRepository) this.receiver);
                freshToken = authRepositoryImpl.getFreshToken2(booleanValue, continuation);
                break;
            case 1:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                Continuation continuation2 = (Continuation) obj2;
                AuthRepositoryImpl authRepositoryImpl2 = (AuthRepositoryImpl) ((AuthRepository) this.receiver);
                freshToken = authRepositoryImpl2.getFreshToken2(booleanValue2, continuation2);
                break;
            case 2:
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                Continuation continuation3 = (Continuation) obj2;
                AuthRepositoryImpl authRepositoryImpl3 = (AuthRepositoryImpl) ((AuthRepository) this.receiver);
                freshToken = authRepositoryImpl3.getFreshToken2(booleanValue3, continuation3);
                break;
            // For example, with kind 3, invoke(true, cont) calls getFreshToken2(true, cont) on the
            // receiver and returns whatever that call returns.
            case 3:
                boolean booleanValue4 = ((Boolean) obj).booleanValue();
                Continuation continuation4 = (Continuation) obj2;
                AuthRepositoryImpl authRepositoryImpl4 = (AuthRepositoryImpl) ((AuthRepository) this.receiver);
                freshToken = authRepositoryImpl4.getFreshToken2(booleanValue4, continuation4);
                break;
            case 4:
                boolean booleanValue5 = ((Boolean) obj).booleanValue();
                Continuation continuation5 = (Continuation) obj2;
                AuthRepositoryImpl authRepositoryImpl5 = (AuthRepositoryImpl) ((AuthRepository) this.receiver);
                freshToken = authRepositoryImpl5.getFreshToken2(booleanValue5, continuation5);
                break;
            case 5:
                boolean booleanValue6 = ((Boolean) obj).booleanValue();
                Continuation continuation6 = (Continuation) obj2;
                AuthRepositoryImpl authRepositoryImpl6 = (AuthRepositoryImpl) ((AuthRepository) this.receiver);
                freshToken = authRepositoryImpl6.getFreshToken2(booleanValue6, continuation6);
                break;
            case 6:
                boolean booleanValue7 = ((Boolean) obj).booleanValue();
                Continuation continuation7 = (Continuation) obj2;
                AuthRepositoryImpl authRepositoryImpl7 = (AuthRepositoryImpl) ((AuthRepository) this.receiver);
                freshToken = authRepositoryImpl7.getFreshToken2(booleanValue7, continuation7);
                break;
            case 7:
                boolean booleanValue8 = ((Boolean) obj).booleanValue();
                Continuation continuation8 = (Continuation) obj2;
                AuthRepositoryImpl authRepositoryImpl8 = (AuthRepositoryImpl) ((AuthRepository) this.receiver);
                freshToken = authRepositoryImpl8.getFreshToken2(booleanValue8, continuation8);
                break;
            case 8:
                boolean booleanValue9 = ((Boolean) obj).booleanValue();
                Continuation continuation9 = (Continuation) obj2;
                AuthRepositoryImpl authRepositoryImpl9 = (AuthRepositoryImpl) ((AuthRepository) this.receiver);
                freshToken = authRepositoryImpl9.getFreshToken2(booleanValue9, continuation9);
                break;
            case 9:
                boolean booleanValue10 = ((Boolean) obj).booleanValue();
                Continuation continuation10 = (Continuation) obj2;
                AuthRepositoryImpl authRepositoryImpl10 = (AuthRepositoryImpl) ((AuthRepository) this.receiver);
                freshToken = authRepositoryImpl10.getFreshToken2(booleanValue10, continuation10);
                break;
            case 10:
                // Kinds 10 and 11 are the only ones that read obj as a Transform rather than a
                // Boolean, and they expect a CameraSession receiver.
                Transform transform = (Transform) obj;
                Continuation continuation11 = (Continuation) obj2;
                // applyTransform takes the continuation first, then the transform, then the
                // receiver, which is not the order in which invoke receives them.
                return TransformHelper.applyTransform(continuation11, transform, (CameraSession) this.receiver);
            case 11:
                Transform transform2 = (Transform) obj;
                Continuation continuation12 = (Continuation) obj2;
                return TransformHelper.applyTransform(continuation12, transform2, (CameraSession) this.receiver);
            case 12:
                boolean booleanValue11 = ((Boolean) obj).booleanValue();
                Continuation continuation13 = (Continuation) obj2;
                AuthRepositoryImpl authRepositoryImpl11 = (AuthRepositoryImpl) ((AuthRepository) this.receiver);
                freshToken = authRepositoryImpl11.getFreshToken2(booleanValue11, continuation13);
                break;
            case 13:
                boolean booleanValue12 = ((Boolean) obj).booleanValue();
                Continuation continuation14 = (Continuation) obj2;
                AuthRepositoryImpl authRepositoryImpl12 = (AuthRepositoryImpl) ((AuthRepository) this.receiver);
                freshToken = authRepositoryImpl12.getFreshToken2(booleanValue12, continuation14);
                break;
            case 14:
                boolean booleanValue13 = ((Boolean) obj).booleanValue();
                Continuation continuation15 = (Continuation) obj2;
                AuthRepositoryImpl authRepositoryImpl13 = (AuthRepositoryImpl) ((AuthRepository) this.receiver);
                freshToken = authRepositoryImpl13.getFreshToken2(booleanValue13, continuation15);
                break;
            case 15:
                boolean booleanValue14 = ((Boolean) obj).booleanValue();
                Continuation continuation16 = (Continuation) obj2;
                AuthRepositoryImpl authRepositoryImpl14 = (AuthRepositoryImpl) ((AuthRepository) this.receiver);
                freshToken = authRepositoryImpl14.getFreshToken2(booleanValue14, continuation16);
                break;
            case 16:
                boolean booleanValue15 = ((Boolean) obj).booleanValue();
                Continuation continuation17 = (Continuation) obj2;
                // From kind 16 on, the receiver is cast straight to AuthRepositoryImpl without the
                // AuthRepository step; the resulting call is the same.
                AuthRepositoryImpl authRepositoryImpl15 = (AuthRepositoryImpl) this.receiver;
                freshToken = authRepositoryImpl15.getFreshToken2(booleanValue15, continuation17);
                break;
            case 17:
                boolean booleanValue16 = ((Boolean) obj).booleanValue();
                Continuation continuation18 = (Continuation) obj2;
                AuthRepositoryImpl authRepositoryImpl16 = (AuthRepositoryImpl) this.receiver;
                freshToken = authRepositoryImpl16.getFreshToken2(booleanValue16, continuation18);
                break;
            case 18:
                boolean booleanValue17 = ((Boolean) obj).booleanValue();
                Continuation continuation19 = (Continuation) obj2;
                AuthRepositoryImpl authRepositoryImpl17 = (AuthRepositoryImpl) this.receiver;
                freshToken = authRepositoryImpl17.getFreshToken2(booleanValue17, continuation19);
                break;
            case 19:
                boolean booleanValue18 = ((Boolean) obj).booleanValue();
                Continuation continuation20 = (Continuation) obj2;
                AuthRepositoryImpl authRepositoryImpl18 = (AuthRepositoryImpl) this.receiver;
                freshToken = authRepositoryImpl18.getFreshToken2(booleanValue18, continuation20);
                break;
            case 20:
                boolean booleanValue19 = ((Boolean) obj).booleanValue();
                Continuation continuation21 = (Continuation) obj2;
                AuthRepositoryImpl authRepositoryImpl19 = (AuthRepositoryImpl) this.receiver;
                freshToken = authRepositoryImpl19.getFreshToken2(booleanValue19, continuation21);
                break;
            default:
                // Reached for any kind above 20 or below 0, and behaves exactly like the numbered
                // token cases.
                boolean booleanValue20 = ((Boolean) obj).booleanValue();
                Continuation continuation22 = (Continuation) obj2;
                AuthRepositoryImpl authRepositoryImpl20 = (AuthRepositoryImpl) this.receiver;
                freshToken = authRepositoryImpl20.getFreshToken2(booleanValue20, continuation22);
                break;
        }
        // The callee's result is passed back unchanged, with no wrapping or conversion.
        return freshToken;
    }

    public FlagDispatchFunction(int i, Object obj, Class cls, String str, String str2, int i2, byte b) {
        super(i, obj, cls, str, str2, i2);
        // Only kind is stored here; receiver, which invoke reads, comes from the superclass.
        this.kind = b;
    }
}
