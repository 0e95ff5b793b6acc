/*
 * Builds a text-field context menu or applies a screen's orientation setup, depending on a mode
 * byte fixed at construction. In mode 0, invoke reads the field's selection, editability, paste
 * availability and callback, then adds cut, copy, paste, select-all and, on API 26 or later, one
 * MenuCategory.Autofill entry, each only when its own condition holds. Every other mode casts the
 * captured objects to an activity, an orientation controller and a state. It may request an
 * orientation, always applies ACTIVE mode and returns an OrientationResult.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

public final class ActionTransform implements Transform {
    /**
     * The three captured objects are untyped, and invoke casts them per branch, so the
     * constructor's arguments must match the types the chosen mode expects or invoke throws
     * ClassCastException.
     */
    public final Object firstArg;

    public final Object secondArg;

    public final Object thirdArg;

    /**
     * 0 selects the menu branch; any other byte value, including negatives, selects the
     * orientation branch.
     */
    public final byte mode;

    public ActionTransform(Object obj, Object obj2, Object obj3, byte b) {
        this.mode = b;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
    }

    @Override // unnamed.Transform
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                TextFieldState textFieldState = (TextFieldState) this.firstArg;
                CoroutineScope coroutineScope = (CoroutineScope) this.secondArg;
                Context context = (Context) this.thirdArg;
                MenuScope menuScope = (MenuScope) obj;
                MenuBuilder menuBuilder = menuScope.menu;
                MenuBuilder group = menuScope.menu;
                // The group is set to DEFAULT before any item is added and again after the last
                // one, so every item lands in that group and the builder is left in it.
                menuBuilder.setGroup(MenuGroup.DEFAULT);
                MenuCategory category = MenuCategory.Autofill;
                boolean isCollapsed = SelectionUtils.isCollapsed(textFieldState.getSelection().range);
                // Cut is offered only when the selection is not collapsed, the field is editable
                // and the field's callback is non-null.
                boolean z = (isCollapsed || !textFieldState.isEditable() || textFieldState.callback == null) ? false : true;
                // Each clipboard action is wrapped first with the coroutine scope and then in a
                // DispatchLambda; these wrappers are built even when the condition is false and
                // the item is not added.
                ClipboardAction action = new ClipboardAction(textFieldState, null, (byte) 1);
                ScopedCallback action2 = new ScopedCallback(coroutineScope, action, (byte) 10);
                Resources resources = context.getResources();
                DispatchLambda callback = new DispatchLambda(action2, null, (byte) 22);
                if (z) {
                    String invoke = resources.getString(android.R.string.cut);
                    group.addItem(new MenuItemSpec(MenuItemId.CUT, invoke, android.R.attr.actionModeCutDrawable, callback));
                }

                MenuCategory category2 = MenuCategory.Autofill;
                // Copy drops the editable check, so a read-only field with a non-collapsed
                // selection and a callback still offers it.
                boolean z2 = (SelectionUtils.isCollapsed(textFieldState.getSelection().range) || textFieldState.callback == null) ? false : true;
                ClipboardAction action3 = new ClipboardAction(textFieldState, null, (byte) 2);
                ScopedCallback action4 = new ScopedCallback(coroutineScope, action3, (byte) 10);
                Resources resources2 = context.getResources();
                DispatchLambda callback2 = new DispatchLambda(action4, null, (byte) 22);
                if (z2) {
                    String invoke2 = resources2.getString(android.R.string.copy);
                    group.addItem(new MenuItemSpec(MenuItemId.COPY, invoke2, android.R.attr.actionModeCopyDrawable, callback2));
                }

                MenuCategory category3 = MenuCategory.Autofill;
                // Paste ignores the selection and needs an editable field, canPaste currently true
                // and a non-null callback.
                boolean z3 = (textFieldState.isEditable() && ((Boolean) textFieldState.canPaste.getValue()).booleanValue() && textFieldState.callback != null) ? true : false;
                ClipboardAction action5 = new ClipboardAction(textFieldState, null, (byte) 3);
                ScopedCallback action6 = new ScopedCallback(coroutineScope, action5, (byte) 10);
                Resources resources3 = context.getResources();
                DispatchLambda callback3 = new DispatchLambda(action6, null, (byte) 22);
                if (z3) {
                    String invoke3 = resources3.getString(android.R.string.paste);
                    group.addItem(new MenuItemSpec(MenuItemId.PASTE, invoke3, android.R.attr.actionModePasteDrawable, callback3));
                }

                MenuCategory category4 = MenuCategory.Autofill;
                // Example: for text "hello" with 0..5 selected, the length 5 equals the text
                // length 5, so select-all is hidden; selecting 1..3 gives 2, so it is shown.
                boolean z4 = SelectionUtils.length(textFieldState.getSelection().range) != textFieldState.getSelection().value.text.length() ? true : false;
                SelectionAction action7 = new SelectionAction(textFieldState, (byte) 0);
                SelectionAction action8 = new SelectionAction(textFieldState, (byte) 1);
                Resources resources4 = context.getResources();
                // Unlike the clipboard items, select-all gets two SelectionAction modes, 1 and 0,
                // passed together to one DispatchLambda and not wrapped with the coroutine scope.
                DispatchLambda callback4 = new DispatchLambda(action8, action7, (byte) 22);
                if (z4) {
                    String invoke4 = resources4.getString(android.R.string.selectAll);
                    group.addItem(new MenuItemSpec(MenuItemId.SELECT_ALL, invoke4, android.R.attr.actionModeSelectAllDrawable, callback4));
                }
                // Below API 26 the extra entry and its callback are not built at all.
                if (Build.VERSION.SDK_INT >= 26) {
                    MenuCategory category5 = MenuCategory.Autofill;
                    // This entry appears only for an editable field whose selection is collapsed,
                    // the reverse of cut's selection test; its id, title and icon all come from
                    // category5.
                    boolean z5 = (textFieldState.isEditable() && SelectionUtils.isCollapsed(textFieldState.getSelection().range)) ? true : false;
                    SelectionAction action9 = new SelectionAction(textFieldState, (byte) 2);
                    Resources resources5 = context.getResources();
                    DispatchLambda callback5 = new DispatchLambda(action9, null, (byte) 22);
                    if (z5) {
                        Object id = category5.id;
                        String invoke5 = resources5.getString(category5.titleRes);
                        int iconRes = category5.iconRes;
                        group.addItem(new MenuItemSpec(id, invoke5, iconRes, callback5));
                    }
                }
                group.setGroup(MenuGroup.DEFAULT);
                return Unit.INSTANCE;
            default:
                HostActivity hostActivity = (HostActivity) this.firstArg;
                OrientationController orientationController = (OrientationController) this.secondArg;
                MutableState mutableState = (MutableState) this.thirdArg;
                ScreenContext screenContext = (ScreenContext) obj;
                // getClass dereferences screenContext, so a null argument throws
                // NullPointerException before any orientation change.
                screenContext.getClass();
                // An orientation is requested only when the state has rotation enabled and an
                // activity is present; the controller is applied in both cases.
                if (((WebViewState) mutableState.getValue()).rotationEnabled && hostActivity != null) {
                    hostActivity.setRequestedOrientation(4);
                }
                orientationController.apply(OrientationMode.ACTIVE);
                // The result carries the screen context together with all three captured objects.
                return new OrientationResult(screenContext, hostActivity, orientationController, mutableState);
        }
    }
}
