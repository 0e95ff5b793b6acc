/*
 * An event value that carries one non-null LogbookEntry. Its equals, hashCode and toString all
 * depend only on that entry.
 */
package unnamed;

public final class OnCompleteTimerTaskButtonClicked extends EnumLike {
    public final LogbookEntry timerTaskModel;

    public OnCompleteTimerTaskButtonClicked(LogbookEntry timerTaskModel) {
        super();
        // Null is rejected here, so hashCode can call timerTaskModel.hashCode without a check.
        timerTaskModel.getClass();
        this.timerTaskModel = timerTaskModel;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof OnCompleteTimerTaskButtonClicked)) {
                return false;
            } else {
                // Two events are equal exactly when their entries are equal.
                if (!Equality.areEqual(timerTaskModel, ((OnCompleteTimerTaskButtonClicked) other).timerTaskModel)) {
                    return false;
                }
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        return timerTaskModel.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("OnCompleteTimerTaskButtonClicked(timerTaskModel=");
        builder.append(timerTaskModel);
        builder.append(')');
        return builder.toString();
    }
}
