/*
 * Renders a photo form field with Jetpack Compose: a row holding the field's title, an optional
 * description, a photo picker with hint texts, and a bottom sheet for picking a photo source.
 * PhotoFieldContent combines its parameters into a changed-bit mask and skips its body when
 * nothing changed. Otherwise it remembers a coroutine scope, a sheet-visibility flag, a permission
 * launcher and two result launchers, rebuilding each callback only when the values it captures
 * change. At the end it stores a PhotoFieldRestartLambda holding every argument as the group's
 * update block. requestCheckCreate builds a navigation route, and the static block creates two
 * fixed composable lambdas.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.compose.ui.node.LayoutNode;

import java.util.Iterator;
import java.util.List;

public abstract class PhotoField {
    public static final ComposableLambdaImpl firstContentLambda;
    public static final ComposableLambdaImpl secondContentLambda;

    /**
     * bitMask holds the caller's changed bits, three per parameter in declaration order starting
     * at bit 1; of block2 only bit 0x20 is read, and it marks transform as defaulted, which turns
     * it into null in the body.
     */
    public static final void PhotoFieldContent(final ContentData block, final PhotoFieldValue field, final TimeoutAction disposal, final TwoArgContent pickCallback, final Transform removeCallback, Transform transform, final TwoArgContent onRetakePhoto, final Transform transform2, final TwoArgContent onRemovePhoto, Composer composer, final int bitMask, int block2) {
        PhotoFieldStructure structure = field.structure;
        boolean disabled = structure.disabled;
        composer.startRestartGroup(223674818);
        int marker = composer.getCurrentMarker();
        // Changed-flags: one bit group per parameter, skipped when the caller already supplied them
        int dirty = (composer.changedInstance(block) ? 4 : 2) | bitMask | (((bitMask & 0x40) == 0 ? composer.changed(field) : composer.changedInstance(field)) ? 32 : 16);
        // Slots the caller already filled are kept. For example, with disposal's bits 0x180 clear,
        // a changed disposal ORs in 256 and an equal one ORs in 128.
        if ((bitMask & 0x180) == 0) {
            dirty |= composer.changed(disposal) ? 256 : 128;
        }
        if ((bitMask & 0xc00) == 0) {
            dirty |= composer.changedInstance(pickCallback) ? 2048 : 1024;
        }
        int dirtyWithRemove = (bitMask & 0x6000) == 0 ? dirty | (composer.changedInstance(removeCallback) ? 16384 : 8192) : dirty;
        // Set when the caller left "transform" at its default value
        int transformDefault = block2 & 0x20;
        // A defaulted transform ORs in 0x30000, which has the unchanged bit set and never equals
        // 131072, so the transform tests below ignore it; onRetakePhoto is compared on every call,
        // whatever bitMask holds.
        int dirtyWithTransform = (transformDefault != 0 ? dirtyWithRemove | 0x30000 : dirtyWithRemove | (composer.changedInstance(transform) ? 131072 : 65536)) | (composer.changedInstance(onRetakePhoto) ? 1048576 : 524288);
        if ((bitMask & 0xc00000) == 0) {
            dirtyWithTransform |= composer.changedInstance(transform2) ? 8388608 : 4194304;
        }
        int flags = (bitMask & 0x6000000) == 0 ? dirtyWithTransform | (composer.changedInstance(onRemovePhoto) ? 67108864 : 33554432) : dirtyWithTransform;
        RestartScope endRestartGroup;
        PhotoFieldRestartLambda restart;
        // 0x2492493 selects bit 0 plus the lowest bit of each of the nine slots (2, 16, 128, up to
        // 33554432), and 0x2492492 is that pattern without bit 0. The body is therefore skipped
        // only when bit 0 is clear and every parameter reported unchanged.
        if (composer.shouldExecute(flags & 1, (flags & 0x2492493) != 38347922)) {
            if (transformDefault != 0) {
                transform = null;
            }
            // Each remembered value below follows the same steps: read, compare with Empty,
            // create, update. Slots are read by position, so adding, removing or reordering these
            // blocks changes which stored value each one gets.
            Object remembered = composer.rememberedValue();
            EmptyValue empty = ComposerCompanion.Empty;
            if (remembered == empty) {
                remembered = EffectRunner.createScope(composer);
                composer.updateRememberedValue(remembered);
            }
            final CoroutineScope coroutineScope = (CoroutineScope) remembered;
            final Context local = (Context) composer.consume(AndroidCompositionLocals.LocalContext);
            List list;
            if (block == null || (list = block.items) == null) {
                list = TextAssignerImpl.junkTerms;
            }
            PhotoListState listState = PhotoPath.rememberListState(list, composer, 0);
            Object rememberedState = composer.rememberedValue();
            if (rememberedState == empty) {
                // Starts false and decides whether the photo-source bottom sheet is composed
                // further down.
                rememberedState = StateFlowFactory.create(Boolean.FALSE);
                composer.updateRememberedValue(rememberedState);
            }
            final MutableState mutableState = (MutableState) rememberedState;
            MutableList f = CollectionSizes.newList();
            f.add("android.permission.CAMERA");
            // Storage permissions are added only on API level 28 and below; newer devices request
            // the camera permission alone.
            if (Build.VERSION.SDK_INT <= 28) {
                f.add("android.permission.READ_EXTERNAL_STORAGE");
                f.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            MutableList permissions = CollectionSizes.toReadOnly(f);
            int transformFlags = 0x70000 & flags;
            int fieldFlags = flags & 0x70;
            // The permission callback is rebuilt when transform's slot is exactly 131072, when
            // field changed, or when the Context instance differs; when bit 0x40 is set, field is
            // checked again with changedInstance.
            boolean launcherChanged = transformFlags == 131072 | (fieldFlags == 32 || (flags & 0x40) != 0 && composer.changedInstance(field)) | composer.changedInstance(local);
            Object permissionCallback = composer.rememberedValue();
            if (launcherChanged || permissionCallback == empty) {
                permissionCallback = new CallbackLambda(transform, field, local, (byte) 23);
                composer.updateRememberedValue(permissionCallback);
            }
            final PermissionLauncher rememberPermissionLauncher = PermissionRequester.rememberPermissionLauncher(permissions, (Transform) permissionCallback, composer);
            // The derived state is keyed only on block.cacheKey, so a new block instance that has
            // the same key keeps the old derived value.
            boolean keyChanged = composer.changed(block != null ? Integer.valueOf(block.cacheKey) : null);
            Object derived = composer.rememberedValue();
            if (keyChanged || derived == empty) {
                derived = DerivedStates.derivedValue(new ContentItemsLambda(block, (byte) 22));
                composer.updateRememberedValue(derived);
            }
            final StateFlowHolder stateFlowHolder = (StateFlowHolder) derived;
            PhotoIconBuilder cameraContract = new PhotoIconBuilder((byte) 2);
            int pickFlags = flags & 0x1c00;
            // The camera and gallery callbacks use the same change test over pickCallback, field
            // and removeCallback, and differ only in the PickedUrisLambda kind, 0 or 1.
            int cameraChanged = (pickFlags == 2048 ? 1 : 0) | (fieldFlags != 32 && ((flags & 0x40) == 0 || !composer.changedInstance(field)) ? 0 : 1);
            int removeFlags = 0xe000 & flags;
            int cameraCallbackChanged = cameraChanged | (removeFlags == 16384 ? 1 : 0);
            Object cameraCallback = composer.rememberedValue();
            if (cameraCallbackChanged != 0 || cameraCallback == empty) {
                cameraCallback = new PickedUrisLambda(pickCallback, field, removeCallback, (byte) 0);
                composer.updateRememberedValue(cameraCallback);
            }
            final LauncherResultDispatcher notify = StateFactory.rememberLauncher(cameraContract, (Transform) cameraCallback, composer, 0);
            final ImageSize imageSize = new ImageSize(block != null ? block.limit : 7);
            int galleryCallbackChanged = (pickFlags == 2048 ? 1 : 0) | (fieldFlags != 32 && ((flags & 0x40) == 0 || !composer.changedInstance(field)) ? 0 : 1)
                    | (removeFlags == 16384 ? 1 : 0);
            Object galleryCallback = composer.rememberedValue();
            if (galleryCallbackChanged != 0 || galleryCallback == empty) {
                galleryCallback = new PickedUrisLambda(pickCallback, field, removeCallback, (byte) 1);
                composer.updateRememberedValue(galleryCallback);
            }
            LauncherResultDispatcher notify2 = StateFactory.rememberLauncher(imageSize, (Transform) galleryCallback, composer, 0);
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            final Modifier2 m3 = PaddingModifiers.paddingSymmetric(androidx.compose.foundation.layout.b.d(modifier, 1.0f), 0.0f, 12.0f);
            final MeasurePolicy rowMeasurePolicy = LayoutPolicies.measurePolicy(Arrangements.Start, Alignments.CenterVertically, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            final CompositionContext l = composer.getCurrentLocals();
            final Modifier2 materialize = ModifierUtils.materialize(composer, m3);
            // A node is created only while inserting and reused otherwise; its measure policy,
            // locals, key hash and modifier are set before anything else, and the title, picker
            // and texts below become its children.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.W0);
            } else {
                composer.useNode();
            }
            ComposerUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, rowMeasurePolicy);
            ComposerUpdater.set(NodeSetters.SET_LOCALS, composer, l);
            Integer compositeKey = hashCode;
            ComposerUpdater.set(NodeSetters.SET_COMPOSITE_KEY_HASH, composer, compositeKey);
            ComposerUpdater.applyCompositeKey(composer);
            ComposerUpdater.set(NodeSetters.SET_MODIFIER, composer, materialize);
            composer.startReplaceableGroup(-344188065);
            long textColor = Colors.Black;
            TextLabel.Text(field.getValue(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, new TextStyleConfig(textColor, LanguageDropdownComposables.packInt(16), null, null, 0L, 0, 0L, null, 16777212), composer, 0, 0, 131070);
            if (!StringContains.isBlank(structure.description)) {
                composer.startReplaceableGroup(-344077799);
                TextLabel.Text(structure.description, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, new TextStyleConfig(textColor, LanguageDropdownComposables.packInt(14), null, new TextLineStyle(1), 0L, 0, 0L, null, 16777204), composer, 0, 0, 131070);
                composer.endGroup(false);
            }
            else {
                composer.startReplaceableGroup(-343815446);
                composer.endGroup(false);
            }
            SpacerComposables.Spacer(8.0f, null, composer, 6);
            // The picker shows unless the field is disabled and has no items; a disabled field
            // that has items still lists them, with enabled false.
            if (!disabled || !listState.items.isEmpty()) {
                composer.startReplaceableGroup(-343566299);
                final Modifier2 addButtonModifier = androidx.compose.ui.platform.a.a(modifier, "PhotoFieldTestTags.AddPhotoButton");
                final Modifier2 thumbnailModifier = androidx.compose.ui.platform.a.a(modifier, "PhotoFieldTestTags.PhotoThumbnail");
                boolean enabled = !disabled;
                // The tap callback is rebuilt when transform2, field, block, the permission
                // launcher or transform changes; mutableState is a remembered instance and is left
                // out of the test.
                boolean tapChanged = (0x1c00000 & flags) == 8388608 | (fieldFlags == 32 || (flags & 0x40) != 0 && composer.changedInstance(field))
                        | ((flags & 0xe) == 4 || composer.changedInstance(block)) | composer.changed(rememberPermissionLauncher) | transformFlags == 131072;
                Object tapCallback = composer.rememberedValue();
                if (tapChanged || tapCallback == empty) {
                    tapCallback = new PhotoPickerActionLambda(transform2, field, block, mutableState, rememberPermissionLauncher, transform, (byte) 5);
                    composer.updateRememberedValue(tapCallback);
                }
                Callback onTap = (Callback) tapCallback;
                int retakeChanged = ((0x380000 & flags) == 1048576 ? 1 : 0) | (fieldFlags != 32 && ((flags & 0x40) == 0 || !composer.changedInstance(field)) ? 0 : 1);
                Object retakeCallback = composer.rememberedValue();
                if (retakeChanged != 0 || retakeCallback == empty) {
                    retakeCallback = new FieldUriLambda(onRetakePhoto, field, (byte) 0);
                    composer.updateRememberedValue(retakeCallback);
                }
                Transform onRetake = (Transform) retakeCallback;
                int removePhotoChanged = ((0xe000000 & flags) == 67108864 ? 1 : 0) | (fieldFlags != 32 && ((flags & 0x40) == 0 || !composer.changedInstance(field)) ? 0 : 1);
                Object removePhotoCallback = composer.rememberedValue();
                if (removePhotoChanged != 0 || removePhotoCallback == empty) {
                    removePhotoCallback = new FieldUriLambda(onRemovePhoto, field, (byte) 1);
                    composer.updateRememberedValue(removePhotoCallback);
                }
                // flags << 3 & 0x1c00 moves disposal's slot from bits 7 to 9 up to bits 10 to 12,
                // the slot of PhotoPicker's fourth argument, and 0x1b0 sets fixed bits in the two
                // modifier slots.
                PhotoPickerComposables.PhotoPicker(listState, addButtonModifier, thumbnailModifier, disposal, onTap, enabled, onRetake, (Transform) removePhotoCallback, composer, flags << 3 & 0x1c00 | 0x1b0, 0);
                SpacerComposables.Spacer(8.0f, null, composer, 6);
                // Each id in field.resourceIds becomes one text line under the picker, in list
                // order.
                Iterator iterator = field.resourceIds.iterator();
                while (iterator.hasNext()) {
                    int intValue = ((Number) iterator.next()).intValue();
                    // This message is skipped once attachments exist; later messages still show
                    if (intValue == 2131755552 && !field.attachments.isEmpty()) {
                        continue;
                    }
                    TextComposables.Text(0, composer, null, Resources2.stringResource(intValue, composer));
                }
                composer.endGroup(false);
            }
            else {
                composer.startReplaceableGroup(-343704869);
                // A disabled field with no photos shows only an error message.
                ErrorComposables.ErrorText(2131755604, 0, composer);
                composer.endGroup(false);
            }
            composer.endGroup(false);
            composer.endGroup(true);
            // The sheet is composed only while the remembered flag is true; its content lambda
            // receives the scope, the sheet state, every launcher and the flag.
            if ((Boolean) mutableState.getValue()) {
                composer.startReplaceableGroup(2007729692);
                SheetState sheetState = BottomSheets.rememberSheetState(null, composer, 0, 3);
                Object dismissCallback = composer.rememberedValue();
                // This callback depends only on the remembered flag, so it is created once and
                // then reused.
                if (dismissCallback == empty) {
                    dismissCallback = new MutableStateLambda(mutableState, (byte) 29);
                    composer.updateRememberedValue(dismissCallback);
                }
                BottomSheets.ModalBottomSheet((Callback) dismissCallback, null, sheetState, 0.0f, false, null, 0L, 0L, 0L, ComposableLambdas.composableLambda(134277576, new ContentDataLambda(block, (byte) 4), composer),
                        null, null, ComposableLambdas.composableLambda(1664017147, new PhotoSourceSheetLambda(coroutineScope, sheetState, rememberPermissionLauncher, transform, field, stateFlowHolder, notify, notify2, mutableState), composer), composer, 6,
                        3078, 7162);
                composer.endGroup(false);
            }
            else {
                composer.startReplaceableGroup(2013699424);
                composer.endGroup(false);
            }
        }
        else {
            composer.skipToGroupEnd();
        }
        endRestartGroup = composer.endRestartGroup();
        // A null result means no recomposition scope was needed, so no restart block is stored.
        if (endRestartGroup == null) {
            return;
        }
        restart = new PhotoFieldRestartLambda(block, field, disposal, pickCallback, removeCallback, transform, onRetakePhoto, transform2, onRemovePhoto, bitMask, block2, (byte) 0);
        endRestartGroup.updateBlock = restart;
    }

    public static void requestCheckCreate(final NavigationController navigationController, final String str) {
        // The id is appended without encoding; "42" gives check/create?fixedTemplateId=42, and a
        // null str adds the text null.
        NavigationController.navigate(navigationController, "check/create?fixedTemplateId=" + str, null, 4);
    }

    static {
        // Both lambdas are built once, when the class initialises, from ComposableSingletonLambda
        // kinds 11 and 12.
        ComposableSingletonLambda firstBody = new ComposableSingletonLambda((byte) 11);
        firstContentLambda = new ComposableLambdaImpl(522542157, false, firstBody);
        ComposableSingletonLambda secondBody = new ComposableSingletonLambda((byte) 12);
        secondContentLambda = new ComposableLambdaImpl(444551886, false, secondBody);
    }
}
