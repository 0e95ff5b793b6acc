/*
 * Provides a two-argument composable lambda whose kind byte picks what to draw. Kind 0 builds the
 * attachments panel from an AttachmentsPanelState: the main text, one line per file name, an item
 * column, and a "more" label. Kinds 1 to 5 and any other value forward the stored content and flag
 * to a single composable. Those calls ignore the incoming changed value and pass
 * WireType.toFlags(1).
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.util.Iterator;
import java.util.List;

public final class AttachmentsPanelContent implements TwoArgContent {
    /**
     * Read once per invoke to choose the branch: 0 panel, 1 render, 2 panel layout, 3 status row,
     * 4 edit button, 5 text label, anything else badge.
     */
    public final byte kind;
    public final Object content;
    /**
     * Passed as the boolean to the target composable. In kind 0, true draws the main text as a
     * plain label and false renders it as markdown.
     */
    public final boolean flag;

    public AttachmentsPanelContent(Object obj, boolean z, int i, byte b) {
	this.kind = b;
	this.content = obj;
	this.flag = z;
    }

    public AttachmentsPanelContent(boolean z, Callback callback, int i) {
	// The callback constructor always builds kind 4, the EditButton branch.
	this.kind = (byte) 4;
	this.flag = z;
	this.content = callback;
    }

    public AttachmentsPanelContent(AttachmentsPanelState panelState, boolean z) {
	// The panel-state constructor always builds kind 0.
	this.kind = (byte) 0;
	this.content = panelState;
	this.flag = z;
    }

    public AttachmentsPanelContent(Object obj, int i, int i2, byte b) {
	this.kind = b;
	this.content = obj;
	// Any nonzero i2 sets the flag, for example 2 or -1.
	this.flag = i2 != 0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
	byte b = this.kind;
	Unit unit = Unit.INSTANCE;
	int i = this.flag ? 1 : 0;
	Object obj3 = this.content;
	switch (b) {
	case 0: {
	    AttachmentsPanelState state = (AttachmentsPanelState) obj3;
	    Composer composer = (Composer) obj;
	    int changed = (Integer) obj2;
	    // Work runs only when the composer agrees, given the low bit of changed and whether the
	    // low two bits differ from 2. Otherwise skipToGroupEnd below reuses the previous output.
	    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
		Modifier2 padding = PaddingModifiers.padding(ModifierCompanion.INSTANCE, 14.0f, 10.0f);
		ModifierState rememberState = RememberHelper.rememberState(new Border(8.0f, true, new CoroutineErrors((byte) 1)), FieldStateFormatter.DEFAULT_FORMAT, composer, 6);
		int keyHash = Long.hashCode(composer.compositionId);
		CompositionScope currentScope = composer.currentScope();
		Modifier2 combined = Modifiers.combined(composer, padding);
		ComposeDefaults.INSTANCE.getClass();
		// The Updater writes that follow apply to the node group opened here, so start/end
		// defaults must come before them and the order of writes should stay fixed.
		composer.startDefaults();
		if (composer.inserting) {
		    composer.skipCurrentGroup(LayoutNode.W0);
		} else {
		    composer.endDefaults();
		}
		Updater.set(NodeUpdates.STATE, composer, rememberState);
		Updater.set(NodeUpdates.SCOPE, composer, currentScope);
		Updater.set(NodeUpdates.KEY_HASH, composer, Integer.valueOf(keyHash));
		Updater.setDefault(composer);
		Updater.set(NodeUpdates.MODIFIER, composer, combined);
		boolean loading = state.loading;
		List list4 = state.items;
		String stringResource;
		// While loading, the text comes from the attachment, falling back to a default string
		// resource. Otherwise it is state.message.
		if (loading) {
		    composer.startGroup(302104937);
		    AttachmentInfo attachment = state.attachment;
		    composer.startGroup(-1376950240);
		    String stringResource2 = Resources2.stringResource(2131755052, composer);
		    if (attachment != null) {
			// A "documents" attachment shows its summary (or a fallback resource when null), a
			// blank line, then its transformed names one per line. For example, summary "Report"
			// with names [a, b] gives "Report\n\na\nb". For other categories the order is label,
			// then fallback, then the default resource.
			if (Equality.equal(attachment.category, "documents")) {
			    composer.startGroup(508256763);
			    String str = attachment.summary;
			    if (str == null) {
				str = Registry.fallbackString(composer, -399245638, 2131755053, composer, false);
			    } else {
				composer.startGroup(-399246072);
				composer.endGroup(false);
			    }
			    List list5 = attachment.names;
			    if (list5 == null) {
				list5 = EmptyLists.INSTANCE;
			    }
			    // Builds the transform once and stores it, so later recompositions reuse the same
			    // instance instead of allocating a new one.
			    Object rememberedValue = composer.rememberedValue();
			    if (rememberedValue == ComposerSentinels.EMPTY) {
				rememberedValue = new TextTransform((byte) 1);
				composer.updateRememberedValue(rememberedValue);
			    }
			    String joined = CollectionsKt.joinToString(list5, "\n", null, null, (Transform) rememberedValue, 30);
			    // When there are no names, the summary stays as is, with no trailing blank line.
			    if (joined.length() != 0) {
				str = str + "\n\n" + joined;
			    }
			    composer.endGroup(false);
			    stringResource2 = str;
			} else {
			    composer.startGroup(508495773);
			    composer.endGroup(false);
			    String str2 = attachment.label;
			    if (str2 == null) {
				String str3 = attachment.fallback;
				if (str3 != null) {
				    stringResource2 = str3;
				}
			    } else {
				stringResource2 = str2;
			    }
			}
		    }
		    composer.endGroup(false);
		    composer.endGroup(false);
		    stringResource = stringResource2;
		} else {
		    // Each branch opens and closes its own group, even when empty, so both sides of a
		    // condition keep a consistent group structure.
		    composer.startGroup(302207888);
		    composer.endGroup(false);
		    stringResource = state.message;
		}
		// Empty or null text draws nothing. Otherwise the flag chooses between a plain TextLabel
		// and markdown.
		if (!Strings.isEmpty(stringResource)) {
		    composer.startGroup(302324603);
		    if (i != 0) {
			composer.startGroup(302357277);
			TextLabel.show(stringResource, null, 0L, QuantityHelper.packInt(15), null, null, 0L, null, QuantityHelper.packInt(21), 0, false, 0, 0, null, null, composer, 24576, 48, 260078);
			composer.endGroup(false);
		    } else {
			composer.startGroup(302472876);
			MarkdownRenderer.MarkdownText(stringResource, null, 0L, composer, 0);
			composer.endGroup(false);
		    }
		    composer.endGroup(false);
		} else {
		    composer.startGroup(302586956);
		    composer.endGroup(false);
		}
		composer.startGroup(563952000);
		// Each file name becomes its own small line, prefixed with a paperclip and drawn in the
		// theme text colour.
		Iterator it = state.fileNames.iterator();
		while (it.hasNext()) {
		    TextLabel.show(StringPairs.concatPair("📎 ", (String) it.next()), null, ((AppColors) composer.consume(LocalAppColors.INSTANCE)).textColor, QuantityHelper.packInt(12), null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 24576, 24960, 241642);
		}
		composer.endGroup(false);
		// The item column is drawn only when the list has entries.
		if (!list4.isEmpty()) {
		    composer.startGroup(303049755);
		    DirectBootHelper.itemColumn(list4, composer, 0);
		    composer.endGroup(false);
		} else {
		    composer.startGroup(303127596);
		    composer.endGroup(false);
		}
		if (state.hasMore) {
		    composer.startGroup(303184109);
		    TextLabel.show(Resources2.stringResource(2131755042, composer), null, ((AppColors) composer.consume(LocalAppColors.INSTANCE)).textColor, QuantityHelper.packInt(12), ColorValues.ACCENT, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058);
		    composer.endGroup(false);
		} else {
		    composer.startGroup(303521420);
		    composer.endGroup(false);
		}
		// Closes the node group opened before the Updater writes; it must pair with that start.
		composer.endGroup(true);
		return unit;
	    }
	    composer.skipToGroupEnd();
	    return unit;
	}
	case 1: {
	    Modifier2 modifier2 = (Modifier2) obj3;
	    Composer composer2 = (Composer) obj;
	    ((Integer) obj2).intValue();
	    // From here on, every branch ignores the incoming changed int and passes fresh flags from
	    // WireType.toFlags(1), with the flag either as an int or as a boolean.
	    ComposeHelper.render(modifier2, composer2, WireType.toFlags(1), i);
	    return unit;
	}
	case 2: {
	    PanelState panelState = (PanelState) obj3;
	    Composer composer3 = (Composer) obj;
	    ((Integer) obj2).intValue();
	    Layouts.panel(panelState, i != 0, composer3, WireType.toFlags(1));
	    return unit;
	}
	case 3: {
	    Severity severity = (Severity) obj3;
	    Composer composer4 = (Composer) obj;
	    ((Integer) obj2).intValue();
	    CorrectiveActionScreens.statusLabelRow(severity, i != 0, composer4, WireType.toFlags(1));
	    return unit;
	}
	case 4: {
	    Callback callback = (Callback) obj3;
	    Composer composer5 = (Composer) obj;
	    ((Integer) obj2).intValue();
	    NotificationsScreenKt.EditButton(i != 0, callback, composer5, WireType.toFlags(1));
	    return unit;
	}
	case 5: {
	    String str4 = (String) obj3;
	    Composer composer6 = (Composer) obj;
	    ((Integer) obj2).intValue();
	    ComposeUiHelpers.TextLabel(WireType.toFlags(1), i, composer6, str4);
	    return unit;
	}
	default: {
	    // Any kind outside 0 to 5 lands here, so content must then be an Integer or the cast
	    // throws.
	    Integer num = (Integer) obj3;
	    Composer composer7 = (Composer) obj;
	    ((Integer) obj2).intValue();
	    BadgeRenderer.render(num, i != 0, composer7, WireType.toFlags(1));
	    return unit;
	}
	}
    }
}
