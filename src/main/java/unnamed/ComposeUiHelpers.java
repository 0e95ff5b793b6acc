/*
 * Builds the row cards of a task and checklist list in Jetpack Compose, together with a few
 * reflection and packed-offset helpers. Each card composable draws its parts in a fixed order: a
 * chips box, then a title, then caption or content lines, then an action row. The action row
 * starts with a divider and then lays out a check icon, the main content and an optional badge.
 * Every composable follows the same runtime protocol. It opens a restart group and folds a
 * per-argument change field into a bitmask, then either runs its body or skips to the group end.
 * Last, it attaches an updater that holds its arguments, so the runtime can call it again on its
 * own.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AndroidComposeView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public abstract class ComposeUiHelpers {

    /**
     * Builds a signature-entry card: a chips box, a title with countText as the highlight, the
     * caller's pageContent, and an action row. The action row's label lambda renders
     * centerButtonLabel, and its footer badge is added only when the entry is not in the
     * life-safety category.
     */
    public static final void PageScaffold(ModifierScope modifier, SignatureEntry item, String countText, boolean isLifeSafetyCategory, String centerButtonLabel, ComposableFunction pageContent, Composer composer, int changed) {
        composer.startRestartGroup(-1746546827);
        int dirty;
        // Each argument owns a 3-bit field in changed, with the first at bits 1-3. A zero field
        // means the caller did not know, so the composer is asked; 4 marks the argument changed
        // and 2 marks it unchanged.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // Caller bit 0x40 selects an identity check (changedInstance) over an equality check
            // for the item field.
            dirty |= ((changed & 0x40) == 0 ? composer.changed(item) : composer.changedInstance(item)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(countText) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(isLifeSafetyCategory) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(centerButtonLabel) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(pageContent) ? 131072 : 65536;
        }
        // 0x12493 keeps bit 0 and the low bit of each of the six fields, and 74898 is 0x12492. The
        // body is skipped only when all six arguments report unchanged and the force bit 0 is
        // clear.
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            ArrayList arrayList = item.stages;
            // This is true only when stages is non-null and its first element is non-null, so an
            // empty list gives false. It then reserves the 40 dp end gap in both the chips box and
            // the title.
            boolean rightIconVisible = (arrayList != null ? CollectionsKt.firstOrNull(arrayList) : null) != null;
            // The changed value 48 fills the content field so it is not compared. changed2 value 4
            // defaults the trailing slot to null.
            BoxedContent(rightIconVisible, DetailCardSlots.signatureChips, null, composer, 48, 4);
            // The shift `dirty >> 3 & 0x70` moves countText's field from bits 7-9 into bits 4-6,
            // the highlight slot of TitledText. The title field is passed as 0, so TitledText
            // checks the title itself.
            TitledText(item.title, countText, rightIconVisible, composer, dirty >> 3 & 0x70, 0);
            int i2 = dirty & 0xe;
            // Passes modifier's field in bits 1-3 and pageContent's field, shifted from bits 16-18
            // down to 4-6, as the lambda's own flags.
            pageContent.invoke(modifier, composer, dirty >> 12 & 0x70 | i2);
            // changed2 value 2 marks selectFlag as defaulted, so ActionRow replaces the false
            // given here with true and draws the check icon in the neutral color. The value 0xc30
            // fills the isSelected and selectionAction fields so they are not compared.
            ActionRow(modifier, false, false, ComposableLambdas.remember(-322070915, new ComposeLambdaRenderer(centerButtonLabel, (byte) 8), composer), !isLifeSafetyCategory ? DetailCardSlots.signatureFooter : null, composer, i2 | 0xc30, 2);
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope gets an updater holding every argument and the original changed flags,
        // which lets the runtime re-invoke this card directly.
        ScopeUpdater scopeQ = composer.endRestartGroup();
        if (scopeQ != null) {
            scopeQ.updateBlock = new PageRowUpdater(modifier, item, countText, isLifeSafetyCategory, centerButtonLabel, pageContent, changed, (byte) 5);
        }
    }

    /**
     * Shows a pill label chosen by the template's ordinal. Ordinal 0 uses the primary string and
     * colors, ordinal 1 uses the secondary ones, and any other ordinal throws through
     * Registry.noBranchMatched.
     */
    public static final void CompositeIndicator(ChecklistTemplate template, Composer composer, int changed) {
        composer.startRestartGroup(-1082744907);
        // The change check is keyed on the ordinal rather than the enum object.
        int dirty = (composer.changed(template.ordinal()) ? 4 : 2) | changed;
        // With only one field, `(dirty & 3) != 2` is false only when the ordinal is unchanged and
        // bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            int ordinal = template.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw Registry.noBranchMatched(-1135767669, composer, false);
                }
                composer.startReplaceGroup(-1135758964);
                // changed2 value 24 sets bits 8 and 16, so PillText falls back to its 10 sp size
                // and pillWeight.
                PillText(Resources2.string(2131755260, composer), ColorPalette.templateSecondaryText, ColorPalette.templateSecondaryBackground, 0L, null, composer, 0, 24);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1135766167);
                PillText(Resources2.string(2131755258, composer), ColorPalette.templatePrimaryText, ColorPalette.templatePrimaryBackground, 0L, null, composer, 0, 24);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scopeQ = composer.endRestartGroup();
        if (scopeQ != null) {
            scopeQ.updateBlock = new StatusLabelUpdater(template, changed, (byte) 14);
        }
    }

    /**
     * Builds a checklist card: chips box, title, an optional "last completed by" caption, an
     * optional count with progress bar, and an action row.
     */
    public static final void TaskCountCard(ModifierScope modifier, ChecklistTask template, String countText, Composer composer, int changed) {
        // Both counts are read before the restart group opens, so they reflect the template as
        // passed to this call.
        int totalCount = template.totalCount;
        int completedCount = template.completedCount;
        composer.startRestartGroup(-851424558);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(template) : composer.changedInstance(template)) ? 32 : 16;
        }
        // Same per-argument folding as above for countText, which is the third field at bits 7-9.
        int i = (changed & 0x180) == 0 ? dirty | (composer.changed(countText) ? 256 : 128) : dirty;
        // 0x93 keeps bit 0 and the low bits of the three fields, and 146 is 0x92, which means all
        // three are unchanged.
        if (composer.shouldExecute(i & 1, (i & 0x93) != 146)) {
            List stages = template.getStages();
            String lastCompleted = null;
            boolean hasStage = (stages != null ? CollectionsKt.firstOrNull(stages) : null) != null;
            ComposableFunction trailing = ComposableLambdas.remember(837278725, new ChecklistTaskLambda(template, (byte) 0), composer);
            // The value 432 (0x1b0) fills the content and trailing fields. The hasStage field is
            // left zero so BoxedContent compares it itself.
            BoxedContent(hasStage, DetailCardSlots.checklistChips, trailing, composer, 432, 0);
            // changed2 value 4 defaults reserveEnd, which leaves the title with no end gap
            // whatever the third argument is.
            TitledText(template.getTitle(), countText, false, composer, i >> 3 & 0x70, 4);
            String lastCompletedBy = template.lastCompletedBy;
            // lastCompleted stays null unless lastCompletedBy is both non-null and non-blank, and
            // only then is a caption emitted.
            if (lastCompletedBy != null && !StringContains.isBlank(lastCompletedBy)) {
                lastCompleted = lastCompletedBy;
            }
            if (lastCompleted == null) {
                // The empty replace groups keep the group structure stable when a branch emits
                // nothing.
                composer.startReplaceGroup(1288345278);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1288345279);
                SmallCaption(Resources2.formattedString(2131755846, new Object[]{lastCompleted}, composer), false, composer, 0, 2);
                composer.end(false);
            }
            // Progress appears only when both counts are positive. For example, 0 of 5 shows
            // nothing, while 3 of 5 shows the count text and bar.
            if (completedCount > 0 && totalCount > 0) {
                composer.startReplaceGroup(1288492560);
                CountTextWithTrash(completedCount, totalCount, composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1288584816);
                composer.end(false);
            }
            // selectFlag is true only when a completion time exists, and isSelected drives the
            // icon color. The value 0x6c00 fills the selectionAction and badge fields.
            ActionRow(modifier, template.isCompleted(), template.getCompletedAt() != null, ComposableLambdas.remember(-140024870, new ChecklistTaskLambda(template, (byte) 1), composer), DetailCardSlots.checklistFooter, composer, i & 0xe | 0x6c00, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scopeQ = composer.endRestartGroup();
        if (scopeQ != null) {
            scopeQ.updateBlock = new CountSummaryUpdater(modifier, template, countText, changed, (byte) 19);
        }
    }

    /**
     * Builds a corrective-action card whose captions come from a list assembled here and then
     * drawn line by line below the title.
     */
    public static final void RowDetailSection(ModifierScope modifier, CorrectiveActionTask item, String subtitleOverride, Composer composer, int changed) {
        String assignee = item.assignee;
        String nextEntry = item.detailText;
        composer.startRestartGroup(-783572596);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(item) : composer.changedInstance(item)) ? 32 : 16;
        }
        int i = (changed & 0x180) == 0 ? dirty | (composer.changed(subtitleOverride) ? 256 : 128) : dirty;
        if (composer.shouldExecute(i & 1, (i & 0x93) != 146)) {
            // changed2 value 1 defaults reserveEnd to false. Both chip slots are remembered
            // lambdas that capture the item.
            BoxedContent(false, ComposableLambdas.remember(989558368, new DetailSectionLambda(item, (byte) 2), composer), ComposableLambdas.remember(-1281909377, new DetailSectionLambda(item, (byte) 3), composer), composer, 432, 1);
            TitledText(item.title, subtitleOverride, false, composer, i >> 3 & 0x70, 4);
            composer.startReplaceGroup(-1393962212);
            ListBuilder parts = CollectionSizes.newListBuilder();
            // The assignee line wins only when the item is assigned and the assignee is non-blank.
            // Otherwise the trimmed description is used if it is not blank.
            if (item.assigned && assignee != null && !StringContains.isBlank(assignee)) {
                composer.startReplaceGroup(-2056493035);
                parts.add(Resources2.formattedString(2131755845, new Object[]{assignee}, composer));
                composer.end(false);
            } else {
                composer.startReplaceGroup(-2056321419);
                composer.end(false);
                String clean = StringContains.trim(item.description).toString();
                if (StringContains.isBlank(clean)) {
                    clean = null;
                }
                if (clean != null) {
                    parts.add(clean);
                }
            }
            if (!StringContains.isBlank(nextEntry)) {
                composer.startReplaceGroup(-2056248259);
                Integer count = item.detailCount;
                int resourceId;
                if (count != null) {
                    // A null detailCount is treated as 0, which suppresses the count suffix.
                    resourceId = count;
                } else {
                    resourceId = 0;
                }
                if (resourceId > 0) {
                    composer.startReplaceGroup(-2056145928);
                    // With a positive count, the detail text is formatted together with the count;
                    // for example, text "x" with count 3 uses both as arguments.
                    nextEntry = Resources2.formattedString(2131755462, new Object[]{nextEntry, resourceId}, composer);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-2144532721);
                    composer.end(false);
                }
                // The detail line is always added last, after the assignee or description line.
                parts.add(nextEntry);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-2055969569);
                composer.end(false);
            }
            ListBuilder subtitle = CollectionSizes.buildList(parts);
            composer.end(false);
            composer.startReplaceGroup(-1393936292);
            ListIterator it = subtitle.listIterator(0);
            int i2 = 0;
            // Captions are drawn in list order. Only the first one gets the 8 dp top spacer,
            // because later ones are passed hideSeparator = true.
            while (it.hasNext()) {
                Object next = it.next();
                int index = i2 + 1;
                // The index goes negative only after more than Integer.MAX_VALUE elements, and in
                // that case the code throws.
                if (i2 < 0) {
                    CollectionSizes.throwIndexOverflow();
                    throw null;
                }
                SmallCaption((String) next, i2 > 0, composer, 0, 0);
                i2 = index;
            }
            composer.end(false);
            boolean selected = item.completed;
            boolean hasCompletion = item.completedAt != null;
            ComposableFunction content = ComposableLambdas.remember(2007911572, new DetailSectionLambda(item, (byte) 0), composer);
            ComposableFunction trailing = null;
            // Items with Category.NONE get no trailing badge. Any other category gets a remembered
            // badge lambda.
            if (item.category == Category.NONE) {
                composer.startReplaceGroup(-261970543);
            } else {
                composer.startReplaceGroup(-1393923601);
                trailing = ComposableLambdas.remember(-1653030961, new DetailSectionLambda(item, (byte) 1), composer);
            }
            composer.end(false);
            // The value 0xc00 fills the selectionAction field. Because changed2 is 0, selectFlag
            // and trailing are used exactly as passed.
            ActionRow(modifier, selected, hasCompletion, content, trailing, composer, i & 0xe | 0xc00, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scopeQ = composer.endRestartGroup();
        if (scopeQ != null) {
            // Uses the same updater class as TaskCountCard but with tag 18, which tells the two
            // call sites apart.
            scopeQ.updateBlock = new CountSummaryUpdater(modifier, item, subtitleOverride, changed, (byte) 18);
        }
    }

    /**
     * Draws one 12 sp caption with an 18 sp line height in the caption color. An 8 dp spacer is
     * placed first unless hideSeparator is true.
     */
    public static final void SmallCaption(String text, boolean hideSeparator, Composer composer, int changed, int changed2) {
        composer.startRestartGroup(-1744302387);
        // The text field is always compared here, whatever the caller's bits are.
        int dirty = changed | (composer.changed(text) ? 4 : 2);
        // changed2 bit 2 means hideSeparator was omitted. Its field is then marked static, and it
        // is reset to false inside the body.
        int separatorDefault = changed2 & 2;
        int j;
        if (separatorDefault != 0) {
            j = dirty | 0x30;
        } else {
            j = dirty | (composer.changed(hideSeparator) ? 32 : 16);
        }
        // The skip check keeps only bit 0, bit 1 and bit 4, so it skips when both fields report
        // unchanged.
        if (composer.shouldExecute(j & 1, (j & 0x13) != 18)) {
            if (separatorDefault != 0) {
                hideSeparator = false;
            }
            if (!hideSeparator) {
                composer.startReplaceGroup(-1237345535);
                Spacers.vertical(8.0F, null, composer, 6);
            } else {
                composer.startReplaceGroup(297013301);
            }
            composer.end(false);
            long fontSize = LanguageDropdownComposables.packInt(12);
            long lineHeight = LanguageDropdownComposables.packInt(18);
            long color = ColorPalette.captionText;
            TextLabel.text(text, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, null,
                    new TextStyleConfig(color, fontSize, null, null, 0L, 0, lineHeight, null, 16646140), composer, j & 0xe, 24960, 110590);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scopeQ = composer.endRestartGroup();
        if (scopeQ != null) {
            scopeQ.updateBlock = new ColoredTextUpdater(changed, changed2, text, hideSeparator);
        }
    }

    /**
     * Draws the title in 16 sp titleWeight with a 22 sp line height after a 12 dp top spacer. When
     * highlight is non-null the text goes through HighlightedText, otherwise it is plain text.
     */
    public static final void TitledText(String title, String highlight, boolean reserveEnd, Composer composer, int changed, int changed2) {
        composer.startRestartGroup(-1142476219);
        int j;
        if ((changed & 6) == 0) {
            j = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            j = changed;
        }
        if ((changed & 0x30) == 0) {
            j |= composer.changed(highlight) ? 32 : 16;
        }
        // changed2 bit 4 defaults reserveEnd, and the body then forces it to false.
        int reserveDefault = changed2 & 4;
        if (reserveDefault != 0) {
            j |= 0x180;
        } else if ((changed & 0x180) == 0) {
            j |= composer.changed(reserveEnd) ? 256 : 128;
        }
        if (composer.shouldExecute(j & 1, (j & 0x93) != 146)) {
            if (reserveDefault != 0) {
                reserveEnd = false;
            }
            // Uses the same 40 dp end gap that BoxedContent reserves, so the title and the chips
            // box both give up that width together.
            float endPadding = reserveEnd ? 40.0F : 0.0F;
            Modifier2 padded = PaddingModifiers.padding(ModifierCompanion.EMPTY, 0.0F, 0.0F, endPadding, 0.0F, 11);
            long fontSize = LanguageDropdownComposables.packInt(16);
            TextWeight weight = TextWeight.titleWeight;
            long lineHeight = LanguageDropdownComposables.packInt(22);
            long color = ColorPalette.titleText;
            TextStyleConfig style = new TextStyleConfig(color, fontSize, weight, null, 0L, 0, lineHeight, null, 16646136);
            Spacers.vertical(12.0F, null, composer, 6);
            if (highlight != null) {
                composer.startReplaceGroup(2107133787);
                // `j & 0x7e` passes the title and highlight fields straight through to the
                // highlighted drawer.
                HighlightedText.draw(title, highlight, padded, 0L, 0L, style, composer, j & 0x7e);
                composer.end(false);
            } else {
                composer.startReplaceGroup(2107242039);
                TextLabel.text(title, padded, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, j & 0xe, 0, 131068);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scopeQ = composer.endRestartGroup();
        if (scopeQ != null) {
            scopeQ.updateBlock = new TitledTextUpdater(title, highlight, reserveEnd, changed, changed2);
        }
    }

    /**
     * Draws a 14 dp spacer, a 1 dp divider and a 12 dp spacer, then a vertically centered row. The
     * row holds an optional 16 dp check icon, an inner row with selectionAction, and an optional
     * badge after an 8 dp gap.
     */
    public static final void ActionRow(ModifierScope modifier, boolean isSelected, boolean selectFlag, ComposableFunction selectionAction, ComposableFunction badgeContent, Composer composer, int changed, int changed2) {
        composer.startRestartGroup(-1907305537);
        int j;
        // The modifier argument has no field check here. isSelected occupies bits 4-6.
        if ((changed & 0x30) == 0) {
            j = (composer.changed(isSelected) ? 32 : 16) | changed;
        } else {
            j = changed;
        }
        // changed2 bit 2 defaults selectFlag to true, and bit 8 defaults the badge to null.
        int checkDefault = changed2 & 2;
        if (checkDefault != 0) {
            j |= 0x180;
        } else if ((changed & 0x180) == 0) {
            j |= composer.changed(selectFlag) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            j |= composer.changedInstance(selectionAction) ? 2048 : 1024;
        }
        int badgeDefault = changed2 & 8;
        ComposableFunction badge;
        if (badgeDefault != 0) {
            j |= 0x6000;
            badge = badgeContent;
        } else if ((changed & 0x6000) == 0) {
            badge = badgeContent;
            j |= composer.changedInstance(badgeContent) ? 16384 : 8192;
        } else {
            badge = badgeContent;
        }
        // 0x2491 keeps bit 0 and the low bits of the isSelected, selectFlag, selectionAction and
        // badge fields, and 9360 is 0x2490, which means all four are unchanged.
        if (composer.shouldExecute(j & 1, (j & 0x2491) != 9360)) {
            if (checkDefault != 0) {
                selectFlag = true;
            }
            if (badgeDefault != 0) {
                badge = null;
            }
            Spacers.vertical(14.0F, null, composer, 6);
            Dividers.horizontal(null, 1.0F, ColorPalette.divider, composer, 48, 1);
            Spacers.vertical(12.0F, null, composer, 6);
            ModifierCompanion base = ModifierCompanion.EMPTY;
            Modifier2 matchParentHeight = androidx.compose.foundation.layout.b.d(base, 1.0F);
            VerticalAlignment centerVertically = FieldStateFormatter.verticalCenter;
            HorizontalArrangement alignVertical = Arrangements.start;
            RowMeasurePolicy density = RowPolicies.rowMeasurePolicy(alignVertical, centerVertically, composer, 48);
            int viewportWidth = Long.hashCode(composer.compoundKeyHash);
            LocalsMap mouseX = composer.currentLocals();
            Modifier2 mouseY = ModifierMaterializer.materialize(composer, matchParentHeight);
            // The layout node is created on first insertion and reused otherwise. The measure
            // policy, locals and key hash must be set before commit, and the modifier afterwards,
            // all inside the reusable-node group that end(true) closes.
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = LayoutNode.W0;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = CameraCompatHelper.CAMERA_FLAG_21;
            NodeUpdates.set(setPolicy, composer, density);
            NodeSetter setLocals = CameraCompatHelper.CAMERA_FLAG_20;
            NodeUpdates.set(setLocals, composer, mouseX);
            Integer keyHash = viewportWidth;
            NodeSetter setKeyHash = CameraCompatHelper.CAMERA_FLAG_22;
            NodeUpdates.set(setKeyHash, composer, keyHash);
            NodeUpdates.commit(composer);
            NodeSetter setModifier = CameraCompatHelper.CAMERA_FLAG_19;
            NodeUpdates.set(setModifier, composer, mouseY);
            if (selectFlag) {
                composer.startReplaceGroup(622357766);
                Modifier2 modifier2 = androidx.compose.foundation.layout.b.m(base, 16.0F);
                // The icon uses the accent color when selected and the neutral color otherwise.
                IconView.show(Painters.load(2131230844, 6, composer), null, modifier2, isSelected ? ColorPalette.accent : ColorPalette.neutral, composer, 432, 0);
                Spacers.horizontal(6.0F, null, composer, 6, 2);
                composer.end(false);
            } else {
                composer.startReplaceGroup(622666247);
                composer.end(false);
            }
            ScaleTransform rowScope = ScaleTransform.INSTANCE;
            Modifier2 matchParentHeight3 = rowScope.apply(base);
            RowMeasurePolicy density2 = RowPolicies.rowMeasurePolicy(alignVertical, centerVertically, composer, 48);
            int viewportWidth2 = Long.hashCode(composer.compoundKeyHash);
            LocalsMap mouseX2 = composer.currentLocals();
            Modifier2 mouseY2 = ModifierMaterializer.materialize(composer, matchParentHeight3);
            // The inner row repeats the same node protocol as the outer row, and its content
            // lambda runs inside the row's scope.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setPolicy, composer, density2);
            NodeUpdates.set(setLocals, composer, mouseX2);
            SlotRenderer.renderSlot(viewportWidth2, composer, setKeyHash, composer);
            NodeUpdates.set(setModifier, composer, mouseY2);
            // `j >> 6 & 0x70` moves selectionAction's field from bits 10-12 into the lambda's
            // second slot, and 6 marks the scope argument static.
            selectionAction.invoke(rowScope, composer, 6 | j >> 6 & 0x70);
            // Closes the inner row node. The end(true) at the end of the body closes the outer
            // row.
            composer.end(true);
            if (badge != null) {
                composer.startReplaceGroup(622798183);
                Spacers.horizontal(8.0F, null, composer, 6, 2);
                badge.invoke(rowScope, composer, 6 | j >> 9 & 0x70);
                composer.end(false);
            } else {
                composer.startReplaceGroup(622859687);
                composer.end(false);
            }
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scopeQ = composer.endRestartGroup();
        if (scopeQ != null) {
            // The updater receives selectFlag and badge after default substitution, together with
            // the original flag words.
            scopeQ.updateBlock = new ActionRowUpdater(modifier, isSelected, selectFlag, selectionAction, badge, changed, changed2);
        }
    }

    /**
     * Draws 12 sp text with a 16 sp line height, in the accent color when highlighted and the
     * muted color otherwise.
     */
    public static final void DividerLabel(String text, boolean highlighted, Composer composer, int changed) {
        composer.startRestartGroup(-824565827);
        int j = changed | (composer.changed(text) ? 4 : 2);
        if ((changed & 0x30) == 0) {
            j |= composer.changed(highlighted) ? 32 : 16;
        }
        if (composer.shouldExecute(j & 1, (j & 0x13) != 18)) {
            long fontSize = LanguageDropdownComposables.packInt(12);
            long lineHeight = LanguageDropdownComposables.packInt(16);
            long color = highlighted ? ColorPalette.accent : ColorPalette.mutedText;
            TextLabel.text(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    new TextStyleConfig(color, fontSize, null, null, 0L, 0, lineHeight, null, 16646140), composer, j & 0xe, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scopeQ = composer.endRestartGroup();
        if (scopeQ != null) {
            scopeQ.updateBlock = new ColoredTextUpdater(changed, text, highlighted);
        }
    }

    /**
     * Takes only a flags word and draws a fixed resource string followed by " →" in 12 sp
     * linkWeight and the link color.
     */
    public static final void SectionHeader(int i, Composer composer) {
        composer.startRestartGroup(-874667298);
        // The body runs whenever i is non-zero, and it skips when i is 0.
        if (composer.shouldExecute(i & 1, i != 0)) {
            String nextEntry = StringUtil.concat(Resources2.string(2131755844, composer), " \u2192");
            long fontSize = LanguageDropdownComposables.packInt(12);
            TextWeight weight = TextWeight.linkWeight;
            long color = ColorPalette.linkText;
            TextLabel.text(nextEntry, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    new TextStyleConfig(color, fontSize, weight, null, 0L, 0, 0L, null, 16777208), composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scopeQ = composer.endRestartGroup();
        if (scopeQ != null) {
            scopeQ.updateBlock = new ArrowLabelUpdater(i);
        }
    }

    /**
     * Lays out a full-width row with a 40 dp end gap when reserveEnd is true. Its first flow row
     * holds content with 6 dp spacing. When a trailing slot is given, it follows after an 8 dp gap
     * in a second flow row that uses trailingAlignment.
     */
    public static final void BoxedContent(boolean reserveEnd, ComposableFunction content, ComposableFunction trailing, Composer composer, int changed, int changed2) {
        composer.startRestartGroup(-459436398);
        // changed2 bit 1 defaults reserveEnd to false, and bit 4 defaults the trailing slot to
        // null.
        int reserveDefault = changed2 & 1;
        int m;
        if (reserveDefault != 0) {
            m = changed | 6;
        } else if ((changed & 6) == 0) {
            m = (composer.changed(reserveEnd) ? 4 : 2) | changed;
        } else {
            m = changed;
        }
        if ((changed & 0x30) == 0) {
            m |= composer.changedInstance(content) ? 32 : 16;
        }
        int trailingDefault = changed2 & 4;
        ComposableFunction trailingContent;
        if (trailingDefault != 0) {
            m |= 0x180;
            trailingContent = trailing;
        } else if ((changed & 0x180) == 0) {
            trailingContent = trailing;
            m |= composer.changedInstance(trailing) ? 256 : 128;
        } else {
            trailingContent = trailing;
        }
        if (composer.shouldExecute(m & 1, (m & 0x93) != 146)) {
            if (reserveDefault != 0) {
                reserveEnd = false;
            }
            if (trailingDefault != 0) {
                trailingContent = null;
            }
            Modifier2 align = PaddingModifiers.padding(androidx.compose.foundation.layout.b.d(ModifierCompanion.EMPTY, 1.0F), 0.0F, 0.0F, reserveEnd ? 40.0F : 0.0F, 0.0F, 11);
            VerticalAlignment centerVertically = FieldStateFormatter.verticalCenter;
            RowMeasurePolicy density = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
            int viewportWidth = Long.hashCode(composer.compoundKeyHash);
            LocalsMap mouseX = composer.currentLocals();
            Modifier2 mouseY = ModifierMaterializer.materialize(composer, align);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.W0);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(CameraCompatHelper.CAMERA_FLAG_21, composer, density);
            NodeUpdates.set(CameraCompatHelper.CAMERA_FLAG_20, composer, mouseX);
            Integer keyHash = viewportWidth;
            NodeUpdates.set(CameraCompatHelper.CAMERA_FLAG_22, composer, keyHash);
            NodeUpdates.commit(composer);
            // `m << 15 & 0x380000` moves content's field from bits 4-6 up to bits 19-21, which is
            // the content slot of FlowRows.layout.
            FlowRows.layout(StringUtil.setModifierAndWeight(composer, mouseY, CameraCompatHelper.CAMERA_FLAG_19, 1.0F, true), new StrokeSpec(6.0F, true, new CoroutineErrors((byte) 1)),
                    new StrokeSpec(6.0F, true, new CoroutineErrors((byte) 1)), null, 0, 0, content, composer, m << 15 & 0x380000 | 0x1b0, 56);
            if (trailingContent != null) {
                composer.startReplaceGroup(1157296239);
                Spacers.horizontal(8.0F, null, composer, 6, 2);
                HorizontalAlignment chipCorner = FieldStateFormatter.trailingAlignment;
                // For the trailing flow row the shift is 12, because its field sits one slot
                // higher, at bits 7-9.
                FlowRows.layout(null, new StrokeSpec(6.0F, true, new ChipShape(chipCorner, (byte) 2)), new StrokeSpec(6.0F, true, new CoroutineErrors((byte) 1)), null, 0, 0,
                        trailingContent, composer, m << 12 & 0x380000 | 0x1b0, 57);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1157547060);
                composer.end(false);
            }
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scopeQ = composer.endRestartGroup();
        if (scopeQ != null) {
            // The updater gets the resolved reserveEnd and trailing values so a re-invocation
            // draws the same layout.
            scopeQ.updateBlock = new TitledTextUpdater(reserveEnd, content, trailingContent, changed, changed2);
        }
    }

    /**
     * Shows a pill in the empty-state colors. When changed2 bit 1 marks title as omitted, the
     * title comes from a string resource.
     */
    public static final void EmptyState(int changed, int changed2, Composer composer, String title) {
        composer.startRestartGroup(-545445362);
        // The parentheses group before `? :`, so a defaulted title is never compared and its field
        // is set to 2.
        int j = ((changed2 & 1) == 0 && composer.changed(title) ? 4 : 2) | changed;
        if (composer.shouldExecute(j & 1, (j & 3) != 2)) {
            composer.startDefaults();
            // On a forced restart with valid defaults, the defaults group is skipped and the title
            // from the previous run is kept.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((changed2 & 1) != 0) {
                    j &= ~0xe;
                }
            } else if ((changed2 & 1) != 0) {
                title = Resources2.string(2131755213, composer);
                // Clearing the title field makes PillText compare the newly resolved title itself.
                j &= ~0xe;
            }
            composer.endDefaults();
            PillText(title, ColorPalette.emptyText, ColorPalette.emptyBackground, 0L, null, composer, j & 0xe, 24);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scopeQ = composer.endRestartGroup();
        if (scopeQ != null) {
            scopeQ.updateBlock = new TextLabelUpdater(title, changed, changed2, (byte) 5);
        }
    }

    /**
     * Draws a 6 dp rounded dot and an 11 sp label in one color chosen by the category's ordinal.
     * Ordinal 1 uses the accent color, ordinal 3 the alert color, and every other ordinal the
     * neutral color.
     */
    public static final void RowPriorityBadge(Category category, Composer composer, int changed) {
        composer.startRestartGroup(1990130182);
        int i = changed | (composer.changed(category.ordinal()) ? 4 : 2);
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            int ordinal = category.ordinal();
            long color = ordinal != 1 ? ordinal != 3 ? ColorPalette.statusNeutral : ColorPalette.statusAlert : ColorPalette.statusAccent;
            VerticalAlignment centerVertically = FieldStateFormatter.verticalCenter;
            RowMeasurePolicy density = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
            int viewportWidth = Long.hashCode(composer.compoundKeyHash);
            LocalsMap mouseX = composer.currentLocals();
            ModifierCompanion base = ModifierCompanion.EMPTY;
            Modifier2 mouseY = ModifierMaterializer.materialize(composer, base);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.W0);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(CameraCompatHelper.CAMERA_FLAG_21, composer, density);
            NodeUpdates.set(CameraCompatHelper.CAMERA_FLAG_20, composer, mouseX);
            Integer keyHash = viewportWidth;
            NodeUpdates.set(CameraCompatHelper.CAMERA_FLAG_22, composer, keyHash);
            NodeUpdates.commit(composer);
            NodeUpdates.set(CameraCompatHelper.CAMERA_FLAG_19, composer, mouseY);
            Boxes.empty(Backgrounds.apply(NotificationsScreenKt.applyShape(androidx.compose.foundation.layout.b.m(base, 6.0F), RoundedShapes.of(2.0F)), color, RectangleShapes.INSTANCE), composer, 0);
            Spacers.horizontal(5.0F, null, composer, 6, 2);
            int labelOrdinal = category.ordinal();
            String nextEntry;
            // Ordinals 0 to 3 each map to their own string. Any other ordinal throws through
            // Registry.noBranchMatched.
            if (labelOrdinal != 0) {
                if (labelOrdinal != 1) {
                    if (labelOrdinal != 2) {
                        if (labelOrdinal != 3) {
                            throw Registry.noBranchMatched(-11139581, composer, false);
                        }
                        nextEntry = Registry.groupedString(composer, -11128547, 2131755478, composer, false);
                    } else {
                        nextEntry = Registry.groupedString(composer, -11131841, 2131755480, composer, false);
                    }
                } else {
                    nextEntry = Registry.groupedString(composer, -11135108, 2131755479, composer, false);
                }
            } else {
                nextEntry = Registry.groupedString(composer, -11138307, 2131755481, composer, false);
            }
            long fontSize = LanguageDropdownComposables.packInt(11);
            TextStyleConfig style = new TextStyleConfig(color, fontSize, null, null, 0L, 0, 0L, null, 16777212);
            TextLabel.text(nextEntry, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131070);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scopeQ = composer.endRestartGroup();
        if (scopeQ != null) {
            scopeQ.updateBlock = new StatusLabelUpdater(category, changed, (byte) 15);
        }
    }

    /**
     * Shows "done of total" text and a full-width 4 dp rounded progress bar. Here size is the
     * completed count and hideBack is the total, as passed by TaskCountCard.
     */
    public static final void CountTextWithTrash(int size, int hideBack, Composer composer, int changed) {
        composer.startRestartGroup(-1742821973);
        int i = changed | (composer.changed(size) ? 4 : 2) | (composer.changed(hideBack) ? 32 : 16);
        if (composer.shouldExecute(i & 1, (i & 0x13) != 18)) {
            Spacers.vertical(12.0F, null, composer, 6);
            // The plural form is chosen by the total, and both counts are given as format
            // arguments. For example, 3 of 5 picks the form for 5.
            String label = Resources2.pluralString(2131623942, hideBack, new Object[]{size, hideBack}, composer);
            long fontSize = LanguageDropdownComposables.packInt(11);
            long color = ColorPalette.countText;
            TextLabel.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    new TextStyleConfig(color, fontSize, null, null, 0L, 0, 0L, null, 16777212), composer, 0, 0, 131070);
            Spacers.vertical(12.0F, null, composer, 6);
            Modifier2 chainClipping = NotificationsScreenKt.applyShape(androidx.compose.foundation.layout.b.e(androidx.compose.foundation.layout.b.d(ModifierCompanion.EMPTY, 1.0F),
                    4.0F), RoundedShapes.of(4.0F));
            long barColor = ColorPalette.neutral;
            long trackColor = ColorPalette.progressTrack;
            // This is true when either count's field reports changed. The non-short-circuit `|`
            // still evaluates both tests.
            boolean selected = (i & 0xe) == 4 | (i & 0x70) == 32;
            Object nextEntry = composer.rememberedValue();
            EmptyMarker composeResourceEmptyValue = ComposerSentinels.EMPTY;
            // The progress callback is rebuilt on the first composition, when the remembered slot
            // is empty, and whenever a count changed. Otherwise the one stored earlier is reused.
            if (selected || nextEntry == composeResourceEmptyValue) {
                nextEntry = new CountClickHandler(size, hideBack);
                composer.updateRememberedValue(nextEntry);
            }
            Callback progressProvider = (Callback) nextEntry;
            Object nextEntry2 = composer.rememberedValue();
            // This remembered converter is created only once per slot and never rebuilt.
            if (nextEntry2 == composeResourceEmptyValue) {
                nextEntry2 = new ValueConverter((byte) 22);
                composer.updateRememberedValue(nextEntry2);
            }
            ProgressBars.linear(progressProvider, chainClipping, barColor, trackColor, 0, 0.0F, (Transform) nextEntry2, composer, 1769472);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scopeQ = composer.endRestartGroup();
        if (scopeQ != null) {
            scopeQ.updateBlock = new CountTextUpdater(size, hideBack, changed, (byte) 1);
        }
    }

    /**
     * Draws text on a 6 dp rounded colored background with 8 dp horizontal and 5 dp vertical
     * padding, using a 13 sp line height.
     */
    public static final void PillText(String text, long textColor, long backgroundColor, long fontSize, TextWeight weight, Composer composer, int changed, int changed2) {
        composer.startRestartGroup(1452466532);
        int j;
        if ((changed & 6) == 0) {
            j = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            j = changed;
        }
        if ((changed & 0x30) == 0) {
            j |= composer.changed(textColor) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            j |= composer.changed(backgroundColor) ? 256 : 128;
        }
        // changed2 bit 8 defaults fontSize to 10 sp, and bit 16 defaults the weight to pillWeight.
        int sizeDefault = changed2 & 8;
        if (sizeDefault != 0) {
            j |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            j |= composer.changed(fontSize) ? 2048 : 1024;
        }
        int weightDefault = changed2 & 0x10;
        TextWeight textWeight;
        if (weightDefault != 0) {
            j |= 0x6000;
            textWeight = weight;
        } else if ((changed & 0x6000) == 0) {
            textWeight = weight;
            j |= composer.changed(weight) ? 16384 : 8192;
        } else {
            textWeight = weight;
        }
        // 0x2493 keeps bit 0 and the low bits of all five fields, and 9362 is 0x2492, which means
        // all five are unchanged.
        if (composer.shouldExecute(j & 1, (j & 0x2493) != 9362)) {
            fontSize = sizeDefault != 0 ? LanguageDropdownComposables.packInt(10) : fontSize;
            if (weightDefault != 0) {
                textWeight = TextWeight.pillWeight;
            }
            RoundedShape shape = RoundedShapes.of(6.0F);
            Modifier2 modifier = PaddingModifiers.paddingSymmetric(Backgrounds.apply(NotificationsScreenKt.applyShape(ModifierCompanion.EMPTY, shape), backgroundColor, RectangleShapes.INSTANCE), 8.0F, 5.0F);
            // The style color is 0, so the text color comes from textColor, passed as TextLabel's
            // third argument.
            TextStyleConfig textStyleConfig = new TextStyleConfig(0L, fontSize, textWeight, null, 0L, 0, LanguageDropdownComposables.packInt(13), null, 16646137);
            // `j << 3 & 0x380` moves textColor's field from bits 4-6 into bits 7-9, which is
            // TextLabel's color slot.
            TextLabel.text(text, modifier, textColor, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null, textStyleConfig, composer, j & 0xe | j << 3 & 0x380,
                    24576, 114680);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scopeQ = composer.endRestartGroup();
        if (scopeQ != null) {
            // The updater receives the resolved fontSize and weight, so a restart does not apply
            // the defaults again.
            scopeQ.updateBlock = new StyledTextUpdater(text, textColor, backgroundColor, fontSize, textWeight, changed, changed2);
        }
    }

    /**
     * Renders an 11 sp pill in highlightWeight. When hideSeparator is true it uses the selected
     * text and background colors, otherwise the normal highlight pair.
     */
    public static final void HighlightText(String text, boolean hideSeparator, Composer composer, int changed, int changed2) {
        composer.startRestartGroup(-1234393172);
        int j = (composer.changed(text) ? 4 : 2) | changed;
        int highlightDefault = changed2 & 2;
        if (highlightDefault != 0) {
            j |= 0x30;
        } else if ((changed & 0x30) == 0) {
            j |= composer.changed(hideSeparator) ? 32 : 16;
        }
        if (composer.shouldExecute(j & 1, (j & 0x13) != 18)) {
            if (highlightDefault != 0) {
                hideSeparator = false;
            }
            long packInt;
            long current;
            if (hideSeparator) {
                packInt = ColorPalette.highlightTextSelected;
                current = ColorPalette.highlightBackgroundSelected;
            } else {
                packInt = ColorPalette.highlightText;
                current = ColorPalette.highlightBackground;
            }
            // The value 0x6c00 fills PillText's fontSize and weight fields, since both are passed
            // explicitly.
            PillText(text, packInt, current, LanguageDropdownComposables.packInt(11), TextWeight.highlightWeight, composer, j & 0xe | 0x6c00, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scopeQ = composer.endRestartGroup();
        if (scopeQ != null) {
            scopeQ.updateBlock = new HighlightTextUpdater(changed, changed2, text, hideSeparator);
        }
    }

    // Before API 29 the accessibility view id is only reachable through reflection.
    public static View findViewByAccessibilityId(View view, int accessibilityId) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // On API 29 and above this returns null without searching. Below that, the search is
        // depth-first and checks each view before its children.
        if (Build.VERSION.SDK_INT < 29) {
            // The reflected method is cached in a static field, so the lookup happens only on the
            // first call.
            Method method = AndroidComposeView.T1;
            if (method == null) {
                // Passing null parameter types selects the no-argument getAccessibilityViewId.
                method = Class.forName("android.view.View").getDeclaredMethod("getAccessibilityViewId", null);
                AndroidComposeView.T1 = method;
                method.setAccessible(true);
            }
            // The boxed Integer result is compared by value with the id.
            if (Equality.areEqual(method.invoke(view, null), accessibilityId)) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                int childCount = group.getChildCount();
                // Children are searched in index order, and the first match found in any subtree
                // is returned.
                for (int index = 0; index < childCount; index++) {
                    View found = findViewByAccessibilityId(group.getChildAt(index), accessibilityId);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    // Reads the "debug.layout" system property; any reflection failure counts as disabled.
    public static boolean isDebugLayoutEnabled() {
        try {
            // The class and the method are each looked up only while their static cache is null,
            // then reused.
            if (AndroidComposeView.N1 == null) {
                AndroidComposeView.N1 = Class.forName("android.os.SystemProperties");
            }
            Method method = AndroidComposeView.O1;
            if (method == null) {
                Class systemProperties = AndroidComposeView.N1;
                if (systemProperties != null) {
                    method = systemProperties.getDeclaredMethod("getBoolean", String.class, boolean.class);
                } else {
                    method = null;
                }
                AndroidComposeView.O1 = method;
            }
            Object value;
            if (method != null) {
                // Calls getBoolean("debug.layout", false) statically, with a null receiver.
                value = method.invoke(null, "debug.layout", Boolean.FALSE);
            } else {
                value = null;
            }
            // Only a Boolean TRUE result gives true. A null or non-Boolean result gives false.
            return Equality.areEqual(value instanceof Boolean ? (Boolean) value : null, Boolean.TRUE);
        } catch (Exception e) {
            return false;
        }
    }

    // Adds an integer offset (packed x/y ints) to a float offset (packed x/y float bits).
    public static final long offsetByIntOffset(long offset, long intOffset) {
        // x sits in the high 32 bits and y in the low 32 bits. For example, floats (1.5, 2.0) plus
        // ints (3, -1) give (4.5, 1.0).
        float x = Float.intBitsToFloat((int) (offset >> 32)) + (int) (intOffset >> 32);
        float y = Float.intBitsToFloat((int) (offset & 0xffffffffL)) + (int) (intOffset & 0xffffffffL);
        // Masking the low word stops a negative y's sign extension from overwriting the x bits.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    // Rounds both packed float coordinates to the nearest int and packs them again.
    public static final long roundToIntOffset(long offset) {
        // Math.round rounds half up, so (2.5, -1.5) becomes (3, -1). The mask keeps a negative y
        // out of the high word.
        return (long) Math.round(Float.intBitsToFloat((int) (offset >> 32))) << 32
                | Math.round(Float.intBitsToFloat((int) (offset & 0xffffffffL))) & 0xffffffffL;
    }
}
