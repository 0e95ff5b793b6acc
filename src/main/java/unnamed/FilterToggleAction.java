/*
 * Updates a list held in a MutableState when an option is picked. With isAdd true, the item's
 * membership is toggled in a fresh mutable copy; otherwise the list becomes just that item. Mode 0
 * treats the item as ListOption2 and every other mode as ListOptionData, with both branches doing
 * the same work and returning Unit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class FilterToggleAction implements Callback {
    public final byte mode;
    public final boolean isAdd;
    public final MutableState state;
    public final Object item;

    public FilterToggleAction(boolean z, MutableState mutableState, Object obj, byte b) {
        this.mode = b;
        this.isAdd = z;
        this.state = mutableState;
        this.item = obj;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        Unit unit2 = Unit.INSTANCE;
        MutableState mutableState = this.state;
        boolean zIsAdd = this.isAdd;
        Object item = this.item;
        switch (mode) {
            case 0:
                ListOption2 option = (ListOption2) item;
                if (zIsAdd) {
                    // Copying first means setValue gets a new list object. For example, [A, B]
                    // with B picked becomes [A], and with C picked becomes [A, B, C].
                    ArrayList arrayListMutableList = CollectionsKt.toMutableList((Collection) mutableState.getValue());
                    if (arrayListMutableList.contains(option)) {
                        arrayListMutableList.remove(option);
                    } else {
                        arrayListMutableList.add(option);
                    }
                    mutableState.setValue(arrayListMutableList);
                } else {
                    mutableState.setValue(CollectionSizes.singletonList(option));
                }
                return unit2;
            default:
                ListOptionData option2 = (ListOptionData) item;
                if (zIsAdd) {
                    ArrayList arrayListMutableList2 = CollectionsKt.toMutableList((Collection) mutableState.getValue());
                    if (arrayListMutableList2.contains(option2)) {
                        arrayListMutableList2.remove(option2);
                    } else {
                        arrayListMutableList2.add(option2);
                    }
                    mutableState.setValue(arrayListMutableList2);
                } else {
                    mutableState.setValue(CollectionSizes.singletonList(option2));
                }
                return unit2;
        }
    }
}
