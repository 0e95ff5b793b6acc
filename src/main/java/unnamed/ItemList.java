/*
 * Renders one list row for a given index: it reads the entry at that index, derives a reoriented
 * flag from a logbook entry's stages, and draws a TaskRow followed by a 12 gap. invoke receives
 * the scope, index, composer and changed mask, and the five constructor fields supply the data and
 * callbacks for the row.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemList implements CameraRepository {
    public final List items;
    public final Transform onSelect;
    public final Transform onLongPress;
    public final Transform onMenu;
    public final xj4 scrollState;

    public ItemList(List items, Transform onSelect, Transform onLongPress, Transform onMenu, xj4 scrollState) {
        this.items = items;
        this.onSelect = onSelect;
        this.onLongPress = onLongPress;
        this.onMenu = onMenu;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int dirty;
        SpacingValues itemScope = (SpacingValues) obj;
        int index = ((Number) obj2).intValue();
        nv2 composer = (nv2) obj3;
        int changed = ((Number) obj4).intValue();
        // Scope bits 4 or 2 are added only when the caller left bits 6 clear, and index bits 32 or
        // 16 only when bits 48 are clear. With changed 0 and an unchanged scope and index, dirty
        // is 2|16 = 18.
        if ((changed & 6) == 0) {
            dirty = (composer.f(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.d(index) ? 32 : 16;
        }
        // When composer.P returns false, the row is skipped and composer.S runs instead.
        if (composer.P(dirty & 1, (dirty & 147) != 146)) {
            // index must lie within items, or get throws IndexOutOfBoundsException.
            Entry item = (Entry) this.items.get(index);
            composer.Y(721940950);
            // For an entry that is not a LogbookEntry, or when any later step yields null,
            // areAllReoriented stays null.
            LogbookEntry instance = item instanceof LogbookEntry ? (LogbookEntry) item : null;
            ArrayList arrayList = instance != null ? instance.stages : null;
            StageData stageData = arrayList != null ? (StageData) j21.E(arrayList) : null;
            Boolean areAllReoriented = stageData != null ? stageData.allReoriented : null;
            Object cachedClick = composer.M();
            EmptyMarker empty = ComposerSentinels.EMPTY;
            // When the slot value equals the EMPTY sentinel, a NoOpCallback replaces it and is
            // passed to composer.j0.
            if (cachedClick == empty) {
                cachedClick = NoOpCallback.INSTANCE;
                composer.j0(cachedClick);
            }
            Callback onClick = (Callback) cachedClick;
            Transform select = this.onSelect;
            // The non-short-circuit | runs both checks every time; the handler is rebuilt when
            // either check returns true or the slot holds the sentinel.
            boolean changedSelect = composer.f(select) | composer.h(item);
            Object cachedSelect = composer.M();
            if (changedSelect || cachedSelect == empty) {
                cachedSelect = new ItemSelectHandler(select, item, (byte) 0);
                composer.j0(cachedSelect);
            }
            TaskComponents.TaskRow(0.0f, areAllReoriented, onClick, false, (Callback) cachedSelect, LambdaFactory.composable(309363292, new ItemCardContent(item, this.onLongPress, this.onMenu, this.scrollState, (byte) 0), composer), composer, 200064, 1);
            // Every row is followed by a 12 gap, including the last one.
            Spacing.gap(12.0f, null, composer, 6);
            composer.p(false);
        } else {
            composer.S();
        }
        return b67.a;
    }
}
