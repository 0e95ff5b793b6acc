/*
 * Runs one of many unrelated three-argument bodies, chosen by the kind byte fixed at construction,
 * with the two captured values read as firstArg and secondArg. Kinds 0, 1, 3 to 8 and 11 call
 * rendering functions through the nv2 argument and return the shared unit value. Kinds 9, 12 and
 * the default build and return a modifier chain, kind 10 returns a snap target as a float, and
 * kind 13 sets a typeface span. Objects kept between calls follow one pattern: read M(), and build
 * a new object and pass it to j0 only when M() gave the EMPTY sentinel or a change check reported
 * true; otherwise reuse what M() gave.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.node.LayoutNode;

import java.util.ArrayList;
import java.util.Iterator;

public final class ComposeLambda3 implements ComposeInvokable {
    /**
     * Selects the body in invoke. The Callback/Transform constructor sets it to 12, and the
     * general constructor sets it to any byte.
     */
    public final byte kind;
    /**
     * Read as obj5 in invoke. Its expected type depends on kind, and a mismatch fails with
     * ClassCastException at the cast.
     */
    public final Object firstArg;
    /**
     * Read as obj4 in invoke. Like firstArg, its type is fixed per kind.
     */
    public final Object secondArg;

    /**
     * Stores the transform as firstArg and the callback as secondArg, the order case 12 expects
     * when it casts obj5 to Transform and obj4 to Callback.
     */
    public ComposeLambda3(Callback callback, Transform transform) {
        this.kind = (byte) 12;
        this.secondArg = callback;
        this.firstArg = transform;
    }

    /**
     * Used for every other kind. The caller must pass objects whose types match what the chosen
     * kind casts them to.
     */
    public ComposeLambda3(Object obj, Object obj2, byte b) {
        this.kind = b;

        this.firstArg = obj;
        this.secondArg = obj2;
    }

    // Each kind is a separate lambda body merged into this class.
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.kind;
        Object obj4 = this.secondArg;
        Object obj5 = this.firstArg;
        // Returned only when case 5 meets a step ordinal it has no resource for.
        b67 obj6 = null;
        Modifiers modifiers = Modifiers.INSTANCE;
        EmptyValue empty = ComposerSentinels.EMPTY;
        // Always false, so each expression of the form cond ? true : z equals cond itself.
        boolean z = false;
        b67 unit = b67.a;
        // Shared by two cases: case 10 stores the fling class in it, and case 13 reads it as the
        // default font style of 0.
        int i = 0;
        switch (b) {
            case 0:
                PageState pageState = (PageState) obj5;
                Callback onAnimationFinished = (Callback) obj4;
                xm3 AnimatedContent = (xm3) obj;
                nv2 Composer = (nv2) obj2;
                int intValue = ((Integer) obj3).intValue();
                AnimatedContent.getClass();
                // The second argument is true unless bits 0 and 4 of the flags equal exactly 16:
                // 16 gives false, while 17 or 0 give true. When P returns false, the body is
                // skipped and only S is called.
                if (Composer.P(intValue & 1, ((intValue & 17) != 16 ? true : z))) {
                    // Passes the captured page state and finish callback straight through with
                    // flag value 8.
                    PageContentComposables.pageContent(pageState, onAnimationFinished, Composer, 8);
                } else {
                    Composer.S();
                }
                return unit;
            case 1:
                DateSource icon = (DateSource) obj5;
                String value = (String) obj4;
                ModifierScope DateFieldScope = (ModifierScope) obj;
                nv2 Composer2 = (nv2) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                DateFieldScope.getClass();
                // Same flag test as case 0.
                if (Composer2.P(intValue2 & 1, ((intValue2 & 17) != 16 ? true : z))) {
                    ThemeHolder themeHolder = ThemeHolder.INSTANCE;
                    // The label slot wraps value in a LabelContentLambda of kind 4, and the colors
                    // come from the TINT entry through ThemeHolder.
                    DateField.render(icon, null, null, ThemeHolder.colors(ColorPalette.TINT, Composer2), null, ComposableLambdaFactory.create(939833261, new LabelContentLambda(value, (byte) 4), Composer2), false, null, Composer2, 1769472);
                } else {
                    Composer2.S();
                }
                return unit;
            case 2:
                Transform transform = (Transform) obj5;
                Throwable throwable = (Throwable) obj;
                // Only the captured transform, secondArg and the third argument are forwarded, and
                // obj2 is not read. The Throwable cast still rejects a non-null first argument of
                // any other type.
                ErrorHandler.handle(transform, obj4, (wd1) obj3);
                return unit;
            case 3:
                ex1 density = (ex1) obj5;
                xj4 mutableState = (xj4) obj4;
                sv5 HorizontalDivider = (sv5) obj;
                nv2 Composer3 = (nv2) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                HorizontalDivider.getClass();
                if (Composer3.P(intValue3 & 1, ((intValue3 & 17) != 16))) {
                    // Starts an outer column node whose measure policy comes from
                    // COLUMN_ARRANGEMENT and COLUMN_ALIGNMENT. A row node is emitted inside it
                    // before the first p(true).
                    ColumnPolicy rememberBox = LayoutHelper.columnPolicy(Measure.COLUMN_ARRANGEMENT, FieldStateFormatter.COLUMN_ALIGNMENT, Composer3, 0);
                    int hashCode = Long.hashCode(Composer3.T);
                    CompositionLocals currentCompositionLocals = Composer3.l();
                    ModifierChain materializeModifier = ModifierMaterializer.materialize(Composer3, modifiers);
                    ApplierHolder.COMPANION.getClass();
                    Composer3.c0();
                    boolean inserting = Composer3.S;
                    FactoryLambda nodeFactory = LayoutNode.W0;
                    // A new node comes from LayoutNode's W0 factory through k when S is set;
                    // otherwise m0 is called. The inner row repeats the same choice.
                    if (inserting) {
                        Composer3.k(nodeFactory);
                    } else {
                        Composer3.m0();
                    }
                    NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
                    // Measure policy, locals and key hash are set before update, and the modifier
                    // after it. The inner row keeps this order.
                    NodeUpdater.set(setMeasurePolicy, Composer3, rememberBox);
                    NodeSetter setLocals = NodeSetters.SET_LOCALS;
                    NodeUpdater.set(setLocals, Composer3, currentCompositionLocals);
                    Integer keyHash = hashCode;
                    NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
                    NodeUpdater.set(setKeyHash, Composer3, keyHash);
                    NodeUpdater.update(Composer3);
                    NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                    NodeUpdater.set(setModifier, Composer3, materializeModifier);
                    boolean changedInstance = Composer3.f(density);
                    Object value2 = Composer3.M();
                    // The size-change lambda, which captures density and mutableState, is rebuilt
                    // only when f reports a change in density or no stored value exists yet.
                    if (changedInstance || value2 == empty) {
                        value2 = new SizeChangedLambda(density, mutableState, (byte) 0);
                        Composer3.j0(value2);
                    }
                    // Only the inner row's modifier carries the size-change lambda; the outer
                    // column gets the plain modifiers.
                    ModifierChain sizedModifier = LayoutCallbacks.attach(modifiers, (Transform) value2);
                    RowPolicy rememberBox2 = RowLayoutHelper.rowPolicy(Measure.ROW_ARRANGEMENT, FieldStateFormatter.ROW_ALIGNMENT, Composer3, 0);
                    int hashCode2 = Long.hashCode(Composer3.T);
                    CompositionLocals currentCompositionLocals2 = Composer3.l();
                    ModifierChain materializeModifier2 = ModifierMaterializer.materialize(Composer3, sizedModifier);
                    Composer3.c0();
                    if (Composer3.S) {
                        Composer3.k(nodeFactory);
                    } else {
                        Composer3.m0();
                    }
                    NodeUpdater.set(setMeasurePolicy, Composer3, rememberBox2);
                    NodeUpdater.set(setLocals, Composer3, currentCompositionLocals2);
                    // For the row, the key hash goes through Strings.renderSlot with SET_KEY_HASH
                    // instead of a direct NodeUpdater.set call.
                    Strings.renderSlot(hashCode2, Composer3, setKeyHash, Composer3);
                    NodeUpdater.set(setModifier, Composer3, materializeModifier2);
                    ModifierChain iconModifier = androidx.compose.foundation.layout.b.m(modifiers, 20.0f);
                    IconImage iconImage = BoxIcon.load(2131230882, 6, Composer3);
                    // The icon and the label text share this CONTENT color. It is kept in
                    // textColor for the trailing kk8 call.
                    long iconColor = ColorPalette.CONTENT;
                    j43.a(iconImage, null, iconModifier, iconColor, Composer3, 432, 0);
                    ay8.a(4.0f, null, Composer3, 6, 2);
                    String label = StringResources.get(2131755192, Composer3);
                    long fontSize = TextUnits.sp(16);
                    FontWeightHolder weight = FontWeightHolder.NORMAL;
                    long textColor;
                    // Draws the string resource at 16 sp in NORMAL weight. textColor is assigned
                    // inside the style argument, so the later kk8 call reuses the icon color.
                    TextLabel.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, new TextStyleConfig(textColor = iconColor, fontSize, weight, null, 0L, 0, 0L, null, 16777208), Composer3, 0, 0, 131070);
                    // Closes the inner row. The spacer and kk8 call that follow belong to the
                    // outer column, which the second p(true) closes.
                    Composer3.p(true);
                    ay8.b(2.0f, null, Composer3, 6);
                    // Its modifier is derived from the e field of the value currently held in
                    // mutableState, so it reads the state on each pass through this body.
                    kk8.a(androidx.compose.foundation.layout.b.q(modifiers, ((t12) mutableState.getValue()).e), 0.0f, textColor, Composer3, 0, 2);
                    Composer3.p(true);
                } else {
                    Composer3.S();
                }
                return unit;
            case 4:
                Transform transform3 = (Transform) obj5;
                ContentLambda contentLambda = (ContentLambda) obj4;
                ModifierScope modifierScope = (ModifierScope) obj;
                nv2 Composer4 = (nv2) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                if (Composer4.P(intValue4 & 1, ((intValue4 & 17) != 16))) {
                    Object M = Composer4.M();
                    // One ContentBuilder is created on the first call and reused afterwards.
                    if (M == empty) {
                        M = new ContentBuilder();
                        Composer4.j0(M);
                    }
                    ContentBuilder contentBuilder = (ContentBuilder) M;
                    // Clearing before transform3 fills the builder keeps items from earlier calls
                    // from piling up in the next render.
                    contentBuilder.items.clear();
                    transform3.invoke(contentBuilder);
                    contentBuilder.render(contentLambda, Composer4, 0);
                } else {
                    Composer4.S();
                }
                return unit;
            case 5:
                CardSheetForm cardSheetForm = (CardSheetForm) obj5;
                CardDetails cardDetails = (CardDetails) obj4;
                sv5 AnimatedVisibility2 = (sv5) obj;
                nv2 Composer5 = (nv2) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                AnimatedVisibility2.getClass();
                if (Composer5.P(intValue5 & 1, ((intValue5 & 17) != 16 ? true : z))) {
                    int resId;
                    // Picks a resource id by step ordinal. Ordinal 0 chooses between two ids by
                    // cardDetails.options.enabled, and ordinals 1 to 8 each map to one id; for
                    // example, ordinal 4 gives 2131755319.
                    switch (cardSheetForm.step.ordinal()) {
                        case 0:
                            resId = cardDetails.options.enabled ? 2131755387 : 2131755307;
                            break;
                        case 1:
                            resId = 2131755296;
                            break;
                        case 2:
                            resId = 2131755295;
                            break;
                        case 3:
                            resId = 2131755288;
                            break;
                        case 4:
                            resId = 2131755319;
                            break;
                        case 5:
                            resId = 2131755351;
                            break;
                        case 6:
                            resId = 2131755352;
                            break;
                        case 7:
                            resId = 2131755377;
                            break;
                        case 8:
                            resId = 2131755347;
                            break;
                        default:
                            // Any other ordinal calls UnreachableBranch.fail and, if that returns,
                            // yields null instead of unit.
                            UnreachableBranch.fail();
                            return obj6;
                    }
                    // Draws the chosen string at 15 sp with EMPHASIS weight and TextAlignment(3).
                    TextLabel.text(StringResources.get(resId, Composer5), null, 0L, 0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, new TextStyleConfig(0L, TextUnits.sp(15), FontWeightHolder.EMPHASIS, null, 0L, 0, 0L, null, 16777209), Composer5, 0, 12582912, 130046);
                } else {
                    Composer5.S();
                }
                return unit;
            case 6:
                DateSource icon2 = (DateSource) obj5;
                DatetimeFieldValue timeValue = (DatetimeFieldValue) obj4;
                ModifierScope DateFieldScope2 = (ModifierScope) obj;
                nv2 Composer6 = (nv2) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                DateFieldScope2.getClass();
                if (Composer6.P(intValue6 & 1, ((intValue6 & 17) != 16 ? true : z))) {
                    ThemeHolder themeHolder2 = ThemeHolder.INSTANCE;
                    // Same shape as case 1, but the label slot shows timeValue through an
                    // ItemContentLambda of kind 19.
                    DateField.render(icon2, null, null, ThemeHolder.colors(ColorPalette.TINT, Composer6), null, ComposableLambdaFactory.create(1766118556, new ItemContentLambda(timeValue, (byte) 19), Composer6), false, null, Composer6, 1769472);
                } else {
                    Composer6.S();
                }
                return unit;
            case 7:
                ToolStatus toolStatus = (ToolStatus) obj5;
                Transform transform4 = (Transform) obj4;
                xm3 ChannelCard = (xm3) obj;
                nv2 Composer7 = (nv2) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                ChannelCard.getClass();
                if (Composer7.P(intValue7 & 1, ((intValue7 & 17) != 16))) {
                    // Each branch opens Y with its own key and ends with p(false). The visible
                    // branch shows the action bar and a kk8 call; the other shows only a spacer of
                    // 16.
                    if (toolStatus.visible) {
                        Composer7.Y(-1233232063);
                        // Using | rather than || evaluates both f and h on every pass. The handler
                        // is rebuilt if either reports a change.
                        boolean changed = Composer7.f(transform4) | Composer7.h(toolStatus);
                        Object M2 = Composer7.M();
                        if (changed || M2 == empty) {
                            M2 = new ClickHandlerLambda(transform4, toolStatus, (byte) 5);
                            Composer7.j0(M2);
                        }
                        EntriesActionBar.render((Callback) M2, Composer7, 0);
                        kk8.a(null, 0.0f, 0L, Composer7, 0, 7);
                        Composer7.p(false);
                    } else {
                        Composer7.Y(-1233087231);
                        ay8.b(16.0f, null, Composer7, 6);
                        Composer7.p(false);
                    }
                } else {
                    Composer7.S();
                }
                return unit;
            case 8:
                ProfileActions profileActions = (ProfileActions) obj5;
                Transform transform5 = (Transform) obj4;
                ModifierScope ProfileDropdownMenu = (ModifierScope) obj;
                nv2 Composer8 = (nv2) obj2;
                int intValue8 = ((Integer) obj3).intValue();
                ProfileDropdownMenu.getClass();
                if (Composer8.P(intValue8 & 1, ((intValue8 & 17) != 16 ? true : z))) {
                    // Every entry except the current one.
                    ArrayList arrayList = new ArrayList();
                    Iterator it = ProfileActions.ENTRIES.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        // Identity comparison, so if profileActions is null every entry is kept.
                        if ((ProfileActions) next != profileActions) {
                            arrayList.add(next);
                        }
                    }
                    // Items keep ENTRIES order; for example, with entries A, B, C and current B,
                    // the menu shows A then C.
                    for (ProfileActions profileActions2 : (ArrayList<ProfileActions>) arrayList) {
                        profileActions2.getClass();
                        // The test tag is the fixed prefix plus the constant's name(), so each
                        // item gets a distinct tag.
                        ModifierChain testTagModifier = androidx.compose.ui.platform.a.a(modifiers, "LanguageDropdownTestTags.LanguageItem." + profileActions2.name());
                        SlotLambda itemText = ComposableLambdaFactory.create(-560621958, new ItemContentLambda(profileActions2, (byte) 25), Composer8);
                        // Each item's click handler is rebuilt when transform5 or that item's
                        // ordinal reports a change, and reused otherwise.
                        boolean changed2 = Composer8.f(transform5) | Composer8.d(profileActions2.ordinal());
                        Object onClick = Composer8.M();
                        if (changed2 || onClick == empty) {
                            onClick = new ClickHandlerLambda(transform5, profileActions2, (byte) 17);
                            Composer8.j0(onClick);
                        }
                        MenuItems.item(itemText, (Callback) onClick, testTagModifier, false, null, null, Composer8, 6);
                    }
                } else {
                    Composer8.S();
                }
                return unit;
            case 9:
                ClickIndication clickIndication = (ClickIndication) obj5;
                Callback callback = (Callback) obj4;
                ModifierChain modifiers3 = (ModifierChain) obj;
                nv2 Composer9 = (nv2) obj2;
                ((Integer) obj3).getClass();
                modifiers3.getClass();
                // Returns a modifier instead of unit. The Y key opened here is matched by p(false)
                // just before returning.
                Composer9.Y(1375228563);
                Object M3 = Composer9.M();
                // The ClickDebouncer is created once and then reused, so its state lasts beyond a
                // single invocation.
                if (M3 == empty) {
                    M3 = new ClickDebouncer();
                    Composer9.j0(M3);
                }
                ClickDebouncer clickDebouncer = (ClickDebouncer) M3;
                Object M4 = Composer9.M();
                // Uses the value from M when there is one; otherwise it uses a new source from
                // Strings.createSource.
                ButtonContentPadding interactionSource = (ButtonContentPadding) (M4 == empty ? Strings.createSource(Composer9) : M4);
                // The handler capturing the debouncer and callback is rebuilt when h, e or f
                // reports a change, with 1000L among the checked values.
                boolean changed3 = Composer9.h(clickDebouncer) | Composer9.e(1000L) | Composer9.f(callback);
                Object clickValue = Composer9.M();
                if (changed3 || clickValue == empty) {
                    clickValue = new ClickHandlerLambda(clickDebouncer, callback, (byte) 26);
                    Composer9.j0(clickValue);
                }
                Callback onClick2 = (Callback) clickValue;
                // Builds the clickable chain on Modifiers.INSTANCE with true as its enabled
                // argument. The incoming modifiers3 chain is only null-checked.
                ModifierChain clickable = androidx.compose.foundation.b.a(Modifiers.INSTANCE, interactionSource, clickIndication, true, null, onClick2);
                Composer9.p(false);
                return clickable;
            case 10:
                PagerPosition pagerPosition = (PagerPosition) obj5;
                LayoutDirectionValue layoutDirection = (LayoutDirectionValue) obj4;
                // Snap target: the three floats are the fling velocity and two candidate bounds,
                // and the result is always one of those bounds.
                float velocity = ((Float) obj).floatValue();
                float lowerBound = ((Float) obj2).floatValue();
                float upperBound = ((Float) obj3).floatValue();
                boolean forward = PagerMath.isScrollingForward(pagerPosition, velocity);
                // For a horizontal pager in a non-Ltr direction, the forward flag is inverted.
                if (pagerPosition.layoutInfo().orientation != OrientationValue.Vertical && layoutDirection != LayoutDirectionValue.Ltr) {
                    if (!forward) {
                        forward = true;
                    } else {
                        forward = false;
                    }
                }
                int pageSpan = pagerPosition.layoutInfo().pageSpan;
                float offset;
                // A zero page span gives offset 0 instead of dividing by zero.
                if (pageSpan == 0) {
                    offset = 0.0f;
                } else {
                    offset = PagerMath.scrollOffset(pagerPosition) / pageSpan;
                }
                // The fractional part keeps the sign of offset: 2.7 gives 0.7, and -2.7 gives
                // -0.7.
                float fraction = offset - (int) offset;
                ex1 pagerDensity = pagerPosition.density;
                // 0: slow fling, 1: forward fling, 2: backward fling
                if (!(Math.abs(velocity) < pagerDensity.X(400.0f))) {
                    // At or above the speed threshold, positive velocity gives class 1 and
                    // anything else gives class 2.
                    if (velocity > 0.0f) {
                        i = 1;
                    } else {
                        i = 2;
                    }
                }
                if (i == 0) {
                    // Past the halfway point, the forward flag decides: forward returns
                    // upperBound, otherwise lowerBound stays.
                    if (Math.abs(fraction) > 0.5f) {
                        if (forward) {
                            lowerBound = upperBound;
                        }
                    } else {
                        float abs = Math.abs(offset);
                        ex1 pagerDensity2 = pagerPosition.density;
                        SnapPosition snapPosition = SnapDefaults.DEFAULT;
                        // The threshold is min(density value for 56, pageSize / 2) / pageSize; for
                        // example, 150 over a page of 1000 gives 0.15. It is compared with the
                        // whole absolute offset, not the fraction. At or beyond it, upperBound is
                        // returned when not forward. Below it, the bound with the smaller
                        // magnitude wins, with ties going to upperBound; for example, lower -30
                        // and upper 70 return -30.
                        if (abs >= Math.abs(Math.min(pagerDensity2.X(56.0f), pagerPosition.pageSize() / 2.0f) / pagerPosition.pageSize()) ? !forward
                                : !(Math.abs(lowerBound) < Math.abs(upperBound))) {
                            lowerBound = upperBound;
                        }
                    }
                } else if (i != 1) {
                    if (i != 2) {
                        lowerBound = 0.0f;
                    }
                } else {
                    // Class 1 always returns upperBound. Class 2 passes through the branch above
                    // with lowerBound unchanged.
                    lowerBound = upperBound;
                }
                return lowerBound;
            case 11:
                String roundMethod = (String) obj5;
                Task task = (Task) obj4;
                IconScope KPIProgressIcon = (IconScope) obj;
                nv2 Composer10 = (nv2) obj2;
                int intValue9 = ((Integer) obj3).intValue();
                KPIProgressIcon.getClass();
                if (Composer10.P(intValue9 & 1, ((intValue9 & 17) != 16))) {
                    // The icon gets roundMethod and whether the task type is CORRECTIVE_ACTION.
                    boolean corrective = task.getType() == ItemType.CORRECTIVE_ACTION;
                    KpiIcons.progressIcon(roundMethod, corrective, Composer10, 0, 0);
                } else {
                    Composer10.S();
                }
                return unit;
            case 12:
                Callback callback2 = (Callback) obj4;
                Transform transform6 = (Transform) obj5;
                ModifierChain modifiers4 = (ModifierChain) obj;
                nv2 Composer11 = (nv2) obj2;
                ((Integer) obj3).getClass();
                // Reads the constructor's Callback as obj4 and Transform as obj5. It returns the
                // chain transform6 builds, after p(false) matches this Y key.
                Composer11.Y(759876635);
                Object M5 = Composer11.M();
                // The wrapper around callback2 is built only when M gives EMPTY, with no change
                // check on callback2.
                if (M5 == empty) {
                    M5 = UpdatedStateFactory.of(callback2);
                    Composer11.j0(M5);
                }
                StateFlowHolder stateFlowHolder = (StateFlowHolder) M5;
                Object M6 = Composer11.M();
                // Built once: the OffsetAnimation starts from the wrapper's current
                // CardDetailsState and is given a constant second state.
                if (M6 == empty) {
                    CardDetailsState cardDetailsState = (CardDetailsState) stateFlowHolder.getValue();
                    long packed = cardDetailsState.packed;
                    CardDetailsState cardDetailsState2 = new CardDetailsState(4333543705419175690L);
                    ValueConverter converter = Converters.OFFSET;
                    M6 = new OffsetAnimation(cardDetailsState, converter, cardDetailsState2, 8);
                    Composer11.j0(M6);
                }
                OffsetAnimation offsetAnimation = (OffsetAnimation) M6;
                boolean h = Composer11.h(offsetAnimation);
                Object M7 = Composer11.M();
                // The launched block captures the wrapper and the animation and is rebuilt when h
                // reports the animation changed. EffectRunner.launch receives unit as its last
                // argument.
                if (h || M7 == empty) {
                    M7 = new AnimationEffectLambda(stateFlowHolder, offsetAnimation, null, (byte) 2);
                    Composer11.j0(M7);
                }
                EffectRunner.launch((SuspendBlock) M7, Composer11, unit);
                Analytics analytics = offsetAnimation.state;
                boolean changedAnalytics = Composer11.f(analytics);
                Object M8 = Composer11.M();
                if (changedAnalytics || M8 == empty) {
                    M8 = new OffsetLambda(analytics, (byte) 0);
                    Composer11.j0(M8);
                }
                // transform6 turns the offset lambda over the animation's state into the returned
                // chain.
                ModifierChain clickable2 = (ModifierChain) transform6.invoke((Callback) M8);
                Composer11.p(false);
                return clickable2;
            case 13:
                Spannable spannable = (Spannable) obj5;
                ParagraphHolder paragraphHolder = (ParagraphHolder) obj4;
                SpanStyleValue spanStyle = (SpanStyleValue) obj;
                int intValue10 = ((Integer) obj2).intValue();
                int intValue11 = ((Integer) obj3).intValue();
                // Before the font resolver is asked, a missing weight falls back to NORMAL, a
                // missing style to i (0), and a missing synthesis to 65535.
                FontFamilyValue fontFamily = spanStyle.fontFamily;
                FontWeightHolder weightValue = spanStyle.fontWeight;
                FontWeightHolder fontWeight = weightValue == null ? FontWeightHolder.NORMAL : weightValue;
                FontStyleValue fontStyle = spanStyle.fontStyle;
                int style = fontStyle != null ? fontStyle.value : i;
                FontSynthesisValue fontSynthesis = spanStyle.fontSynthesis;
                int synthesis = fontSynthesis != null ? fontSynthesis.value : 65535;
                TextIntrinsics intrinsics = (TextIntrinsics) paragraphHolder.intrinsics;
                ResolvedTypeface resolved = ((FontResolver) intrinsics.fontResolver).resolve(fontFamily, fontWeight, style, synthesis);
                Typeface typeface2;
                if (!(resolved instanceof ResolvedTypeface)) {
                    TypefaceLink previous = intrinsics.resolvedTypefaces;
                    Object value3 = (intrinsics.resolvedTypefaces = new TypefaceLink(resolved, previous)).value;
                    value3.getClass();
                    typeface2 = (Typeface) value3;
                } else {
                    Object typefaceValue = resolved.value;
                    typefaceValue.getClass();
                    typeface2 = (Typeface) typefaceValue;
                }
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the span covers [intValue10,
                // intValue11) and does not expand when text is inserted at either edge.
                spannable.setSpan(new TypefaceSpanCompat(typeface2, (byte) 1), intValue10, intValue11, 33);
                return unit;
            default:
                // Reached for every kind outside 0 to 13. It returns a pointer-input modifier and
                // closes its Y key with p(false).
                EntryBuilder onEntryClick = (EntryBuilder) obj5;
                ButtonContentPadding contentPadding = (ButtonContentPadding) obj4;
                ModifierChain $this$combinedClickable = (ModifierChain) obj;
                nv2 Composer12 = (nv2) obj2;
                ((Integer) obj3).getClass();
                Composer12.Y(-102778667);
                Object M10 = Composer12.M();
                // The effect scope and the mutable state, which starts at null, are each created
                // once and reused.
                if (M10 == empty) {
                    M10 = EffectRunner.scope(Composer12);
                    Composer12.j0(M10);
                }
                EffectScope effectScope = (EffectScope) M10;
                Object M11 = Composer12.M();
                if (M11 == empty) {
                    M11 = StateFlowFactory.mutableOf(null);
                    Composer12.j0(M11);
                }
                xj4 mutableState2 = (xj4) M11;
                xj4 c = StateFlowFactory.remembered(onEntryClick, Composer12);
                boolean changed4 = Composer12.f(contentPadding);
                Object M12 = Composer12.M();
                // The dispose lambda over mutableState2 and contentPadding is rebuilt when
                // contentPadding changes. It is passed to EffectRunner.dispose with contentPadding
                // as its first argument.
                if (changed4 || M12 == empty) {
                    M12 = new DisposeLambda(mutableState2, contentPadding, (byte) 21);
                    Composer12.j0(M12);
                }
                EffectRunner.dispose(contentPadding, (Transform) M12, Composer12);
                // The pointer handler captures the scope, the state, the padding and c, the holder
                // returned by StateFlowFactory.remembered for onEntryClick. It is rebuilt if any
                // checked value changes.
                boolean changed5 = Composer12.h(effectScope) | Composer12.f(contentPadding) | Composer12.f(c);
                Object M13 = Composer12.M();
                if (changed5 || M13 == empty) {
                    M13 = new PointerHandlerLambda(effectScope, mutableState2, contentPadding, c);
                    Composer12.j0(M13);
                }
                // The handler is attached to the plain Modifiers.INSTANCE chain, not to the
                // incoming combinedClickable chain.
                ModifierChain $this$clip = PointerModifiers.pointerInput(modifiers, contentPadding, (PointerInputEventHandler) M13);
                Composer12.p(false);
                return $this$clip;
        }
    }
}
