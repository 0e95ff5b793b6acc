/*
 * Builds a Jetpack Compose chat screen, plus two platform helpers. permissionScreen reads the view
 * model's state and remembers one callback object per user action. It also registers an
 * audio-permission request and three result launchers, then passes everything to sectionContent.
 * sectionContent stacks actionSection, an optional error banner, messageList and attachmentList,
 * and messageList falls back to emptyState when there is nothing to show. The composables that
 * emit UI share one protocol: compute change bits, let composer.P decide whether to run, emit
 * layout nodes or call S(), then store a restart object in scope.d. toIcon converts an IconCompat
 * into a platform Icon, and runAfterUnlock and isUserUnlocked share the two static fields to defer
 * work until the user is unlocked.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.UserManager;
import android.text.TextUtils;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.node.LayoutNode;
import androidx.core.graphics.drawable.IconCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds only static members. Being abstract, it cannot be instantiated directly.
 */
public abstract class DirectBootHelper {

    /**
     * Sticky flag. isUserUnlocked sets it to true once the user is seen as unlocked, and nothing
     * in this class resets it, so later checks return without touching UserManager. It is volatile
     * so that the unsynchronized fast-path read sees a write made inside the class lock by another
     * thread.
     */
    public static volatile boolean userUnlocked;

    /**
     * Cached UserManager, reused across checks while the user is still locked. It is cleared after
     * a NullPointerException so the retry fetches the service again. It is also cleared once the
     * user is found unlocked, since the fast path never reads it after that. It is only touched
     * under the class lock in isUserUnlocked.
     */
    public static UserManager currentUserManager;

    /**
     * Renders a horizontal row: statusIcon, then either the usage indicator or a hint text, then
     * two buttons bound to onBuy and onSub. Each argument adds a two-bit flag to dirty: usage
     * contributes 4 if composer.f reports it changed and 2 otherwise, onBuy 32 or 16, and onSub
     * 256 or 128. The caller's changed bits are ORed in first.
     */
    public static final void actionSection(AIExpertUsage usage, pt2 onBuy, pt2 onSub, nv2 composer, int changed) {
        composer.a0(-1602767706);
        int dirty = changed | (composer.f(usage) ? 4 : 2) | (composer.h(onBuy) ? 32 : 16) | (composer.h(onSub) ? 256 : 128);
        // Worked example: with changed 0 and no argument reported changed, dirty is 2|16|128 =
        // 146, masked by 0x93 it stays 146, and the second argument is false. If onBuy is reported
        // changed, dirty is 2|32|128 = 162, masked gives 130, and the second argument is true.
        if (composer.P(dirty & 1, (dirty & 0x93) != 146)) {
            bg4 base = bg4.b;
            // Full-width base modifier passed through xo8.i with 12 and 8. It is materialized
            // below by i18.f before being set on the node.
            eg4 modifier = xo8.i(androidx.compose.foundation.layout.b.d(base, 1.0F), 12.0F, 8.0F);
            i70 centerVertically = mj2.q0;
            rv5 rowPolicy = qv5.a(ur.a, centerVertically, composer, 48);
            // The same node-opening sequence is used by every layout block in this class: read the
            // key hash from composer.T and the locals from l(), materialize the modifier, call c0,
            // create or reuse the node, then run the setters. The matching p(true) closes the
            // node.
            int keyHash = Long.hashCode(composer.T);
            o75 localMap = composer.l();
            eg4 materialized = i18.f(composer, modifier);
            i71.k.getClass();
            composer.c0();
            // composer.S chooses between creating the node through the LayoutNode.W0 factory and
            // calling m0. Both paths then run the same setters.
            if (composer.S) {
                composer.k(LayoutNode.W0);
            } else {
                composer.m0();
            }
            // Setters run in a fixed order: measure policy, locals, boxed key hash, jb9.c, then
            // the materialized modifier. The later rows in this class keep the same order.
            jb9.d(lh4.l0, composer, rowPolicy);
            jb9.d(lh4.k0, composer, localMap);
            Integer keyHashValue = keyHash;
            jb9.d(lh4.m0, composer, keyHashValue);
            jb9.c(composer);
            jb9.d(lh4.j0, composer, materialized);
            statusIcon(36, 6, composer);
            yx8.a(composer, androidx.compose.foundation.layout.b.q(base, 8.0F));
            // The two branches open Y groups with different keys and close each with p(false).
            // This keeps the indicator layout and the hint layout in separate groups when usage
            // switches between null and non-null.
            if (usage != null) {
                composer.Y(-910289961);
                // dirty & 0xe hands usage's own change bits, 2 or 4, straight into
                // progressIndicator's first slot.
                progressIndicator(usage, composer, dirty & 0xe);
                composer.p(false);
                composer.Y(-722090915);
                // A weighted spacer (weight 1, fill true) pushes the buttons to the end of the
                // row. The hint text uses the same weight in the null branch.
                yx8.a(composer, new rl3(1.0F, true));
                composer.p(false);
            } else {
                composer.Y(-910224148);
                String hint = o59.h(2131755081, composer);
                rl3 weight = new rl3(1.0F, true);
                fq2 fontWeight = fq2.n0;
                // The hint text comes from resource id 2131755081, at size 20 with weight fq2.n0.
                // Its rl3 weight makes it take the free space, just as the spacer does in the
                // other branch.
                du6.b(hint, weight, 0L, q89.d(20), fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262060);
                composer.p(false);
                composer.Y(-909955936);
                composer.p(false);
            }
            // Moves onBuy's bits into a09.c's first slot: 32 >> 3 = 4 and 16 >> 3 = 2, masked by
            // 0xe. The constant 0x180000 is ORed on every call.
            int buyChanged = dirty >> 3 & 0xe | 0x180000;
            a09.c(onBuy, null, false, null, null, qv7.b, composer, buyChanged, 62);
            // onSub's bits shift by 6 instead: 256 >> 6 = 4 and 128 >> 6 = 2. The two buttons
            // differ only in callback and in content, qv7.b or qv7.c.
            a09.c(onSub, null, false, null, null, qv7.c, composer, dirty >> 6 & 0xe | 0x180000, 62);
            // Closes the row node opened by c0 above.
            composer.p(true);
        } else {
            composer.S();
        }
        // Runs whether or not the body was skipped. A non-null scope receives an o0 that captures
        // the same three arguments and the caller's original changed value, not dirty.
        en5 scope = composer.r();
        if (scope != null) {
            scope.d = new o0(usage, onBuy, onSub, changed, (byte) 1);
        }
    }

    /**
     * Shows a wf4.a container whose content is the a1 lambda over all four arguments.
     * permissionScreen passes the sheet items, isLoading as expanded, the sheet-dismiss callback
     * as onSelect and the item-select callback as labelProvider. Flag pairs: items 4/2, expanded
     * 32/16, onSelect 256/128, labelProvider 2048/1024.
     */
    public static final void itemListSection(List items, boolean expanded, pt2 onSelect, rt2 labelProvider, nv2 composer, int changed) {
        composer.a0(1313429482);
        int dirty = changed | (composer.f(items) ? 4 : 2) | (composer.g(expanded) ? 32 : 16) | (composer.h(onSelect) ? 256 : 128) | (composer.h(labelProvider) ? 2048 : 1024);
        // Mask 0x493 covers bit 0 plus the low bit of each pair. The value 1170 = 2+16+128+1024
        // means no argument was reported changed and bit 0 is clear.
        if (composer.P(dirty & 1, (dirty & 0x493) != 1170)) {
            // onSelect is wf4.a's first argument, and its bits move with dirty >> 6 & 0xe (256
            // becomes 4). The a1 content is wrapped by zo7.d under key -1503281080, and z0 is
            // created on every run of the body.
            wf4.a(onSelect, null, wf4.f(null, composer, 6, 2), 0.0F, false, null, s21.Z, 0L, 0L, null, new z0((byte) 0), null,
                    zo7.d(-1503281080, new a1(onSelect, expanded, items, labelProvider), composer), composer, dirty >> 6 & 0xe, 3078, 5050);
        } else {
            composer.S();
        }
        en5 scope = composer.r();
        if (scope != null) {
            scope.d = new b1(items, expanded, onSelect, labelProvider, changed);
        }
    }

    /**
     * Root of the chat screen. It collects the view model state, builds and remembers one callback
     * per action, sets up audio permission and three media launchers, renders sectionContent, and
     * then optionally shows the media picker and the item sheet. Flag pairs: contentPadding 4/2,
     * viewModel 32/16.
     */
    public static final void permissionScreen(g15 contentPadding, ChatViewModel viewModel, nv2 composer, int changed) {
        // getClass on a null viewModel throws NullPointerException before any composer call is
        // made.
        viewModel.getClass();
        composer.a0(402643636);
        int dirty = changed | (composer.f(contentPadding) ? 4 : 2) | (composer.h(viewModel) ? 32 : 16);
        if (composer.P(dirty & 1, (dirty & 0x13) != 18)) {
            // state is read through getValue several times below, so each read sees the current
            // ChatState value.
            lg6 state = ls8.c(viewModel.getUiState(), composer, 8, 3);
            Context context = (Context) composer.j(gf.b);
            boolean inputChanged = composer.f(viewModel);
            Object rememberedInput = composer.M();
            df8 empty = o71.a;
            // Remember pattern used for each callback below: rebuild only when
            // composer.f(viewModel) reports a change or M() returns the o71.a sentinel, store the
            // new object with j0, and otherwise reuse the stored one. Each M() read is paired with
            // its own check, so these blocks must keep this fixed sequence from one run to the
            // next.
            if (inputChanged || rememberedInput == empty) {
                rememberedInput = new o1(viewModel, (byte) 0);
                composer.j0(rememberedInput);
            }
            rt2 onInputChange = (rt2) rememberedInput;
            // A new SendAction is allocated on every run, but it only reaches the view model
            // through a freshly built k1. While viewModel is unchanged, the remembered k1 keeps
            // the SendAction it captured first.
            SendAction sendAction = new SendAction(null);
            boolean sendChanged = composer.f(viewModel);
            Object rememberedSend = composer.M();
            if (sendChanged || rememberedSend == empty) {
                rememberedSend = new k1(viewModel, sendAction, (byte) 1);
                composer.j0(rememberedSend);
            }
            pt2 onSend = (pt2) rememberedSend;
            boolean suggestionChanged = composer.f(viewModel);
            Object rememberedSuggestion = composer.M();
            if (suggestionChanged || rememberedSuggestion == empty) {
                rememberedSuggestion = new o1(viewModel, (byte) 1);
                composer.j0(rememberedSuggestion);
            }
            rt2 onSuggestion = (rt2) rememberedSuggestion;
            boolean stopChanged = composer.f(viewModel);
            Object rememberedStop = composer.M();
            if (stopChanged || rememberedStop == empty) {
                // Actions without payload use singleton INSTANCE values, so the k1 objects differ
                // only by the action they wrap. Variants of o1, selected by the byte 0 to 3, cover
                // the callbacks that take an argument.
                rememberedStop = new k1(viewModel, StopAction.INSTANCE, (byte) 1);
                composer.j0(rememberedStop);
            }
            pt2 onStop = (pt2) rememberedStop;
            boolean firstHeaderChanged = composer.f(viewModel);
            Object rememberedFirstHeader = composer.M();
            if (firstHeaderChanged || rememberedFirstHeader == empty) {
                rememberedFirstHeader = new k1(viewModel, FirstHeaderAction.INSTANCE, (byte) 1);
                composer.j0(rememberedFirstHeader);
            }
            pt2 onFirstHeaderAction = (pt2) rememberedFirstHeader;
            boolean secondHeaderChanged = composer.f(viewModel);
            Object rememberedSecondHeader = composer.M();
            if (secondHeaderChanged || rememberedSecondHeader == empty) {
                rememberedSecondHeader = new k1(viewModel, SecondHeaderAction.INSTANCE, (byte) 1);
                composer.j0(rememberedSecondHeader);
            }
            pt2 onSecondHeaderAction = (pt2) rememberedSecondHeader;
            boolean sheetDismissChanged = composer.f(viewModel);
            Object rememberedSheetDismiss = composer.M();
            if (sheetDismissChanged || rememberedSheetDismiss == empty) {
                rememberedSheetDismiss = new k1(viewModel, SheetDismissAction.INSTANCE, (byte) 1);
                composer.j0(rememberedSheetDismiss);
            }
            pt2 onSheetDismiss = (pt2) rememberedSheetDismiss;
            boolean sheetSelectChanged = composer.f(viewModel);
            Object rememberedSheetSelect = composer.M();
            if (sheetSelectChanged || rememberedSheetSelect == empty) {
                rememberedSheetSelect = new o1(viewModel, (byte) 2);
                composer.j0(rememberedSheetSelect);
            }
            rt2 onSheetItemSelect = (rt2) rememberedSheetSelect;
            boolean mediaChanged = composer.f(viewModel);
            Object rememberedMedia = composer.M();
            if (mediaChanged || rememberedMedia == empty) {
                // p1 is the only fu2-typed callback here. It is later handed to the gallery and
                // first-option handlers of the media picker.
                rememberedMedia = new p1(viewModel, (byte) 0);
                composer.j0(rememberedMedia);
            }
            fu2 onMediaPicked = (fu2) rememberedMedia;
            boolean removeChanged = composer.f(viewModel);
            Object rememberedRemove = composer.M();
            if (removeChanged || rememberedRemove == empty) {
                rememberedRemove = new o1(viewModel, (byte) 3);
                composer.j0(rememberedRemove);
            }
            rt2 onRemoveAttachment = (rt2) rememberedRemove;
            boolean limitChanged = composer.f(viewModel);
            Object rememberedLimit = composer.M();
            if (limitChanged || rememberedLimit == empty) {
                rememberedLimit = new k1(viewModel, AttachmentLimitAction.INSTANCE, (byte) 1);
                composer.j0(rememberedLimit);
            }
            pt2 onAttachmentLimit = (pt2) rememberedLimit;
            boolean errorDismissChanged = composer.f(viewModel);
            Object rememberedErrorDismiss = composer.M();
            if (errorDismissChanged || rememberedErrorDismiss == empty) {
                rememberedErrorDismiss = new k1(viewModel, ErrorDismissAction.INSTANCE, (byte) 1);
                composer.j0(rememberedErrorDismiss);
            }
            pt2 onErrorDismiss = (pt2) rememberedErrorDismiss;
            boolean recordChanged = composer.f(viewModel);
            Object rememberedRecord = composer.M();
            if (recordChanged || rememberedRecord == empty) {
                rememberedRecord = new k1(viewModel, RecordAction.INSTANCE, (byte) 1);
                composer.j0(rememberedRecord);
            }
            pt2 onRecord = (pt2) rememberedRecord;
            boolean deniedChanged = composer.f(viewModel);
            Object rememberedDenied = composer.M();
            if (deniedChanged || rememberedDenied == empty) {
                rememberedDenied = new k1(viewModel, PermissionDeniedAction.INSTANCE, (byte) 1);
                composer.j0(rememberedDenied);
            }
            pt2 onPermissionDenied = (pt2) rememberedDenied;
            boolean startChanged = composer.f(viewModel);
            Object rememberedStart = composer.M();
            if (startChanged || rememberedStart == empty) {
                rememberedStart = new k1(viewModel, ScreenStartAction.INSTANCE, (byte) 1);
                composer.j0(rememberedStart);
            }
            pt2 onScreenStart = (pt2) rememberedStart;
            // The permission result callback s0 depends on the two callbacks it forwards to, not
            // on viewModel directly. It is rebuilt when either onRecord or onPermissionDenied
            // changes.
            boolean permissionResultChanged = composer.f(onRecord) | composer.f(onPermissionDenied);
            Object rememberedPermissionResult = composer.M();
            if (permissionResultChanged || rememberedPermissionResult == empty) {
                rememberedPermissionResult = new s0(onRecord, onPermissionDenied, (byte) 0);
                composer.j0(rememberedPermissionResult);
            }
            // a48.a receives the RECORD_AUDIO permission name and the s0 result callback. The
            // returned mj4 is later captured by the record-button handler.
            mj4 audioPermission = a48.a("android.permission.RECORD_AUDIO", (rt2) rememberedPermissionResult, composer);
            boolean startEffectChanged = composer.f(onScreenStart);
            Object rememberedStartEffect = composer.M();
            if (startEffectChanged || rememberedStartEffect == empty) {
                rememberedStartEffect = new t0(onScreenStart, (byte) 0);
                composer.j0(rememberedStartEffect);
            }
            rt2 startEffect = (rt2) rememberedStartEffect;
            // oh8.a receives the constant b67.a together with the t0 wrapper around onScreenStart.
            // t0 is rebuilt only when onScreenStart changes.
            oh8.a(b67.a, startEffect, composer);
            // At most six attachments per message
            int remainingSlots = 6 - ((ChatState) state.getValue()).attachments.size();
            // The count is clamped so it is never negative. For example, 4 attachments give 6 - 4
            // = 2, while 7 attachments give -1, which becomes 0.
            if (remainingSlots < 0) {
                remainingSlots = 0;
            }
            e8 firstContract = new e8((byte) 1);
            // viewModelBits == 32 means the caller marked viewModel as changed. The || then
            // short-circuits, and composer.h(viewModel) is not called.
            int viewModelBits = dirty & 0x70;
            // Each result handler u0 captures viewModel, context and remainingSlots. It is rebuilt
            // when any of the three changes, so the handler always sees the current slot count.
            boolean firstResultChanged = (viewModelBits == 32 || composer.h(viewModel)) | composer.h(context) | composer.d(remainingSlots);
            Object rememberedFirstResult = composer.M();
            if (firstResultChanged || rememberedFirstResult == empty) {
                rememberedFirstResult = new u0(viewModel, context, remainingSlots, (byte) 0);
                composer.j0(rememberedFirstResult);
            }
            // ri6.e pairs a contract with its remembered result handler. The three launchers
            // differ by contract, e8 variant 1, e8 variant 2 and the f8 built below, and by the u0
            // variant.
            p94 firstLauncher = ri6.e(firstContract, (rt2) rememberedFirstResult, composer, 0);
            e8 secondContract = new e8((byte) 2);
            boolean secondResultChanged = (viewModelBits == 32 || composer.h(viewModel)) | composer.h(context) | composer.d(remainingSlots);
            Object rememberedSecondResult = composer.M();
            if (secondResultChanged || rememberedSecondResult == empty) {
                rememberedSecondResult = new u0(viewModel, context, remainingSlots, (byte) 1);
                composer.j0(rememberedSecondResult);
            }
            p94 secondLauncher = ri6.e(secondContract, (rt2) rememberedSecondResult, composer, 0);
            boolean slotsChanged = composer.d(remainingSlots);
            Object rememberedMultipleContract = composer.M();
            if (slotsChanged || rememberedMultipleContract == empty) {
                // The count given to f8 is at least 2. With 1 remaining slot, f8(2) is built; with
                // 5 slots, f8(5). The remembered f8 is replaced whenever remainingSlots changes.
                rememberedMultipleContract = new f8(remainingSlots < 2 ? 2 : remainingSlots);
                composer.j0(rememberedMultipleContract);
            }
            f8 multipleContract = (f8) rememberedMultipleContract;
            boolean multipleResultChanged = (viewModelBits == 32 || composer.h(viewModel)) | composer.h(context) | composer.d(remainingSlots);
            Object rememberedMultipleResult = composer.M();
            if (multipleResultChanged || rememberedMultipleResult == empty) {
                rememberedMultipleResult = new u0(viewModel, context, remainingSlots, (byte) 2);
                composer.j0(rememberedMultipleResult);
            }
            p94 multipleLauncher = ri6.e(multipleContract, (rt2) rememberedMultipleResult, composer, 0);
            // Picker visibility state, created once with FALSE and then never rebuilt here. v0 and
            // both y0 variants capture this same instance.
            Object rememberedPickerVisible = composer.M();
            if (rememberedPickerVisible == empty) {
                rememberedPickerVisible = kx8.b(Boolean.FALSE);
                composer.j0(rememberedPickerVisible);
            }
            xj4 pickerVisible = (xj4) rememberedPickerVisible;
            ChatState currentState = (ChatState) state.getValue();
            // onAttach v0 captures remainingSlots, onAttachmentLimit and pickerVisible. It is
            // rebuilt when the slot count or the limit callback changes.
            boolean attachChanged = composer.d(remainingSlots) | composer.f(onAttachmentLimit);
            Object rememberedAttach = composer.M();
            if (attachChanged || rememberedAttach == empty) {
                rememberedAttach = new v0((byte) 0, remainingSlots, onAttachmentLimit, pickerVisible);
                composer.j0(rememberedAttach);
            }
            pt2 onAttach = (pt2) rememberedAttach;
            boolean recordClickChanged = composer.f(audioPermission) | composer.f(onRecord);
            Object rememberedRecordClick = composer.M();
            if (recordClickChanged || rememberedRecordClick == empty) {
                rememberedRecordClick = new w0(audioPermission, onRecord, (byte) 0);
                composer.j0(rememberedRecordClick);
            }
            // Positional mapping: onInputChange fills onChatClick, onSend fills onNavigateToChat,
            // onStop fills onRename, the two header actions fill onToggleStar and onToggleFilter,
            // onAttach fills onHistory, the record click fills onNewChat, onRemoveAttachment fills
            // onReuse, onSuggestion fills onDeleteRequest, and onErrorDismiss fills
            // onExportHistory. dirty << 3 & 0x70 moves contentPadding's bits into the second slot,
            // so 4 becomes 32.
            sectionContent(currentState, contentPadding, onInputChange, onSend, onStop, onFirstHeaderAction, onSecondHeaderAction, onAttach,
                    (pt2) rememberedRecordClick, onRemoveAttachment, onSuggestion, onErrorDismiss, composer, dirty << 3 & 0x70);
            // The picker's callbacks are only built while it is shown, inside their own Y group.
            // The else branch opens an empty group with a different key.
            if ((Boolean) pickerVisible.getValue()) {
                composer.Y(-683187620);
                boolean galleryChanged = composer.d(remainingSlots) | composer.h(secondLauncher) | composer.h(multipleLauncher) | composer.f(onMediaPicked);
                Object rememberedGallery = composer.M();
                if (galleryChanged || rememberedGallery == empty) {
                    // x0 captures the slot count and both the second and the multiple launcher,
                    // and it is rebuilt if any of them or onMediaPicked changes.
                    rememberedGallery = new x0(remainingSlots, secondLauncher, multipleLauncher, onMediaPicked);
                    composer.j0(rememberedGallery);
                }
                pt2 onGallery = (pt2) rememberedGallery;
                boolean firstOptionChanged = composer.h(firstLauncher) | composer.f(onMediaPicked);
                Object rememberedFirstOption = composer.M();
                if (firstOptionChanged || rememberedFirstOption == empty) {
                    rememberedFirstOption = new w0(firstLauncher, onMediaPicked, (byte) 1);
                    composer.j0(rememberedFirstOption);
                }
                pt2 onFirstOption = (pt2) rememberedFirstOption;
                // The dismiss handler y0 is built only once, because its only capture,
                // pickerVisible, is itself created once.
                Object rememberedPickerDismiss = composer.M();
                if (rememberedPickerDismiss == empty) {
                    rememberedPickerDismiss = new y0(pickerVisible, (byte) 0);
                    composer.j0(rememberedPickerDismiss);
                }
                a09.a(remainingSlots, onGallery, onFirstOption, (pt2) rememberedPickerDismiss, composer, 3072);
                composer.p(false);
            } else {
                composer.Y(-682186258);
                composer.p(false);
            }
            // isSheetVisible is read from a fresh getValue. The item list gets sheetItems,
            // isLoading and the two sheet callbacks, with changed 0.
            if (((ChatState) state.getValue()).isSheetVisible) {
                composer.Y(-682150639);
                itemListSection(((ChatState) state.getValue()).sheetItems, ((ChatState) state.getValue()).isLoading, onSheetDismiss, onSheetItemSelect, composer, 0);
                composer.p(false);
            } else {
                composer.Y(-681938258);
                composer.p(false);
            }
        } else {
            composer.S();
        }
        en5 scope = composer.r();
        if (scope != null) {
            // The restart object l0 (variant 2) captures contentPadding and viewModel with the
            // caller's changed.
            scope.d = new l0((byte) 2, changed, contentPadding, viewModel);
        }
    }

    /**
     * Starts image processing for the given list of items. Both getClass calls throw
     * NullPointerException on a null content resolver or view model before the list is checked, so
     * a null viewModel fails even when the list is empty.
     */
    public static final void addImages(ChatViewModel viewModel, Context applicationContext, int targetWidth, List imagesToDelete) {
        ContentResolver contentResolver = applicationContext.getContentResolver();
        contentResolver.getClass();
        viewModel.getClass();
        // With an empty list nothing is launched and the method returns at once. A null list
        // throws here.
        if (imagesToDelete.isEmpty()) {
            return;
        }
        // ob9.e receives fg7.a(viewModel), two nulls, the r2 job and 3. r2 captures the view
        // model, resolver, list and targetWidth, and its last argument is null.
        ob9.e(fg7.a(viewModel), null, null, new r2(viewModel, contentResolver, imagesToDelete, targetWidth, null), 3);
    }

    /**
     * Vertical column: actionSection, a divider drawn by kk8.a, an optional error banner,
     * messageList filling the remaining space, and attachmentList. Twelve callbacks exceed the
     * first flag word, so ten flag pairs go in dirty and the last two in dirtyExtra.
     */
    public static final void sectionContent(ChatState uiState, g15 contentPadding, rt2 onChatClick, pt2 onNavigateToChat, pt2 onRename, pt2 onToggleStar,
            pt2 onToggleFilter, pt2 onHistory, pt2 onNewChat, rt2 onReuse, rt2 onDeleteRequest, pt2 onExportHistory, nv2 composer, int changed) {
        composer.a0(-1147617429);
        int dirtyFirst = changed | (composer.f(uiState) ? 4 : 2);
        // Pairs in order: uiState 4/2, contentPadding 32/16, then each next callback's pair is
        // eight times larger, from 256/128 up to onReuse at 536870912/268435456.
        int dirty = dirtyFirst | (composer.f(contentPadding) ? 32 : 16) | (composer.h(onChatClick) ? 256 : 128) | (composer.h(onNavigateToChat) ? 2048 : 1024)
                | (composer.h(onRename) ? 16384 : 8192) | (composer.h(onToggleStar) ? 131072 : 65536) | (composer.h(onToggleFilter) ? 1048576 : 524288)
                | (composer.h(onHistory) ? 8388608 : 4194304) | (composer.h(onNewChat) ? 67108864 : 33554432)
                | (composer.h(onReuse) ? 536870912 : 268435456);
        // The extra word restarts at the low pairs: onDeleteRequest 4/2 and onExportHistory 32/16.
        // Here the changed parameter contributes nothing.
        int dirtyExtra = (!composer.h(onDeleteRequest) ? 2 : 4) | (composer.h(onExportHistory) ? 32 : 16);
        // The body runs when either word has a pair without its unchanged bit. 306783378 is the
        // sum of the ten low bits 2, 16, ... 268435456, and 18 = 2+16 for the extra word. Example:
        // all unchanged, dirty masked equals 306783378 and dirtyExtra masked equals 18, so the
        // second argument is false.
        if (composer.P(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirtyExtra & 0x13) != 18)) {
            eg4 modifier = kw8.b(hw8.a(xo8.g(androidx.compose.foundation.layout.b.c, contentPadding), contentPadding), kw8.c);
            k31 columnPolicy = i31.a(ur.c, mj2.s0, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            o75 localMap = composer.l();
            eg4 materialized = i18.f(composer, modifier);
            i71.k.getClass();
            composer.c0();
            boolean inserting = composer.S;
            // The factory and the four setters are kept in locals because the banner row below
            // opens a second node with them.
            ur1 constructor = LayoutNode.W0;
            if (inserting) {
                composer.k(constructor);
            } else {
                composer.m0();
            }
            g61 setMeasurePolicy = lh4.l0;
            jb9.d(setMeasurePolicy, composer, columnPolicy);
            g61 setLocals = lh4.k0;
            jb9.d(setLocals, composer, localMap);
            Integer keyHashValue = keyHash;
            g61 setCompositeKeyHash = lh4.m0;
            jb9.d(setCompositeKeyHash, composer, keyHashValue);
            jb9.c(composer);
            g61 setModifier = lh4.j0;
            jb9.d(setModifier, composer, materialized);
            AIExpertUsage usage = uiState.usage;
            Integer errorMessage = uiState.errorMessage;
            // dirty >> 12 & 0x3f0 moves onToggleStar's bits into actionSection's second slot
            // (131072 >> 12 = 32) and onToggleFilter's into its third (1048576 >> 12 = 256).
            actionSection(usage, onToggleStar, onToggleFilter, composer, dirty >> 12 & 0x3f0);
            kk8.a(null, 0.0F, 0L, composer, 0, 7);
            // errorMessage is an Integer resource id, resolved by o59.h inside the banner. With
            // null, only an empty group is opened.
            if (errorMessage != null) {
                composer.Y(-801690705);
                eg4 fullWidth = androidx.compose.foundation.layout.b.d(bg4.b, 1.0F);
                y42 colorSchemeLocal = z21.a;
                // The banner background is color y of the scheme read from z21.a, applied with
                // mr8.a. The banner text below uses color z of the same scheme.
                eg4 bannerModifier = xo8.i(nb4.a(fullWidth, ((w21) composer.j(colorSchemeLocal)).y, mr8.a), 16.0F, 8.0F);
                i70 centerVertically = mj2.q0;
                rv5 rowPolicy = qv5.a(ur.a, centerVertically, composer, 48);
                int rowKeyHash = Long.hashCode(composer.T);
                o75 rowLocalMap = composer.l();
                eg4 rowMaterialized = i18.f(composer, bannerModifier);
                composer.c0();
                if (composer.S) {
                    composer.k(constructor);
                } else {
                    composer.m0();
                }
                jb9.d(setMeasurePolicy, composer, rowPolicy);
                jb9.d(setLocals, composer, rowLocalMap);
                // The banner row passes its key hash and setter through xi0.x, unlike the outer
                // column, which sets the boxed hash and calls jb9.c directly.
                xi0.x(rowKeyHash, composer, setCompositeKeyHash, composer);
                jb9.d(setModifier, composer, rowMaterialized);
                du6.b(o59.h(errorMessage, composer), new rl3(1.0F, true), ((w21) composer.j(colorSchemeLocal)).z, q89.d(13), null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, composer, 24576, 0, 262120);
                // onExportHistory's bits are shifted from the extra word: 32 >> 3 = 4. The
                // constant 0x30000000 is ORed on.
                vb9.d(onExportHistory, null, false, null, null, null, qv7.a, composer, dirtyExtra >> 3 & 0xe | 0x30000000, 510);
                composer.p(true);
                // p(true) closes the banner row node, and p(false) closes the Y group that was
                // opened for the non-null branch.
                composer.p(false);
            } else {
                composer.Y(-801016083);
                composer.p(false);
            }
            rl3 weight = new rl3(1.0F, true);
            int stateBits = dirty & 0xe;
            // messageList gets uiState's bits unchanged and onDeleteRequest's bits moved to its
            // third slot: dirtyExtra 4 << 6 = 256.
            messageList(uiState, weight, onDeleteRequest, composer, dirtyExtra << 6 & 0x380 | stateBits);
            int shiftedBy3 = dirty >> 3;
            int shiftedBy9 = dirty >> 9;
            // Each callback's pair moves to attachmentList's slot for it. Example: onChatClick 256
            // >> 3 = 32, onNavigateToChat 2048 >> 3 = 256, onRename 16384 >> 3 = 2048, onHistory
            // 8388608 >> 9 = 16384, onNewChat 67108864 >> 9 = 131072 and onReuse 536870912 >> 9 =
            // 1048576. contentPadding is not forwarded.
            attachmentList(uiState, onChatClick, onNavigateToChat, onRename, onHistory, onNewChat, onReuse, composer,
                    stateBits | shiftedBy3 & 0x70 | shiftedBy3 & 0x380 | shiftedBy3 & 0x1c00 | shiftedBy9 & 0xe000 | shiftedBy9 & 0x70000 | shiftedBy9 & 0x380000);
            composer.p(true);
        } else {
            composer.S();
        }
        en5 scope = composer.r();
        if (scope != null) {
            // c1 captures all twelve callbacks and the caller's changed, not the computed words.
            scope.d = new c1(uiState, contentPadding, onChatClick, onNavigateToChat, onRename, onToggleStar, onToggleFilter, onHistory, onNewChat, onReuse,
                    onDeleteRequest, onExportHistory, changed);
        }
    }

    /**
     * Shows the current attachments, one row each with a remove button, then the input row. The
     * input row has the onRename button, a text field, an optional extra button and the round send
     * button. Flag pairs: uiState 4/2, contentPadding 32/16, then 256/128 up to onDraftChange at
     * 1048576/524288.
     */
    public static final void attachmentList(ChatState uiState, rt2 contentPadding, pt2 onChatClick, pt2 onNavigateToChat, pt2 onRename, pt2 onToggleStar,
            rt2 onDraftChange, nv2 composer, int changed) {
        g61 setModifier = lh4.j0;
        g61 setCompositeKeyHash = lh4.m0;
        g61 setLocals = lh4.k0;
        g61 setMeasurePolicy = lh4.l0;
        i70 centerVertically = mj2.q0;
        composer.a0(1864210605);
        int dirtyFirst = changed | (composer.f(uiState) ? 4 : 2) | (composer.h(contentPadding) ? 32 : 16);
        int dirty = dirtyFirst | (composer.h(onChatClick) ? 256 : 128) | (composer.h(onNavigateToChat) ? 2048 : 1024) | (composer.h(onRename) ? 16384 : 8192)
                | (composer.h(onToggleStar) ? 131072 : 65536) | (composer.h(onDraftChange) ? 1048576 : 524288);
        // 599186 = 2+16+128+1024+8192+65536+524288, which is the all-unchanged value for the seven
        // slots with bit 0 clear.
        if (composer.P(dirty & 1, (dirty & 0x92493) != 599186)) {
            bg4 base = bg4.b;
            eg4 modifier = xo8.i(nb4.a(androidx.compose.foundation.layout.b.d(base, 1.0F), ((w21) composer.j(z21.a)).p, mr8.a), 12.0F,
                    8.0F);
            k31 columnPolicy = i31.a(ur.c, mj2.s0, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            o75 localMap = composer.l();
            eg4 materialized = i18.f(composer, modifier);
            i71.k.getClass();
            composer.c0();
            boolean inserting = composer.S;
            ur1 constructor = LayoutNode.W0;
            if (inserting) {
                composer.k(constructor);
            } else {
                composer.m0();
            }
            jb9.d(setMeasurePolicy, composer, columnPolicy);
            jb9.d(setLocals, composer, localMap);
            xi0.x(keyHash, composer, setCompositeKeyHash, composer);
            jb9.d(setModifier, composer, materialized);
            // The loop sits inside its own Y group, closed by p(false) after the loop, so a
            // changing attachment count stays inside that group.
            composer.Y(8718773);
            Iterable attachments = uiState.attachments;
            String inputText = uiState.inputText;
            boolean generating = uiState.isGenerating;
            Iterator iterator = attachments.iterator();
            or startArrangement;
            df8 empty;
            // empty and startArrangement are assigned before the hasNext test on each pass. This
            // way they are set even when the list is empty and can be reused after the break.
            while (true) {
                boolean hasNext = iterator.hasNext();
                empty = o71.a;
                startArrangement = ur.a;
                if (!hasNext) {
                    break;
                }
                Attachment attachment = (Attachment) iterator.next();
                eg4 rowModifier = androidx.compose.foundation.layout.b.d(base, 1.0F);
                rv5 rowPolicy = qv5.a(startArrangement, centerVertically, composer, 48);
                int rowKeyHash = Long.hashCode(composer.T);
                o75 rowLocalMap = composer.l();
                eg4 rowMaterialized = i18.f(composer, rowModifier);
                i71.k.getClass();
                composer.c0();
                if (composer.S) {
                    composer.k(constructor);
                } else {
                    composer.m0();
                }
                jb9.d(setMeasurePolicy, composer, rowPolicy);
                jb9.d(setLocals, composer, rowLocalMap);
                xi0.x(rowKeyHash, composer, setCompositeKeyHash, composer);
                jb9.d(setModifier, composer, rowMaterialized);
                // Each attachment row shows a fixed prefix string concatenated with
                // attachment.name, weighted to fill the row, at size 12. The integers 2 and 1 are
                // passed as du6.b's tenth and twelfth arguments.
                du6.b("\ud83d\udcce ".concat(attachment.name), new rl3(1.0F, true), 0L, q89.d(12), null, null, 0L, null, 0L, 2,
                        false, 1, 0, null, null, composer, 24576, 24960, 241644);
                // The remove handler is rebuilt when onDraftChange's slot equals 1048576 or
                // composer.h reports the attachment changed. w0 variant 2 captures both.
                boolean removeChanged = (dirty & 0x380000) == 1048576 | composer.h(attachment);
                Object onRemove = composer.M();
                if (removeChanged || onRemove == empty) {
                    onRemove = new w0(onDraftChange, attachment, (byte) 2);
                    composer.j0(onRemove);
                }
                vb9.d((pt2) onRemove, null, false, null, null, null, qv7.d, composer, 805306368, 510);
                composer.p(true);
            }
            composer.p(false);
            eg4 rowModifier = androidx.compose.foundation.layout.b.d(base, 1.0F);
            rv5 rowPolicy = qv5.a(startArrangement, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.T);
            o75 rowLocalMap = composer.l();
            eg4 rowMaterialized = i18.f(composer, rowModifier);
            i71.k.getClass();
            composer.c0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.m0();
            }
            jb9.d(setMeasurePolicy, composer, rowPolicy);
            jb9.d(setLocals, composer, rowLocalMap);
            xi0.x(rowKeyHash, composer, setCompositeKeyHash, composer);
            jb9.d(setModifier, composer, rowMaterialized);
            // While generating, the onRename button and the extra button are disabled. The send
            // button follows canSend instead.
            boolean enabled = !generating;
            a09.c(onRename, null, enabled, null, null, qv7.e, composer, dirty >> 12 & 0xe | 0x180000, 58);
            Object rememberedText = composer.M();
            String text;
            // The text state is created once from inputText and is not recreated while M() returns
            // a stored value. text is inputText in both branches, so the effect below is keyed on
            // the current input text.
            if (rememberedText == empty) {
                rememberedText = kx8.b(new st6(6, 0L, text = inputText));
                composer.j0(rememberedText);
            } else {
                text = inputText;
            }
            xj4 textState = (xj4) rememberedText;
            int stateBits = dirty & 0xe;
            // stateChanged is 1 only when uiState's slot equals 4. Only then, or on the first run,
            // is the sync effect g0 rebuilt with the current uiState and textState.
            int stateChanged = stateBits != 4 ? 0 : 1;
            Object syncEffect = composer.M();
            if (stateChanged != 0 || syncEffect == empty) {
                syncEffect = new g0(uiState, textState, null, (byte) 1);
                composer.j0(syncEffect);
            }
            oh8.d((fu2) syncEffect, composer, text);
            st6 textValue = (st6) textState.getValue();
            // The value-change handler f1 wraps contentPadding, the rt2 callback in the second
            // slot, together with textState. It is rebuilt only when that slot equals 32.
            int callbackChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object rememberedValueChange = composer.M();
            if (callbackChanged != 0 || rememberedValueChange == empty) {
                rememberedValueChange = new f1(contentPadding, textState, (byte) 0);
                composer.j0(rememberedValueChange);
            }
            rt2 onValueChange = (rt2) rememberedValueChange;
            rl3 weight = new rl3(1.0F, true);
            jv5 fieldShape = kv5.a(22.0F);
            long highlight = s21.L;
            long muted = q21.h;
            long plain = q21.i;
            y42 colorSchemeLocal = z21.a;
            // The color list is positional: highlight fills the fifth to seventh positions, null
            // the eleventh, muted the twelfth to fourteenth, and plain every other one.
            rr6 fieldColors = u03.o((w21) composer.j(colorSchemeLocal), (ru6) composer.j(su6.a))
                    .a(plain, plain, plain, plain, highlight, highlight, highlight, plain, plain, plain, null, muted, muted, muted, plain, plain, plain,
                    plain, plain, plain, plain, plain, plain, plain, plain, plain, plain, plain, plain, plain, plain, plain, plain, plain, plain, plain,
                    plain, plain, plain, plain, plain, plain, plain);
            t79.a(textValue, onValueChange, weight, false, null, qv7.f, null, null, null, true, 0, 0, fieldShape, fieldColors, composer, 12582912);
            // The extra button's change bits come from onToggleStar's pair: 131072 >> 15 = 4. Its
            // content g1 variant 0 captures uiState.
            if (uiState.showsExtraButton) {
                composer.Y(1926250956);
                yx8.a(composer, androidx.compose.foundation.layout.b.q(base, 4.0F));
                a09.c(onToggleStar, null, enabled, null, null, zo7.d(1767215546, new g1(uiState, (byte) 0), composer), composer,
                        dirty >> 15 & 0xe | 0x180000, 58);
                composer.p(false);
            } else {
                composer.Y(1926745871);
                composer.p(false);
            }
            yx8.a(composer, androidx.compose.foundation.layout.b.q(base, 4.0F));
            boolean canSend;
            // canSend is false only when not generating, qi6.A(text) returns true and there are no
            // attachments. Example: empty attachments and not generating with qi6.A true give
            // false. Any attachment, or generating, gives true.
            if (!generating && qi6.A(text) && uiState.attachments.isEmpty()) {
                canSend = false;
            } else {
                canSend = true;
            }
            eg4 buttonSize = androidx.compose.foundation.layout.b.m(base, 44.0F);
            // The send handler is rebuilt when uiState's slot is 4, onNavigateToChat's is 2048, or
            // onChatClick's is 256. h1 captures all three.
            int sendChanged = (stateBits != 4 ? 0 : 1) | ((dirty & 0x1c00) == 2048 ? 1 : 0) | ((dirty & 0x380) == 256 ? 1 : 0);
            Object rememberedSendClick = composer.M();
            if (sendChanged != 0 || rememberedSendClick == empty) {
                rememberedSendClick = new h1(uiState, onNavigateToChat, onChatClick, (byte) 0);
                composer.j0(rememberedSendClick);
            }
            // The 44-unit button is clickable only when canSend is true. The last argument 14 is
            // passed to androidx.compose.foundation.b.c.
            eg4 clickableButton = androidx.compose.foundation.b.c(buttonSize, canSend, null, null, (pt2) rememberedSendClick, 14);
            jv5 circle = kv5.a;
            long buttonColor;
            // The enabled color comes from scheme color a, and the disabled color is the constant
            // s21.M. Each is read inside its own Y group.
            if (canSend) {
                composer.Y(1927172710);
                buttonColor = ((w21) composer.j(colorSchemeLocal)).a;
                composer.p(false);
            } else {
                composer.Y(1927250272);
                composer.p(false);
                buttonColor = s21.M;
            }
            zl6.a(clickableButton, circle, buttonColor, 0L, 0.0F, 0.0F, zo7.d(-1941719720, new g1(uiState, (byte) 1), composer), composer, 12582912, 120);
            composer.p(true);
            // The first p(true) closes the input row, and the second closes the outer column.
            composer.p(true);
        } else {
            composer.S();
        }
        en5 scope = composer.r();
        if (scope != null) {
            scope.d = new i1(uiState, contentPadding, onChatClick, onNavigateToChat, onRename, onToggleStar, onDraftChange, changed);
        }
    }

    /**
     * Shows the message list, or emptyState when there are no messages and nothing is loading,
     * with a progress indicator over the list while loading. Flag pairs: uiState 4/2,
     * contentPadding 32/16, onChatClick 256/128.
     */
    public static final void messageList(ChatState uiState, rl3 contentPadding, rt2 onChatClick, nv2 composer, int changed) {
        composer.a0(-161157661);
        int dirty = changed | (composer.f(uiState) ? 4 : 2) | (composer.f(contentPadding) ? 32 : 16) | (composer.h(onChatClick) ? 256 : 128);
        en5 scope;
        d1 updateBlock;
        if (composer.P(dirty & 1, (dirty & 0x93) != 146)) {
            // to3.a receives 0 and 3. The returned state is shared between the scroll effect and
            // the list.
            so3 listState = to3.a(0, 3, composer);
            List messages = uiState.messages;
            boolean loading = uiState.isLoading;
            ChatMessage lastMessage = (ChatMessage) j21.M(messages);
            Integer messageCount = messages.size();
            ValidationError scrollKey = uiState.scrollTarget;
            int stateBits = dirty & 0xe;
            // The scroll effect e0 is rebuilt when uiState's slot is 4 or composer.f reports a new
            // listState. oh8.f gets the message count, the value from j21.M(messages) and
            // scrollTarget as keys.
            boolean scrollChanged = stateBits == 4 | composer.f(listState);
            Object scrollEffect = composer.M();
            df8 empty = o71.a;
            if (scrollChanged || scrollEffect == empty) {
                scrollEffect = new e0(uiState, listState, null, (byte) 1);
                composer.j0(scrollEffect);
            }
            oh8.f(messageCount, lastMessage, scrollKey, (fu2) scrollEffect, composer);
            // Early return: emptyState gets contentPadding and onChatClick with bits moved by
            // dirty >> 3 & 0x7e (32 becomes 4, 256 becomes 32). The restart object is d1 variant
            // 0, and no box node is opened on this path.
            if (messages.isEmpty() && !loading) {
                composer.Y(726334722);
                emptyState(contentPadding, onChatClick, composer, dirty >> 3 & 0x7e);
                composer.p(false);
                scope = composer.r();
                if (scope != null) {
                    updateBlock = new d1(uiState, contentPadding, onChatClick, changed, (byte) 0);
                    scope.d = updateBlock;
                    return;
                }
                return;
            }
            composer.Y(726454847);
            composer.p(false);
            // The box holds the list and the optional loading indicator. mj2.X is passed to q90.c,
            // and contentPadding is used as the box's modifier.
            vb4 boxPolicy = q90.c(mj2.X, false);
            int keyHash = Long.hashCode(composer.T);
            o75 localMap = composer.l();
            eg4 materialized = i18.f(composer, contentPadding);
            i71.k.getClass();
            composer.c0();
            if (composer.S) {
                composer.k(LayoutNode.W0);
            } else {
                composer.m0();
            }
            jb9.d(lh4.l0, composer, boxPolicy);
            jb9.d(lh4.k0, composer, localMap);
            Integer keyHashValue = keyHash;
            jb9.d(lh4.m0, composer, keyHashValue);
            jb9.c(composer);
            jb9.d(lh4.j0, composer, materialized);
            FillElement fillMax = androidx.compose.foundation.layout.b.c;
            // The list gets 16 of padding on each side and 14 of spacing between items, built from
            // rr with to variant 1.
            k15 listPadding = new k15(16.0F, 16.0F, 16.0F, 16.0F);
            rr spacing = new rr(14.0F, true, new to((byte) 1));
            // The list content s0 variant 1 captures uiState and onChatClick. It is rebuilt when
            // uiState's slot is 4 or onChatClick's slot is 256.
            int contentChanged = (stateBits != 4 ? 0 : 1) | ((dirty & 0x380) == 256 ? 1 : 0);
            Object listContent = composer.M();
            if (contentChanged != 0 || listContent == empty) {
                listContent = new s0(uiState, onChatClick, (byte) 1);
                composer.j0(listContent);
            }
            m99.c(fillMax, listState, listPadding, spacing, null, null, false, null, (rt2) listContent, composer, 24966, 488);
            // While loading, gg5.a is placed in the box, aligned with mj2.k0 through v90.a.a. This
            // branch is reached with a non-empty list, or with an empty list while loading.
            if (loading) {
                composer.Y(415997467);
                j70 center = mj2.k0;
                gg5.a(v90.a.a(bg4.b, center), 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 62);
                composer.p(false);
            } else {
                composer.Y(416087801);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.S();
        }
        scope = composer.r();
        if (scope == null) {
            return;
        }
        // d1 variant 1 marks the normal path. The empty-state path registered variant 0 and
        // returned earlier.
        updateBlock = new d1(uiState, contentPadding, onChatClick, changed, (byte) 1);
        scope.d = updateBlock;
    }

    /**
     * Centered column shown when there are no messages: statusIcon at 54, a title, a subtitle and
     * a flow of suggestion items from p0 variant 2 bound to onSuggestion. Flag pairs: modifier
     * 4/2, onSuggestion 32/16.
     */
    public static final void emptyState(rl3 modifier, rt2 onSuggestion, nv2 composer, int changed) {
        composer.a0(1276135343);
        int dirty = changed | (composer.f(modifier) ? 4 : 2) | (composer.h(onSuggestion) ? 32 : 16);
        if (composer.P(dirty & 1, (dirty & 0x13) != 18)) {
            // Fills the incoming modifier's width, then applies xo8.j with 24, 0 and 2.
            eg4 padded = xo8.j(androidx.compose.foundation.layout.b.d(modifier, 1.0F), 24.0F, 0.0F, 2);
            h70 centerHorizontally = mj2.t0;
            k31 columnPolicy = i31.a(ur.d, centerHorizontally, composer, 54);
            int keyHash = Long.hashCode(composer.T);
            o75 localMap = composer.l();
            eg4 materialized = i18.f(composer, padded);
            i71.k.getClass();
            composer.c0();
            if (composer.S) {
                composer.k(LayoutNode.W0);
            } else {
                composer.m0();
            }
            jb9.d(lh4.l0, composer, columnPolicy);
            jb9.d(lh4.k0, composer, localMap);
            Integer keyHashValue = keyHash;
            jb9.d(lh4.m0, composer, keyHashValue);
            jb9.c(composer);
            jb9.d(lh4.j0, composer, materialized);
            statusIcon(54, 6, composer);
            bg4 base = bg4.b;
            yx8.a(composer, androidx.compose.foundation.layout.b.e(base, 14.0F));
            String title = o59.h(2131755059, composer);
            eg4 fullWidth = androidx.compose.foundation.layout.b.d(base, 1.0F);
            fq2 fontWeight = fq2.n0;
            long fontSize = q89.d(20);
            long lineHeight = q89.d(25);
            // The title uses resource 2131755059, size 20, line height 25, weight fq2.n0 and
            // hq6(3). The subtitle uses 2131755058, size 15, scheme color s and the same hq6(3).
            du6.b(title, fullWidth, 0L, fontSize, fontWeight, null, 0L, new hq6(3), lineHeight, 0, false, 0, 0, null, null, composer, 1597488, 48, 258988);
            yx8.a(composer, androidx.compose.foundation.layout.b.e(base, 8.0F));
            du6.b(o59.h(2131755058, composer), androidx.compose.foundation.layout.b.d(base, 1.0F), ((w21) composer.j(z21.a)).s,
                    q89.d(15), null, null, 0L, new hq6(3), 0L, 0, false, 0, 0, null, null, composer, 24624, 0, 261096);
            yx8.a(composer, androidx.compose.foundation.layout.b.e(base, 20.0F));
            // yt8.a receives 8 of spacing along both axes, with the horizontal arrangement built
            // from rd1 around centerHorizontally. 2 is its fifth argument.
            yt8.a(androidx.compose.foundation.layout.b.d(base, 1.0F), new rr(8.0F, true, new rd1(centerHorizontally, (byte) 2)),
                    new rr(8.0F, true, new to((byte) 1)), null, 2, 0, zo7.d(1000184180, new p0(onSuggestion, (byte) 2), composer), composer,
                    1597878, 40);
            composer.p(true);
        } else {
            composer.S();
        }
        en5 scope = composer.r();
        if (scope != null) {
            scope.d = new l0((byte) 3, changed, modifier, onSuggestion);
        }
    }

    /**
     * Renders one message: a bubble aligned by role and, for non-user messages, a list of
     * suggestion rows below it. This composable checks message with composer.h, not f.
     */
    public static final void messageItem(ChatMessage message, rt2 onSuggestion, nv2 composer, int changed) {
        composer.a0(962639381);
        int dirty = changed | (composer.h(message) ? 4 : 2) | (composer.h(onSuggestion) ? 32 : 16);
        if (composer.P(dirty & 1, (dirty & 0x13) != 18)) {
            boolean fromUser;
            // fromUser is true only for MessageRole.USER, and every other role is laid out as a
            // reply.
            if (message.role == MessageRole.USER) {
                fromUser = true;
            } else {
                fromUser = false;
            }
            bg4 base = bg4.b;
            eg4 fullWidth = androidx.compose.foundation.layout.b.d(base, 1.0F);
            // User messages use mj2.u0 and ur.b, and other roles use mj2.s0 and ur.a.
            h70 horizontalAlignment = fromUser ? mj2.u0 : mj2.s0;
            k31 columnPolicy = i31.a(ur.c, horizontalAlignment, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            o75 localMap = composer.l();
            eg4 materialized = i18.f(composer, fullWidth);
            i71.k.getClass();
            composer.c0();
            boolean inserting = composer.S;
            ur1 constructor = LayoutNode.W0;
            if (inserting) {
                composer.k(constructor);
            } else {
                composer.m0();
            }
            g61 setMeasurePolicy = lh4.l0;
            jb9.d(setMeasurePolicy, composer, columnPolicy);
            g61 setLocals = lh4.k0;
            jb9.d(setLocals, composer, localMap);
            Integer keyHashValue = keyHash;
            g61 setCompositeKeyHash = lh4.m0;
            jb9.d(setCompositeKeyHash, composer, keyHashValue);
            jb9.c(composer);
            g61 setModifier = lh4.j0;
            jb9.d(setModifier, composer, materialized);
            eg4 rowModifier = androidx.compose.foundation.layout.b.d(base, 1.0F);
            rv5 rowPolicy = qv5.a(fromUser ? ur.b : ur.a, mj2.p0, composer, 48);
            int rowKeyHash = Long.hashCode(composer.T);
            o75 rowLocalMap = composer.l();
            eg4 rowMaterialized = i18.f(composer, rowModifier);
            composer.c0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.m0();
            }
            jb9.d(setMeasurePolicy, composer, rowPolicy);
            jb9.d(setLocals, composer, rowLocalMap);
            xi0.x(rowKeyHash, composer, setCompositeKeyHash, composer);
            jb9.d(setModifier, composer, rowMaterialized);
            long bubbleColor;
            // Replies get statusIcon(28) and an 8-wide spacer before the bubble, with scheme color
            // p. User bubbles get color c and no icon. Each branch opens its own pair of groups.
            if (!fromUser) {
                composer.Y(-540147260);
                statusIcon(28, 6, composer);
                yx8.a(composer, androidx.compose.foundation.layout.b.q(base, 8.0F));
                composer.p(false);
                composer.Y(-539905026);
                bubbleColor = ((w21) composer.j(z21.a)).p;
                composer.p(false);
            } else {
                composer.Y(-540052121);
                composer.p(false);
                composer.Y(-539992043);
                bubbleColor = ((w21) composer.j(z21.a)).c;
                composer.p(false);
            }
            jv5 bubbleShape = kv5.a(16.0F);
            float elevation;
            float widthFraction;
            // Example: a user message gets a bubble 0.84 of the width with elevation 0, while a
            // reply gets 0.92 with elevation 1.
            if (fromUser) {
                elevation = 0.0F;
                widthFraction = 0.84F;
            } else {
                widthFraction = 0.92F;
                elevation = 1.0F;
            }
            zl6.a(androidx.compose.foundation.layout.b.d(base, widthFraction), bubbleShape, bubbleColor, 0L, elevation, 0.0F,
                    zo7.d(1291387456, new j0(message, fromUser), composer), composer, 12582912, 104);
            composer.p(true);
            if (!fromUser) {
                composer.Y(480693211);
                // The suggestions field is cast to List<String>. Each entry produces a labelRow
                // offset by xo8.l with 36, and its k0 handler is rebuilt when onSuggestion's slot
                // is 32 or the suggestion string changes.
                for (String suggestion : (List<String>) message.suggestions) {
                    boolean clickChanged = (dirty & 0x70) == 32 | composer.f(suggestion);
                    Object onClick = composer.M();
                    if (clickChanged || onClick == o71.a) {
                        onClick = new k0(onSuggestion, suggestion, (byte) 0);
                        composer.j0(onClick);
                    }
                    labelRow(suggestion, (pt2) onClick, xo8.l(base, 36.0F, 0.0F, 0.0F, 0.0F, 14), composer, 384);
                }
                composer.p(false);
            } else {
                composer.Y(480977667);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.S();
        }
        en5 scope = composer.r();
        if (scope != null) {
            scope.d = new l0((byte) 0, changed, message, onSuggestion);
        }
    }

    /**
     * Shows one notice as a rounded row: the notice text, or a label chosen by kind when the text
     * is null, followed by a badge that always shows the label.
     */
    public static final void noticeChip(Notice notice, nv2 composer, int changed) {
        composer.a0(90077091);
        int dirty = changed | (composer.f(notice) ? 4 : 2);
        if (composer.P(dirty & 1, (dirty & 3) != 2)) {
            // Kind ordinal 0 maps to resource 2131755072 and ordinal 1 to 2131755071. Any other
            // ordinal calls dq1.b() and returns at once, before any node or restart object is
            // registered.
            int ordinal = notice.kind.ordinal();
            int labelRes;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    dq1.b();
                    return;
                }
                labelRes = 2131755071;
            } else {
                labelRes = 2131755072;
            }
            String label = o59.h(labelRes, composer);
            eg4 modifier = xo8.i(nb4.a(hn1.j(androidx.compose.foundation.layout.b.d(bg4.b, 1.0F), kv5.a(10.0F)),
                    ((w21) composer.j(z21.a)).r, mr8.a), 10.0F, 8.0F);
            rv5 rowPolicy = qv5.a(ur.f, mj2.q0, composer, 54);
            int keyHash = Long.hashCode(composer.T);
            o75 localMap = composer.l();
            eg4 materialized = i18.f(composer, modifier);
            i71.k.getClass();
            composer.c0();
            if (composer.S) {
                composer.k(LayoutNode.W0);
            } else {
                composer.m0();
            }
            jb9.d(lh4.l0, composer, rowPolicy);
            jb9.d(lh4.k0, composer, localMap);
            Integer keyHashValue = keyHash;
            jb9.d(lh4.m0, composer, keyHashValue);
            jb9.c(composer);
            jb9.d(lh4.j0, composer, materialized);
            String text = notice.text;
            // A null notice.text falls back to the label. The text is limited by the integers 2
            // and 2 at du6.b's tenth and twelfth positions.
            String shownText = text == null ? label : text;
            long fontSize = q89.d(13);
            fq2 fontWeight = fq2.m0;
            du6.b(shownText, xo8.l(new rl3(1.0F, false), 0.0F, 0.0F, 8.0F, 0.0F, 11), 0L, fontSize, fontWeight, null, 0L, null, 0L, 2, false,
                    2, 0, null, null, composer, 1597440, 24960, 241580);
            long badgeColor = s21.V;
            z65 corner = new z65(50.0F);
            // The badge shape uses z65(50.0F) on all four corners, with color s21.V, and its
            // content m0 variant 2 shows the label.
            zl6.a(null, new jv5(corner, corner, corner, corner), badgeColor, 0L, 0.0F, 0.0F, zo7.d(-947986108, new m0(label, (byte) 2), composer), composer,
                    12582912, 121);
            composer.p(true);
        } else {
            composer.S();
        }
        en5 scope = composer.r();
        if (scope != null) {
            scope.d = new r0(notice, changed, (byte) 0);
        }
    }

    /**
     * Column of noticeChip entries separated by 8, followed by a footer text from resource
     * 2131755073 in scheme color s at size 12.
     */
    public static final void noticeList(List notices, nv2 composer, int changed) {
        composer.a0(1076870182);
        int dirty = changed | (composer.f(notices) ? 4 : 2);
        if (composer.P(dirty & 1, (dirty & 3) != 2)) {
            k31 columnPolicy = i31.a(new rr(8.0F, true, new to((byte) 1)), mj2.s0, composer, 6);
            int keyHash = Long.hashCode(composer.T);
            o75 localMap = composer.l();
            eg4 materialized = i18.f(composer, bg4.b);
            i71.k.getClass();
            composer.c0();
            if (composer.S) {
                composer.k(LayoutNode.W0);
            } else {
                composer.m0();
            }
            jb9.d(lh4.l0, composer, columnPolicy);
            jb9.d(lh4.k0, composer, localMap);
            Integer keyHashValue = keyHash;
            jb9.d(lh4.m0, composer, keyHashValue);
            jb9.c(composer);
            jb9.d(lh4.j0, composer, materialized);
            composer.Y(1251431647);
            Iterator iterator = notices.iterator();
            while (iterator.hasNext()) {
                // Each chip gets changed 0, so its own composer.f check alone decides whether it
                // reruns.
                noticeChip((Notice) iterator.next(), composer, 0);
            }
            composer.p(false);
            du6.b(o59.h(2131755073, composer), null, ((w21) composer.j(z21.a)).s, q89.d(12), null, null, 0L, null, 0L, 0, false, 0,
                    0, null, null, composer, 24576, 0, 262122);
            composer.p(true);
        } else {
            composer.S();
        }
        en5 scope = composer.r();
        if (scope != null) {
            scope.d = new q0(notices, changed, (byte) 0);
        }
    }

    /**
     * Circle of size radius filled with s21.X, with a cached vector icon centered inside. The
     * argument order is radius, changed, then composer. Callers pass 36, 54 or 28 with changed 6.
     */
    public static final void statusIcon(int radius, int changed, nv2 composer) {
        composer.a0(-334879774);
        // No argument flags are added here. With changed 6, changed & 1 is 0 and changed & 3 is 2,
        // so the second argument is false and the decision rests on composer.P.
        if (composer.P(changed & 1, (changed & 3) != 2)) {
            float size = radius;
            bg4 base = bg4.b;
            eg4 modifier = nb4.a(androidx.compose.foundation.layout.b.m(base, size), s21.X, kv5.a);
            vb4 boxPolicy = q90.c(mj2.k0, false);
            int keyHash = Long.hashCode(composer.T);
            o75 localMap = composer.l();
            eg4 materialized = i18.f(composer, modifier);
            i71.k.getClass();
            composer.c0();
            if (composer.S) {
                composer.k(LayoutNode.W0);
            } else {
                composer.m0();
            }
            jb9.d(lh4.l0, composer, boxPolicy);
            jb9.d(lh4.k0, composer, localMap);
            Integer keyHashValue = keyHash;
            jb9.d(lh4.m0, composer, keyHashValue);
            jb9.c(composer);
            jb9.d(lh4.j0, composer, materialized);
            // The vector is built once and cached
            q63 icon = s99.a;
            // s99.a is a static cache. The path is built only while it is null, and later calls
            // reuse the stored q63.
            if (icon == null) {
                p63 builder = new p63("Filled.AutoAwesome", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = id7.a;
                yd6 fill = new yd6(q21.b);
                r45 path = new r45((byte) 0);
                path.i(19.0F, 9.0F);
                path.h(1.25F, -2.75F);
                path.g(23.0F, 5.0F);
                path.h(-2.75F, -1.25F);
                path.g(19.0F, 1.0F);
                path.h(-1.25F, 2.75F);
                path.g(15.0F, 5.0F);
                path.h(2.75F, 1.25F);
                path.g(19.0F, 9.0F);
                path.b();
                path.i(11.5F, 9.5F);
                path.g(9.0F, 4.0F);
                path.g(6.5F, 9.5F);
                path.g(1.0F, 12.0F);
                path.h(5.5F, 2.5F);
                path.g(9.0F, 20.0F);
                path.h(2.5F, -5.5F);
                path.g(17.0F, 12.0F);
                path.h(-5.5F, -2.5F);
                path.b();
                path.i(19.0F, 15.0F);
                path.h(-1.25F, 2.75F);
                path.g(15.0F, 19.0F);
                path.h(2.75F, 1.25F);
                path.g(19.0F, 23.0F);
                path.h(1.25F, -2.75F);
                path.g(23.0F, 19.0F);
                path.h(-2.75F, -1.25F);
                path.g(19.0F, 15.0F);
                path.b();
                // p63.a attaches the finished path with the q21.b fill. builder.b() then produces
                // the vector that is stored in s99.a.
                p63.a(builder, path.a, fill);
                icon = builder.b();
                s99.a = icon;
            }
            long tint = s21.T;
            // The icon is drawn at 58 percent of the circle. For example, radius 36 gives 36 ×
            // 0.58 = 20.88, and radius 54 gives 31.32.
            j43.a(icon, null, androidx.compose.foundation.layout.b.m(base, size * 0.58F), tint, composer, 48, 0);
            composer.p(true);
        } else {
            composer.S();
        }
        en5 scope = composer.r();
        if (scope != null) {
            scope.d = new e1(radius, changed);
        }
    }

    /**
     * Clickable container through zl6.c with 8 rounding, color s21.W and a 1-wide s21.Y border.
     * Its content m0 variant 0 shows content, and onClick's bits move down with dirty >> 3 & 0xe.
     */
    public static final void labelButton(String content, pt2 onClick, nv2 composer, int changed) {
        composer.a0(-947476146);
        int dirty = changed | (composer.f(content) ? 4 : 2) | (composer.h(onClick) ? 32 : 16);
        if (composer.P(dirty & 1, (dirty & 0x13) != 18)) {
            long containerColor = s21.W;
            zl6.c(onClick, null, false, kv5.a(8.0F), containerColor, 0L, 0.0F, ib9.a(1.0F, s21.Y), null,
                    zo7.d(-1818559773, new m0(content, (byte) 0), composer), composer, dirty >> 3 & 0xe, 742);
        } else {
            composer.S();
        }
        en5 scope = composer.r();
        if (scope != null) {
            scope.d = new n0(content, onClick, changed, (byte) 0);
        }
    }

    /**
     * Full-width variant with 10 rounding, color s21.V and no border. The caller's modifier is
     * widened with fillMaxWidth before use, and m0 variant 1 shows the content.
     */
    public static final void labelRow(String content, pt2 onClick, eg4 modifier, nv2 composer, int changed) {
        composer.a0(-1577755236);
        int dirty = changed | (composer.f(content) ? 4 : 2) | (composer.h(onClick) ? 32 : 16);
        // 146 is 2+16+128. The third pair is never set by this method, so it comes only from the
        // caller's changed (messageItem passes 384 = 256+128).
        if (composer.P(dirty & 1, (dirty & 0x93) != 146)) {
            eg4 fullWidth = androidx.compose.foundation.layout.b.d(modifier, 1.0F);
            long containerColor = s21.V;
            zl6.c(onClick, fullWidth, false, kv5.a(10.0F), containerColor, 0L, 0.0F, null, null, zo7.d(-1045635919, new m0(content, (byte) 1), composer),
                    composer, dirty >> 3 & 0xe, 996);
        } else {
            composer.S();
        }
        en5 scope = composer.r();
        if (scope != null) {
            scope.d = new o0(content, onClick, modifier, changed, (byte) 0);
        }
    }

    /**
     * Compact clickable chip with a status dot and a percentage. The expanded state toggled
     * through y0 drives the oh.a popup, whose content is p0 variant 1 over usage.
     */
    public static final void progressIndicator(AIExpertUsage usage, nv2 composer, int changed) {
        composer.a0(864531025);
        int dirty = changed | (composer.f(usage) ? 4 : 2);
        if (composer.P(dirty & 1, (dirty & 3) != 2)) {
            // expanded is created once with FALSE. The open handler y0 variant 1 and the dismiss
            // handler y0 variant 2 are each built once around it.
            Object rememberedExpanded = composer.M();
            df8 empty = o71.a;
            if (rememberedExpanded == empty) {
                rememberedExpanded = kx8.b(Boolean.FALSE);
                composer.j0(rememberedExpanded);
            }
            xj4 expanded = (xj4) rememberedExpanded;
            // Shows the larger of primaryLimit.usedPercent and secondaryLimit.usedPercent. The
            // larger value is passed to qj8.b with bounds 0.0 and 100.0 and then converted by
            // nb4.d.
            int percent = nb4.d(qj8.b(Math.max(usage.primaryLimit.usedPercent, usage.secondaryLimit.usedPercent), 0.0, 100.0));
            vb4 boxPolicy = q90.c(mj2.X, false);
            int keyHash = Long.hashCode(composer.T);
            o75 localMap = composer.l();
            bg4 base = bg4.b;
            eg4 materialized = i18.f(composer, base);
            i71.k.getClass();
            composer.c0();
            boolean inserting = composer.S;
            ur1 constructor = LayoutNode.W0;
            if (inserting) {
                composer.k(constructor);
            } else {
                composer.m0();
            }
            g61 setMeasurePolicy = lh4.l0;
            jb9.d(setMeasurePolicy, composer, boxPolicy);
            g61 setLocals = lh4.k0;
            jb9.d(setLocals, composer, localMap);
            Integer keyHashValue = keyHash;
            g61 setCompositeKeyHash = lh4.m0;
            jb9.d(setCompositeKeyHash, composer, keyHashValue);
            jb9.c(composer);
            g61 setModifier = lh4.j0;
            jb9.d(setModifier, composer, materialized);
            // The row gets a 1-wide s21.P border using an 18-rounded shape, clipped by the same
            // shape through hn1.j. It is then made clickable and padded with 11 and 7.
            eg4 bordered = hb9.a(hn1.j(base, kv5.a(18.0F)), 1.0F, s21.P, kv5.a(18.0F));
            Object rememberedOpen = composer.M();
            if (rememberedOpen == empty) {
                rememberedOpen = new y0(expanded, (byte) 1);
                composer.j0(rememberedOpen);
            }
            eg4 rowModifier = xo8.i(androidx.compose.foundation.b.c(bordered, false, null, null, (pt2) rememberedOpen, 15), 11.0F, 7.0F);
            i70 centerVertically = mj2.q0;
            rv5 rowPolicy = qv5.a(ur.a, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.T);
            o75 rowLocalMap = composer.l();
            eg4 rowMaterialized = i18.f(composer, rowModifier);
            composer.c0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.m0();
            }
            jb9.d(setMeasurePolicy, composer, rowPolicy);
            jb9.d(setLocals, composer, rowLocalMap);
            xi0.x(rowKeyHash, composer, setCompositeKeyHash, composer);
            jb9.d(setModifier, composer, rowMaterialized);
            eg4 dotSize = androidx.compose.foundation.layout.b.m(base, 8.0F);
            long dotColor;
            // An active usage shows scheme color w, and an inactive one shows s21.Q. The dot is 8
            // across with the kv5.a shape.
            if (usage.isActive) {
                composer.Y(-713174484);
                dotColor = ((w21) composer.j(z21.a)).w;
                composer.p(false);
            } else {
                composer.Y(-713174126);
                composer.p(false);
                dotColor = s21.Q;
            }
            q90.a(nb4.a(dotSize, dotColor, kv5.a), composer, 0);
            yx8.a(composer, androidx.compose.foundation.layout.b.q(base, 7.0F));
            du6.b(percent + "%", null, 0L, q89.d(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0,
                    262126);
            composer.p(true);
            boolean isExpanded = (Boolean) expanded.getValue();
            Object rememberedDismiss = composer.M();
            if (rememberedDismiss == empty) {
                rememberedDismiss = new y0(expanded, (byte) 2);
                composer.j0(rememberedDismiss);
            }
            oh.a(isExpanded, (pt2) rememberedDismiss, null, null, null, null, 0L, 0.0F, zo7.d(1544180742, new p0(usage, (byte) 1), composer),
                    composer, 48, 2044);
            composer.p(true);
        } else {
            composer.S();
        }
        en5 scope = composer.r();
        if (scope != null) {
            scope.d = new r0(usage, changed, (byte) 1);
        }
    }

    /**
     * Column with a label and a percentage, a 6-high track whose fill width is percent/100, and a
     * reset line. The reset line picks the largest time unit that fits resetSeconds.
     */
    public static final void timedProgress(String label, UsageLimit state, nv2 composer, int changed) {
        composer.a0(1589896602);
        int dirty = changed | (composer.f(label) ? 4 : 2) | (composer.f(state) ? 32 : 16);
        if (composer.P(dirty & 1, (dirty & 0x13) != 18)) {
            // percent is qj8.b of usedPercent with bounds 0.0 and 100.0. The same value drives
            // both the text and the bar.
            double percent = qj8.b(state.usedPercent, 0.0, 100.0);
            k31 columnPolicy = i31.a(new rr(5.0F, true, new to((byte) 1)), mj2.s0, composer, 6);
            int keyHash = Long.hashCode(composer.T);
            o75 localMap = composer.l();
            bg4 base = bg4.b;
            eg4 materialized = i18.f(composer, base);
            i71.k.getClass();
            composer.c0();
            boolean inserting = composer.S;
            ur1 constructor = LayoutNode.W0;
            if (inserting) {
                composer.k(constructor);
            } else {
                composer.m0();
            }
            g61 setMeasurePolicy = lh4.l0;
            jb9.d(setMeasurePolicy, composer, columnPolicy);
            g61 setLocals = lh4.k0;
            jb9.d(setLocals, composer, localMap);
            Integer keyHashValue = keyHash;
            g61 setCompositeKeyHash = lh4.m0;
            jb9.d(setCompositeKeyHash, composer, keyHashValue);
            jb9.c(composer);
            g61 setModifier = lh4.j0;
            jb9.d(setModifier, composer, materialized);
            eg4 rowModifier = androidx.compose.foundation.layout.b.d(base, 1.0F);
            rv5 rowPolicy = qv5.a(ur.a, mj2.p0, composer, 0);
            int rowKeyHash = Long.hashCode(composer.T);
            o75 rowLocalMap = composer.l();
            eg4 rowMaterialized = i18.f(composer, rowModifier);
            composer.c0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.m0();
            }
            jb9.d(setMeasurePolicy, composer, rowPolicy);
            jb9.d(setLocals, composer, rowLocalMap);
            xi0.x(rowKeyHash, composer, setCompositeKeyHash, composer);
            // In this row the modifier setter and rowMaterialized go to sd1.h together with weight
            // 1 and true, instead of a separate jb9.d call. label's bits pass through dirty & 0xe.
            du6.b(label, sd1.h(composer, rowMaterialized, setModifier, 1.0F, true), 0L, q89.d(13), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    null, composer, dirty & 0xe | 0x6000, 0, 262124);
            String percentText = nb4.d(percent) + "%";
            fq2 fontWeight = fq2.m0;
            du6.b(percentText, null, 0L, q89.d(13), fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262062);
            composer.p(true);
            eg4 trackSize = androidx.compose.foundation.layout.b.e(androidx.compose.foundation.layout.b.d(base, 1.0F), 6.0F);
            long trackColor = s21.R;
            jv5 pill = kv5.a;
            eg4 track = nb4.a(trackSize, trackColor, pill);
            vb4 boxPolicy = q90.c(mj2.X, false);
            int boxKeyHash = Long.hashCode(composer.T);
            o75 boxLocalMap = composer.l();
            eg4 boxMaterialized = i18.f(composer, track);
            composer.c0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.m0();
            }
            jb9.d(setMeasurePolicy, composer, boxPolicy);
            jb9.d(setLocals, composer, boxLocalMap);
            xi0.x(boxKeyHash, composer, setCompositeKeyHash, composer);
            jb9.d(setModifier, composer, boxMaterialized);
            // The fill fraction is percent / 100. For example, 45.0 gives a bar 0.45 of the track
            // width, in s21.S with the same pill shape.
            q90.a(nb4.a(androidx.compose.foundation.layout.b.e(androidx.compose.foundation.layout.b.d(base,
                    (float) (percent / 100.0)), 6.0F), s21.S, pill), composer, 0);
            composer.p(true);
            int resetSeconds = state.resetSeconds;
            String resetText;
            // Integer division truncates. For example, 90000 seconds selects the first branch with
            // 1, 7200 selects the hour branch with 2, 5399 also gives 1 in the hour branch, 59
            // falls to the seconds branch, and 0 also uses the seconds branch with 0.
            if (resetSeconds >= 86400) {
                composer.Y(585523315);
                resetText = o59.i(2131755074, new Object[]{resetSeconds / 86400}, composer);
                composer.p(false);
            } else if (resetSeconds >= 3600) {
                composer.Y(585527285);
                resetText = o59.i(2131755075, new Object[]{resetSeconds / 3600}, composer);
                composer.p(false);
            } else if (resetSeconds >= 60) {
                composer.Y(585531385);
                resetText = o59.i(2131755076, new Object[]{resetSeconds / 60}, composer);
                composer.p(false);
            } else {
                composer.Y(585534404);
                resetText = o59.i(2131755077, new Object[]{resetSeconds}, composer);
                composer.p(false);
            }
            // The selected unit string is inserted as the argument of resource 2131755089.
            du6.b(o59.i(2131755089, new Object[]{resetText}, composer), null, ((w21) composer.j(z21.a)).s, q89.d(12), null, null, 0L, null,
                    0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
            composer.p(true);
        } else {
            composer.S();
        }
        en5 scope = composer.r();
        if (scope != null) {
            scope.d = new l0((byte) 1, changed, label, state);
        }
    }

    /**
     * Returns a jf6 wrapping list, kept across calls and replaced only when the list is considered
     * changed. getClass throws on a null list.
     */
    public static final jf6 rememberListState(List list, nv2 composer, int changed) {
        list.getClass();
        // Java applies & before ^. Example: changed 0 gives 0 ^ 6 = 6 > 4, so composer.f(list)
        // decides. changed 4 gives 2, then 4 & 6 = 4, so it rebuilds. changed 2 gives 4, then 2 &
        // 6 = 2, so it reuses. changed 6 gives 0, then 6 & 6 = 6, so it reuses.
        int invalid = (changed & 0xe ^ 6) > 4 && composer.f(list) || (changed & 6) == 4 ? 1 : 0;
        Object remembered = composer.M();
        if (invalid != 0 || remembered == o71.a) {
            remembered = new jf6(list);
            composer.j0(remembered);
        }
        return (jf6) remembered;
    }

    /**
     * Converts by the integer in iconCompat.a. For values 1 to 6, the value in b is cast to the
     * form each case needs and a platform Icon is built. The tint list and tint mode from the
     * compat object are applied afterwards. Unknown values and failed loads return null after
     * logging.
     */
    public static Icon toIcon(IconCompat iconCompat, Context context) {
        int type = iconCompat.a;
        String resPackage = null;
        Icon icon;
        switch (type) {
            case -1:
                // Value -1 returns b as an existing Icon directly and skips the tint step at the
                // end.
                return (Icon) iconCompat.b;
            case 1:
                icon = Icon.createWithBitmap((Bitmap) iconCompat.b);
                break;
            case 2:
                if (type == -1) {
                    Object source = iconCompat.b;
                    if (Build.VERSION.SDK_INT >= 28) {
                        resPackage = hn.y(source);
                    } else {
                        try {
                            resPackage = (String) source.getClass().getMethod("getResPackage", null).invoke(source, null);
                        } catch (IllegalAccessException e) {
                            io.sentry.android.core.z1.d("IconCompat", "Unable to get icon package", e);
                        } catch (InvocationTargetException e) {
                            io.sentry.android.core.z1.d("IconCompat", "Unable to get icon package", e);
                        } catch (NoSuchMethodException e) {
                            io.sentry.android.core.z1.d("IconCompat", "Unable to get icon package", e);
                        }
                    }
                } else {
                    if (type != 2) {
                        mk4.t(iconCompat, "called getResPackage() on ");
                        return null;
                    }
                    String packageName = iconCompat.j;
                    // When j is null or empty, the package is the text before the first colon in
                    // b. For example, "pkg:drawable/x" splits into "pkg" and "drawable/x". The -1
                    // limit keeps trailing empty parts, which are ignored because only index 0 is
                    // used.
                    resPackage = packageName != null && !TextUtils.isEmpty(packageName) ? iconCompat.j : ((String) iconCompat.b).split(":", -1)[0];
                }
                icon = Icon.createWithResource(resPackage, iconCompat.e);
                break;
            case 3:
                // The byte array in b is used with e and f as the two integer arguments of
                // createWithData.
                icon = Icon.createWithData((byte[]) iconCompat.b, iconCompat.e, iconCompat.f);
                break;
            case 4:
                icon = Icon.createWithContentUri((String) iconCompat.b);
                break;
            case 5:
                {
                    int sdk = Build.VERSION.SDK_INT;
                    Object bitmap = iconCompat.b;
                    // From API 26, rb3.m builds the icon from the bitmap. Older versions pass it
                    // through IconCompat.a with false and then createWithBitmap.
                    if (sdk >= 26) {
                        icon = rb3.m((Bitmap) bitmap);
                        break;
                    }
                    icon = Icon.createWithBitmap(IconCompat.a((Bitmap) bitmap, false));
                    break;
                }
            case 6:
                // From API 30, g6.b handles the URI directly. Below that, a context is required to
                // open the data.
                if (Build.VERSION.SDK_INT >= 30) {
                    icon = g6.b(iconCompat.e());
                    break;
                }
                if (context != null) {
                    Uri uri = iconCompat.e();
                    String scheme = uri.getScheme();
                    InputStream stream;
                    // As written, a scheme other than content or file is opened as a file path
                    // read from b. content and file URIs go through the content resolver, and any
                    // exception there is logged and treated as a null stream.
                    if (!"content".equals(scheme) && !"file".equals(scheme)) {
                        try {
                            String path = (String) iconCompat.b;
                            File file = new File(path);
                            stream = io.sentry.config.a.d(file, new FileInputStream(file));
                        } catch (FileNotFoundException e) {
                            io.sentry.android.core.z1.f("IconCompat", "Unable to load image from path: " + uri, e);
                            stream = null;
                        }
                    } else {
                        try {
                            stream = context.getContentResolver().openInputStream(uri);
                        } catch (Exception e) {
                            io.sentry.android.core.z1.f("IconCompat", "Unable to load image from URI: " + uri, e);
                            stream = null;
                        }
                    }
                    // The stream is closed in finally even if decoding throws. A close failure is
                    // only logged, and the decoded bitmap is still used.
                    if (stream != null) {
                        Bitmap decoded;
                        try {
                            decoded = BitmapFactory.decodeStream(stream);
                        } finally {
                            try {
                                stream.close();
                            } catch (IOException e) {
                                io.sentry.android.core.z1.f("IconCompat", "Unable to close image stream: " + uri, e);
                            }
                        }
                        if (Build.VERSION.SDK_INT >= 26) {
                            icon = rb3.m(decoded);
                            break;
                        }
                        icon = Icon.createWithBitmap(IconCompat.a(decoded, false));
                        break;
                    }
                    // Reached when no stream could be opened. mk4.p receives the URI and a
                    // message, and the method returns null.
                    mk4.p(iconCompat.e(), "Cannot load adaptive icon from uri: ");
                    return null;
                }
                io.sentry.util.e.a(iconCompat.e(), "Context is required to resolve the file uri of the icon: ");
                return null;
            default:
                wj2.k("Unknown type");
                return null;
        }
        // The tint list is applied only when it is non-null. The tint mode is applied only when it
        // differs from IconCompat.k.
        ColorStateList tintList = iconCompat.g;
        if (tintList != null) {
            icon.setTintList(tintList);
        }
        PorterDuff.Mode tintMode = iconCompat.h;
        if (tintMode != IconCompat.k) {
            icon.setTintMode(tintMode);
        }
        return icon;
    }

    /**
     * Runs callable on executor once the user is unlocked. If already unlocked, the returned h27
     * is executed at once. Otherwise a j76 result is returned and completed later by the
     * USER_UNLOCKED receiver, or at once if the unlock happened during setup.
     */
    public static m4 runAfterUnlock(Context context, Callable callable, Executor executor) {
        fv4 task = new fv4(callable);
        if (isUserUnlocked(context)) {
            h27 future = new h27();
            // The h27 future gets its g27 wiring before execute, so it is complete before the
            // executor can run it.
            future.n0 = new g27(future, task);
            executor.execute(future);
            return future;
        }
        j76 result = new j76();
        // handled is shared with the receiver and with the fq0 listener attached below. It lets
        // this method and those two objects agree on a single owner of the pending work.
        AtomicBoolean handled = new AtomicBoolean();
        io.sentry.android.core.n2 receiver = new io.sentry.android.core.n2(handled, context, result, task, executor);
        // The receiver is registered before the second unlock check. An unlock broadcast sent
        // after this point reaches the receiver, and an unlock that happened before it is caught
        // by the recheck below.
        context.registerReceiver(receiver, new IntentFilter("android.intent.action.USER_UNLOCKED"));
        // The user may have unlocked between the first check and registering the receiver
        if (isUserUnlocked(context) && handled.compareAndSet(false, true)) {
            try {
                // IllegalArgumentException from unregistering is only logged, and the task still
                // runs.
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                io.sentry.android.core.z1.f("DirectBootUtils", "Failed to unregister receiver", e);
            }
            h27 future = new h27();
            future.n0 = new g27(future, task);
            executor.execute(future);
            // result.n receives the running future. The caller keeps the j76 it was given while
            // the work proceeds.
            result.n(future);
            return result;
        }
        // fq0 captures result, handled, context and receiver, and is registered on result with
        // hz1.INSTANCE. The last two constructor arguments are the byte 9 and false.
        result.a(new fq0(result, handled, context, receiver, (byte) 9, false), hz1.INSTANCE);
        return result;
    }

    /**
     * Uses double-checked locking: the volatile fast path returns true once userUnlocked is set,
     * and otherwise the check runs under the class lock. A missing UserManager, an unlocked user,
     * or a user that is not running all count as unlocked.
     */
    public static boolean isUserUnlocked(Context context) {
        if (userUnlocked) {
            return true;
        }
        synchronized (DirectBootHelper.class) {
            // Rechecks inside the lock, because another thread may have set the flag while this
            // one waited. If it did, the code skips to the final return true.
            if (!userUnlocked) {
                int attempt = 1;
                boolean unlocked;
                // Retries once when the user manager throws
                while (true) {
                    unlocked = false;
                    // Attempts 1 and 2 query the manager. After two NullPointerExceptions, attempt
                    // is 3, unlocked stays false and the loop exits without setting the flag.
                    if (attempt <= 2) {
                        UserManager userManager = currentUserManager;
                        if (userManager == null) {
                            userManager = context.getSystemService(UserManager.class);
                            currentUserManager = userManager;
                        }
                        // A null service is treated as unlocked and breaks out before the
                        // cache-clearing step. Since unlocked is still true, the flag is set
                        // below.
                        if (userManager == null) {
                            unlocked = true;
                            break;
                        }
                        try {
                            // A user that isRunning reports as not running is also treated as
                            // unlocked. Only a running, locked user yields false.
                            if (userManager.isUserUnlocked() || !userManager.isUserRunning(android.os.Process.myUserHandle())) {
                                unlocked = true;
                            }
                        } catch (NullPointerException e) {
                            io.sentry.android.core.z1.f("DirectBootUtils", "Failed to check if user is unlocked.", e);
                            currentUserManager = null;
                            attempt++;
                            continue;
                        }
                    }
                    // Once unlocked, the cached manager is dropped, because the fast path will
                    // answer every later call. While still locked, it stays cached for the next
                    // check.
                    if (unlocked) {
                        currentUserManager = null;
                    }
                    break;
                }
                if (unlocked) {
                    userUnlocked = true;
                }
                return unlocked;
            }
        }
        // Reached only when another thread set userUnlocked between the fast-path read and taking
        // the lock.
        return true;
    }
}
