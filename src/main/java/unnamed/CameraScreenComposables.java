/*
 * Builds a camera capture screen in Jetpack Compose. CameraScreen resolves an
 * ImageAttachmentReducer, remembers one camera controller and one handler per reducer action, then
 * passes the attachments and handlers to BottomControls. From the collected state it also adds a
 * delete confirmation dialog or a failure fallback. BottomControls stacks the preview, a flash
 * toggle, an optional PhotoStrip and a row of flip, capture and apply buttons, keeping flash,
 * lens, rotation and pressed state in remembered slots. Each composable builds a dirty mask from
 * its arguments, runs its body only when composer.P accepts that mask, and stores a restart object
 * holding the same arguments in composer.r()'s scope.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.node.LayoutNode;

import java.util.ArrayList;
import java.util.List;

public abstract class CameraScreenComposables {
    public static final int STABLE = 0;

    /**
     * When bit 0 of i is set and composer.z() is false, the caller's imageListViewModel is used as
     * is; otherwise a reducer is looked up through the ViewModelStoreOwner that jv3.a returns.
     * Later branches and handlers all read resolvedViewModel, and finalViewModel is what the
     * restart scope receives.
     */
    public static final void CameraScreen(NavigationController navigationController, hu2 contentFallbackContent, ImageAttachmentReducer imageListViewModel, nv2 composer, int i) {
        composer.a0(1239512788);
        // Each parameter adds one of two bit values, depending on whether composer.h or composer.f
        // reports it. With i = 0, a reported controller and an unreported fallback give
        // 0|4|16|0x80 = 148.
        int dirty = i | (composer.h(navigationController) ? 4 : 2) | (composer.f(contentFallbackContent) ? 32 : 16) | 0x80;
        BaseViewModel finalViewModel;
        // Masking with 0x93 keeps the low bit of each parameter slot. All-unreported arguments
        // give 2|16|128 = 146, so the second argument is false. The 148 case gives 144, so the
        // body runs.
        if (composer.P(dirty & 1, (dirty & 0x93) != 146)) {
            composer.U();
            int dirtyWithDefaults;
            ImageAttachmentReducer resolvedViewModel;
            if ((i & 1) != 0 && !composer.z()) {
                composer.S();
                // Both branches clear bits 0x380, the view-model slot that includes the forced
                // 0x80. Only the fallback bits at 0x70 are still read later, at the failure
                // handler.
                dirtyWithDefaults = dirty & ~0x380;
                resolvedViewModel = imageListViewModel;
            } else {
                kg7 owner = jv3.a(composer);
                // A missing owner raises the message through to.k and returns at once. This skips
                // composer.q and the restart-scope setup at the end of the method.
                if (owner == null) {
                    to.k("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                hg7 factory = mx8.a(ic9.g(owner), composer);
                zm1 creationExtras = ic9.f(owner);
                resolvedViewModel = (ImageAttachmentReducer) hc9.e(go5.a(ImageAttachmentReducer.class), owner, factory, creationExtras, composer);
                dirtyWithDefaults = dirty & ~0x380;
            }
            composer.q();
            // uiState is read three separate times below (attachments, pendingDelete, failure), so
            // each read sees the state current at that point.
            lg6 uiState = ls8.c(resolvedViewModel.getState(), composer, 8, 3);
            Context context = (Context) composer.j(gf.b);
            ar3 lifecycleOwner = (ar3) composer.j(cv3.a);
            // The controller slot is compared only with the empty marker o71.a. The nq3 is
            // therefore built on the first pass and keeps the first lifecycleOwner; later passes
            // reuse it unchanged.
            Object rememberedController = composer.M();
            df8 empty = o71.a;
            if (rememberedController == empty) {
                nq3 newController = new nq3(context);
                rememberedController = newController;
                d99.b();
                newController.E = lifecycleOwner;
                newController.n(null);
                composer.j0(rememberedController);
            }
            nq3 cameraController = (nq3) rememberedController;
            // Each of the six handlers below follows one pattern. The slot value from composer.M
            // is reused unless composer.f reports the reducer changed or the slot holds o71.a;
            // then a new wrapper is built and saved with composer.j0. rk0 wrappers differ by their
            // byte tag, and k1 wrappers by the action they carry.
            boolean changed = composer.f(resolvedViewModel);
            Object rememberedPhotoClick = composer.M();
            if (changed || rememberedPhotoClick == empty) {
                rememberedPhotoClick = new rk0(resolvedViewModel, (byte) 0);
                composer.j0(rememberedPhotoClick);
            }
            rt2 onPhotoClick = (rt2) rememberedPhotoClick;
            boolean changed1 = composer.f(resolvedViewModel);
            Object rememberedApply = composer.M();
            if (changed1 || rememberedApply == empty) {
                rememberedApply = new k1(resolvedViewModel, SendAction.DEFAULT, (byte) 1);
                composer.j0(rememberedApply);
            }
            pt2 onApply = (pt2) rememberedApply;
            boolean changed2 = composer.f(resolvedViewModel);
            Object rememberedImageCaptured = composer.M();
            if (changed2 || rememberedImageCaptured == empty) {
                rememberedImageCaptured = new rk0(resolvedViewModel, (byte) 1);
                composer.j0(rememberedImageCaptured);
            }
            rt2 onImageCaptured = (rt2) rememberedImageCaptured;
            boolean changed3 = composer.f(resolvedViewModel);
            Object rememberedCapture = composer.M();
            if (changed3 || rememberedCapture == empty) {
                rememberedCapture = new k1(resolvedViewModel, AddImageAction.DEFAULT, (byte) 1);
                composer.j0(rememberedCapture);
            }
            pt2 onCapture = (pt2) rememberedCapture;
            boolean changed4 = composer.f(resolvedViewModel);
            Object rememberedConfirmDelete = composer.M();
            if (changed4 || rememberedConfirmDelete == empty) {
                rememberedConfirmDelete = new k1(resolvedViewModel, RemoveImageAction.DEFAULT, (byte) 1);
                composer.j0(rememberedConfirmDelete);
            }
            pt2 onConfirmDelete = (pt2) rememberedConfirmDelete;
            // Dismissing the delete dialog sends ResetAction.DEFAULT, while the handler built next
            // sends ResetAction.CLEAR. Otherwise the two wrappers are identical.
            ResetAction dismissAction = ResetAction.DEFAULT;
            boolean changed5 = composer.f(resolvedViewModel);
            Object rememberedDismissDelete = composer.M();
            if (changed5 || rememberedDismissDelete == empty) {
                rememberedDismissDelete = new k1(resolvedViewModel, dismissAction, (byte) 1);
                composer.j0(rememberedDismissDelete);
            }
            pt2 onDismissDelete = (pt2) rememberedDismissDelete;
            ResetAction clearAction = ResetAction.CLEAR;
            boolean changed6 = composer.f(resolvedViewModel);
            Object rememberedBack = composer.M();
            if (changed6 || rememberedBack == empty) {
                rememberedBack = new k1(resolvedViewModel, clearAction, (byte) 1);
                composer.j0(rememberedBack);
            }
            // The CLEAR handler goes only to y99.a, with false as the first argument.
            y99.a(false, (pt2) rememberedBack, composer, 0, 1);
            // Only the attachments, controller, photo-click, apply and capture handlers go down to
            // BottomControls. The confirm, dismiss and image-captured handlers are used later in
            // this method.
            BottomControls(((ImageListState) uiState.getValue()).attachments, cameraController, onPhotoClick, onApply, onCapture, composer, 0);
            BaseViewModel currentViewModel;
            // Each branch pairs a composer.Y call with composer.p(false). The dialog path opens
            // two keys (Y at the two calls) and closes two.
            if (((ImageListState) uiState.getValue()).pendingDelete != null) {
                composer.Y(-1801673480);
                // The case comes from entry 0 of wk0's switch map. The value 1 builds the dialog;
                // any other value throws the result of fl6.m.
                switch (wk0.$SwitchMap$unnamed$ci0[0]) {
                    case 1:
                        {
                            composer.Y(-1801605559);
                            String title = o59.h(2131755538, composer);
                            String message = o59.h(2131755537, composer);
                            String confirmLabel = o59.h(2131755506, composer);
                            currentViewModel = resolvedViewModel;
                            // The dialog gets its title, message and confirm label from three
                            // string resources, plus the confirm and dismiss handlers and test
                            // tags for its root and confirm button.
                            c69.f(title, message, confirmLabel, null, onConfirmDelete, onDismissDelete, "CameraScreenTestTags.DeletePhotoConfirmDialogRoot",
                                    "CameraScreenTestTags.DeletePhotoConfirmButton", null, composer, 14155776, 264);
                            composer.p(false);
                            composer.p(false);
                            break;
                        }
                    default:
                        throw fl6.m(1465902154, composer, false);
                }
            } else {
                currentViewModel = resolvedViewModel;
                composer.Y(-1801000594);
                composer.p(false);
            }
            FailureWrapper failure = ((ImageListState) uiState.getValue()).failure;
            if (failure != null) {
                composer.Y(-1800915530);
                Throwable cause = failure.cause;
                // The value is 1 only when the fallback bits equal 32, meaning
                // composer.f(contentFallbackContent) was true at the dirty mask. A value of 16
                // keeps the stored sk0 unless the slot is empty.
                int fallbackChanged = (dirtyWithDefaults & 0x70) != 32 ? 0 : 1;
                Object rememberedFailureHandler = composer.M();
                if (fallbackChanged != 0 || rememberedFailureHandler == empty) {
                    rememberedFailureHandler = new sk0(contentFallbackContent, null, (byte) 0);
                    composer.j0(rememberedFailureHandler);
                }
                kw8.a(cause, null, (hu2) rememberedFailureHandler, composer, 0);
                composer.p(false);
            } else {
                composer.Y(-1800769458);
                composer.p(false);
            }
            // errorsValue is read once and passed last to oh8.d. The ku object captures the errors
            // state, reducer, controller, image-captured handler and navigationController.
            xj4 errors = ls8.d(currentViewModel.getErrors(), composer);
            Object errorsValue = errors.getValue();
            finalViewModel = currentViewModel;
            oh8.d(new ku(errors, finalViewModel, null, cameraController, onImageCaptured, navigationController, (byte) 2), composer, errorsValue);
        } else {
            composer.S();
            finalViewModel = imageListViewModel;
        }
        // scope.d receives an o0 built from the same arguments and the original i. On a skipped
        // pass, finalViewModel is the caller's imageListViewModel.
        en5 scope = composer.r();
        if (scope != null) {
            scope.d = new o0(navigationController, contentFallbackContent, finalViewModel, i, (byte) 8);
        }
    }

    /**
     * Draws the preview, controls and optional thumbnails inside four nested layout nodes (root,
     * column, row and capture box), all opened in that order and closed in reverse by the
     * composer.p(true) calls near the end.
     */
    public static final void BottomControls(List list, nq3 cameraController, rt2 onPhotoClick, pt2 onApply, pt2 onCapture, nv2 composer, int i) {
        composer.a0(-80775751);
        // The slot values per argument are 4/2, 32/16, 256/128, 2048/1024 and 16384/8192. These
        // are later tested one at a time: 0xe for the list, 0x380 for the photo click, 0x1c00 for
        // apply and 0xe000 for capture.
        int dirty = i | (composer.f(list) ? 4 : 2) | (composer.h(cameraController) ? 32 : 16) | (composer.h(onPhotoClick) ? 256 : 128)
                | (composer.h(onApply) ? 2048 : 1024) | (composer.h(onCapture) ? 16384 : 8192);
        // 9362 is 2+16+128+1024+8192, the mask when no argument is reported. In that case the body
        // is replaced by composer.S.
        if (composer.P(dirty & 1, (dirty & 0x2493) != 9362)) {
            // dirty & 0xe forwards only the list's bits to z09.q.
            jf6 photos = z09.q(list, composer, dirty & 0xe);
            Object rememberedFlash = composer.M();
            df8 empty = o71.a;
            if (rememberedFlash == empty) {
                // The flash, lens and pressed states are remembered without inputs. They start at
                // false, xk0.c and false, and a new list or controller does not reset them.
                rememberedFlash = kx8.b(Boolean.FALSE);
                composer.j0(rememberedFlash);
            }
            lg6 flashEnabled = (xj4) rememberedFlash;
            Object rememberedLens = composer.M();
            if (rememberedLens == empty) {
                rememberedLens = kx8.b(xk0.c);
                composer.j0(rememberedLens);
            }
            xj4 lensState = (xj4) rememberedLens;
            Object[] saveableInputs = new Object[0];
            Object rememberedInit = composer.M();
            if (rememberedInit == empty) {
                rememberedInit = new k8((byte) 24);
                composer.j0(rememberedInit);
            }
            // With an empty input array and the k8 initializer, rotationTarget is created once.
            // rotation then animates toward rotationTarget.g() using a v79.e spec built from 300,
            // under the label "rotation".
            m35 rotationTarget = (m35) nl8.f(saveableInputs, (pt2) rememberedInit, composer, 48);
            lg6 rotation = cl.b(rotationTarget.g(), v79.e(300, 2, p52.b), "rotation", composer, 3072, 20);
            Object rememberedPressed = composer.M();
            if (rememberedPressed == empty) {
                rememberedPressed = kx8.b(Boolean.FALSE);
                composer.j0(rememberedPressed);
            }
            lg6 pressed = (xj4) rememberedPressed;
            // The target is 3.0 while pressed and -1.0 otherwise. The animated value becomes the
            // border width of the inner capture ring.
            lg6 padding = cl.a(((Boolean) pressed.getValue()).booleanValue() ? 3.0F : -1.0F, null, "padding", composer, 384, 10);
            FillElement fillMaxSize = androidx.compose.foundation.layout.b.c;
            eg4 rootModifier = androidx.compose.ui.platform.a.a(fillMaxSize, "CameraScreenTestTags.Root");
            vb4 boxPolicy = q90.c(mj2.X, false);
            // Each node follows one sequence. The key hash, local map and materialized modifier
            // are read before composer.c0. composer.k builds a LayoutNode when composer.S is true;
            // otherwise composer.m0 is called. Then the policy, local map, key hash and modifier
            // setters run. The column, row and capture box repeat this sequence.
            int compoundKeyHash = Long.hashCode(composer.T);
            o75 localMap = composer.l();
            eg4 materializedRoot = i18.f(composer, rootModifier);
            composer.c0();
            boolean inserting = composer.S;
            ur1 nodeConstructor = LayoutNode.W0;
            if (inserting) {
                composer.k(nodeConstructor);
            } else {
                composer.m0();
            }
            g61 setMeasurePolicy = lh4.l0;
            jb9.d(setMeasurePolicy, composer, boxPolicy);
            g61 setLocalMap = lh4.k0;
            jb9.d(setLocalMap, composer, localMap);
            Integer keyHash = compoundKeyHash;
            g61 setCompoundKeyHash = lh4.m0;
            jb9.d(setCompoundKeyHash, composer, keyHash);
            jb9.c(composer);
            g61 setModifier = lh4.j0;
            jb9.d(setModifier, composer, materializedRoot);
            // The preview factory and update wrappers are keyed on the controller through
            // composer.h, so a new controller replaces both.
            boolean controllerChanged = composer.h(cameraController);
            Object rememberedPreviewFactory = composer.M();
            if (controllerChanged || rememberedPreviewFactory == empty) {
                rememberedPreviewFactory = new pk0(cameraController, (byte) 0);
                composer.j0(rememberedPreviewFactory);
            }
            rt2 previewFactory = (rt2) rememberedPreviewFactory;
            boolean controllerChanged1 = composer.h(cameraController);
            Object rememberedPreviewUpdate = composer.M();
            if (controllerChanged1 || rememberedPreviewUpdate == empty) {
                rememberedPreviewUpdate = new pk0(cameraController, (byte) 1);
                composer.j0(rememberedPreviewUpdate);
            }
            oo0.b(previewFactory, fillMaxSize, (rt2) rememberedPreviewUpdate, null, composer, 48, 20);
            q63 flashIcon = ((Boolean) flashEnabled.getValue()).booleanValue() ? gs8.d() : cs8.c();
            fd7 windowInsets = kw8.b;
            bg4 modifierCompanion = bg4.b;
            eg4 flashModifier = androidx.compose.ui.platform.a.a(kw8.b(modifierCompanion, windowInsets), "CameraScreenTestTags.FlashButton");
            eg4 flashSize = androidx.compose.foundation.layout.b.m(modifierCompanion, 40.0F);
            long iconColor = s21.k;
            // Only the controller is a key here. flashEnabled is the same remembered object on
            // every pass, so the w0 built earlier keeps writing to it.
            boolean controllerChanged2 = composer.h(cameraController);
            Object rememberedFlashToggle = composer.M();
            if (controllerChanged2 || rememberedFlashToggle == empty) {
                rememberedFlashToggle = new w0(flashEnabled, cameraController, (byte) 24);
                composer.j0(rememberedFlashToggle);
            }
            lb9.a(flashModifier, flashSize, 72.0F, false, flashIcon, iconColor, null, (pt2) rememberedFlashToggle, composer, 432, 72);
            j70 bottomAlignment = mj2.n0;
            eg4 columnModifier = v90.a.a(modifierCompanion, bottomAlignment);
            k31 columnPolicy = i31.a(ur.c, mj2.s0, composer, 0);
            int columnKeyHash = Long.hashCode(composer.T);
            o75 columnLocalMap = composer.l();
            eg4 materializedColumn = i18.f(composer, columnModifier);
            composer.c0();
            if (composer.S) {
                composer.k(nodeConstructor);
            } else {
                composer.m0();
            }
            jb9.d(setMeasurePolicy, composer, columnPolicy);
            jb9.d(setLocalMap, composer, columnLocalMap);
            xi0.x(columnKeyHash, composer, setCompoundKeyHash, composer);
            jb9.d(setModifier, composer, materializedColumn);
            // PhotoStrip appears only when photos.e has entries. dirty & 0x380 can be passed
            // unshifted because onPhotoClick is the third parameter in both methods; 256 here
            // means changed there too.
            if (!photos.e.isEmpty()) {
                composer.Y(57649937);
                PhotoStrip(null, photos, onPhotoClick, composer, dirty & 0x380);
                composer.p(false);
            } else {
                composer.Y(57822917);
                composer.p(false);
            }
            yx8.a(composer, androidx.compose.foundation.layout.b.h(modifierCompanion, 20.0F));
            // The row spans the full width, applies kw8.d insets, and adds 16 of padding on the
            // fourth side given to xo8.l.
            eg4 rowModifier = xo8.l(kw8.b(androidx.compose.foundation.layout.b.d(modifierCompanion, 1.0F), kw8.d), 0.0F, 0.0F, 0.0F, 16.0F, 7);
            i70 verticalAlignment = mj2.q0;
            rv5 rowPolicy = qv5.a(ur.f, verticalAlignment, composer, 54);
            int rowKeyHash = Long.hashCode(composer.T);
            o75 rowLocalMap = composer.l();
            eg4 materializedRow = i18.f(composer, rowModifier);
            composer.c0();
            if (composer.S) {
                composer.k(nodeConstructor);
            } else {
                composer.m0();
            }
            jb9.d(setMeasurePolicy, composer, rowPolicy);
            jb9.d(setLocalMap, composer, rowLocalMap);
            xi0.x(rowKeyHash, composer, setCompoundKeyHash, composer);
            jb9.d(setModifier, composer, materializedRow);
            q63 flipIcon = ac9.d(2131230856, 6, composer);
            eg4 flipModifier = androidx.compose.ui.platform.a.a(modifierCompanion, "CameraScreenTestTags.FlipCameraButton");
            // The flip icon's 40-unit box is rotated by the current animated rotation, so it turns
            // while rotationTarget's value is being approached.
            eg4 flipSize = en8.b(androidx.compose.foundation.layout.b.m(modifierCompanion, 40.0F), ((Number) rotation.getValue()).floatValue());
            // rotationTarget and the controller are keys. lensState is a remembered object and
            // stays the same between passes.
            boolean flipChanged = composer.f(rotationTarget) | composer.h(cameraController);
            Object rememberedFlip = composer.M();
            if (flipChanged || rememberedFlip == empty) {
                rememberedFlip = new h1(lensState, cameraController, rotationTarget, (byte) 6);
                composer.j0(rememberedFlip);
            }
            lb9.a(flipModifier, flipSize, 72.0F, false, flipIcon, iconColor, null, (pt2) rememberedFlip, composer, 390, 72);
            vb4 captureBoxPolicy = q90.c(mj2.k0, false);
            int captureKeyHash = Long.hashCode(composer.T);
            o75 captureLocalMap = composer.l();
            eg4 materializedCaptureBox = i18.f(composer, modifierCompanion);
            composer.c0();
            if (composer.S) {
                composer.k(nodeConstructor);
            } else {
                composer.m0();
            }
            jb9.d(setMeasurePolicy, composer, captureBoxPolicy);
            jb9.d(setLocalMap, composer, captureLocalMap);
            xi0.x(captureKeyHash, composer, setCompoundKeyHash, composer);
            jb9.d(setModifier, composer, materializedCaptureBox);
            // Padding of 16 is applied before the 52 size, then a circle clip and a background in
            // iconColor, so the filled circle is 52 across.
            eg4 captureSize = androidx.compose.foundation.layout.b.m(xo8.h(modifierCompanion, 16.0F), 52.0F);
            jv5 circle = kv5.a;
            eg4 captureClip = hn1.j(captureSize, circle);
            b23 backgroundShape = mr8.a;
            eg4 captureModifier = androidx.compose.ui.platform.a.a(nb4.a(captureClip, iconColor, backgroundShape), "CameraScreenTestTags.CaptureButton");
            // This is 1 only when composer.h(onCapture) gave 16384. A new capture callback
            // therefore rebuilds the pointer handler that also drives pressed.
            int captureChanged = (dirty & 0xe000) == 16384 ? 1 : 0;
            Object rememberedHandler = composer.M();
            if (captureChanged != 0 || rememberedHandler == empty) {
                rememberedHandler = new uk0(pressed, onCapture, (byte) 0);
                composer.j0(rememberedHandler);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) rememberedHandler;
            q90.a(qm6.a(captureModifier, b67.a, handler), composer, 0);
            // Inner ring of the capture button; its border width follows the animated padding
            q90.a(hb9.a(nb4.a(hn1.j(androidx.compose.foundation.layout.b.m(modifierCompanion, 46.0F), circle), iconColor, backgroundShape),
                    ((t12) padding.getValue()).e, s21.j, circle), composer, 0);
            // This closes the capture box, the innermost of the four open nodes.
            composer.p(true);
            q63 checkIcon = be9.a;
            // The Filled.Check vector is built from seven path nodes on the first call and cached
            // in the static be9.a, so later passes reuse the same object.
            if (checkIcon == null) {
                p63 builder = new p63("Filled.Check", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int defaultFillType = id7.a;
                yd6 fill = new yd6(q21.b);
                ArrayList pathNodes = new ArrayList<>(32);
                pathNodes.add(new y45(9.0F, 16.17F));
                pathNodes.add(new x45(4.83F, 12.0F));
                pathNodes.add(new f55(-1.42F, 1.41F));
                pathNodes.add(new x45(9.0F, 19.0F));
                pathNodes.add(new x45(21.0F, 7.0F));
                pathNodes.add(new f55(-1.41F, -1.41F));
                pathNodes.add(u45.c);
                p63.a(builder, pathNodes, fill);
                checkIcon = builder.b();
                be9.a = checkIcon;
            }
            // Shifting dirty by 12 moves the apply bits from 0x1c00 to 0x1c00000. For example,
            // 2048 becomes 0x800000, which is ORed with the fixed 0x1b6.
            lb9.a(androidx.compose.ui.platform.a.a(modifierCompanion, "CameraScreenTestTags.ApplyButton"),
                    androidx.compose.foundation.layout.b.m(modifierCompanion, 40.0F), 64.0F, false, checkIcon, iconColor, null, onApply, composer,
                    dirty << 12 & 0x1c00000 | 0x1b6, 72);
            // These three calls close the row, the column and the root, in that order.
            composer.p(true);
            composer.p(true);
            composer.p(true);
        } else {
            composer.S();
        }
        en5 scope = composer.r();
        if (scope != null) {
            scope.d = new br(list, cameraController, onPhotoClick, onApply, onCapture, i, (byte) 3);
        }
    }

    /**
     * Lays out the photos in a full-width m99.d list with 8-unit spacing. The qk0 content wrapper
     * is rebuilt only when photos or onPhotoClick is reported.
     */
    public static final void PhotoStrip(eg4 modifier, jf6 photos, rt2 onPhotoClick, nv2 composer, int i) {
        composer.a0(-1627770515);
        // The modifier's bits are forced to 6. With i = 0 and neither argument reported, 6|16|128
        // = 150, and 150 & 0x93 = 146, so the body is skipped.
        int dirty = i | 6 | (composer.f(photos) ? 32 : 16) | (composer.h(onPhotoClick) ? 256 : 128);
        eg4 resolvedModifier;
        if (composer.P(dirty & 1, (dirty & 0x93) != 146)) {
            bg4 modifierCompanion = bg4.b;
            eg4 fillWidth = androidx.compose.foundation.layout.b.d(modifierCompanion, 1.0F);
            k15 contentPadding = xo8.c(12.0F, 0.0F, 2);
            rr arrangement = new rr(8.0F, true, new to((byte) 1));
            // The result is 1 when the photos bits are 32 or the click bits are 256, which forces
            // a new qk0.
            int inputsChanged = ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0x380) != 256 ? 0 : 1);
            Object rememberedContent = composer.M();
            if (inputsChanged != 0 || rememberedContent == o71.a) {
                rememberedContent = new qk0(photos, onPhotoClick, (byte) 0);
                composer.j0(rememberedContent);
            }
            m99.d(fillWidth, null, contentPadding, arrangement, null, null, false, null, (rt2) rememberedContent, composer, 24960, 490);
            // On this path resolvedModifier is bg4.b; a skipped pass keeps the caller's modifier.
            // Either way, that value goes into the restart scope.
            resolvedModifier = modifierCompanion;
        } else {
            composer.S();
            resolvedModifier = modifier;
        }
        en5 scope = composer.r();
        if (scope != null) {
            scope.d = new o0(resolvedModifier, photos, onPhotoClick, i, (byte) 9);
        }
    }

    // Fast cube root: bit-level initial estimate refined by two Newton steps
    public static final float cbrt(float f) {
        float estimate = Float.intBitsToFloat((int) ((Float.floatToRawIntBits(f) & 0x1ffffffffL) / 3L) + 709952852);
        // This is one Newton step for y³ = f, which computes y − (y − f/y²)/3. For f = 27 and y =
        // 3.3, 27/10.89 ≈ 2.479, giving 3.3 − 0.821/3 ≈ 3.026.
        float refined = estimate - (estimate - f / (estimate * estimate)) * 0.33333334F;
        // A second, identical step sharpens the estimate. Continuing from 3.026, 27/9.157 ≈ 2.949,
        // giving 3.026 − 0.077/3 ≈ 3.000.
        return refined - (refined - f / (refined * refined)) * 0.33333334F;
    }

    /**
     * A fraction of 0 returns start and 1 returns stop, while values outside 0..1 extrapolate. For
     * example, lerp(10, 20, 0.25) = 5 + 7.5 = 12.5.
     */
    public static final float lerp(float start, float stop, float fraction) {
        return fraction * stop + (1.0F - fraction) * start;
    }

    /**
     * Unlike lerp, the fraction comes first. The difference is scaled and rounded before start is
     * added, so lerpInt(0.5, 1, 4) = 1 + round(1.5) = 3.
     */
    public static final int lerpInt(float fraction, int start, int stop) {
        return start + (int) Math.round((double) (stop - start) * fraction);
    }
}
