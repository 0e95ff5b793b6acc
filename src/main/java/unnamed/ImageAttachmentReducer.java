/*
 * Turns image-attachment actions into new ImageListState values built with ImageListState.copy and
 * passed to the state flow's compareAndSet, and emits one-off effects through sendEffect. The
 * image list holds encoded photos as byte arrays, and a null entry marks a slot still waiting for
 * its photo. AddImageAction appends a null slot. ImageCapturedAction rotates and encodes a camera
 * frame into the first null slot. SendAction refuses to start the upload while any null slot
 * remains. The count field moves against the list size: it goes down by one on each add and up by
 * one on each removal.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ImageAttachmentReducer extends QrScanViewModel {
    public final ResourceProvider resourceProvider;
    public final EmptyMarker imageEncoder;
    public final int attachedImages;

    public ImageAttachmentReducer(ResourceProvider resourceProvider, EmptyMarker imageEncoder, SavedStateHandle savedStateHandle) {
        super(new ImageListState(EmptyLists.EMPTY, 0, null, null, 0));
        resourceProvider.getClass();
        savedStateHandle.getClass();
        this.resourceProvider = resourceProvider;
        this.imageEncoder = imageEncoder;
        // A missing "attached_images" entry in the saved state gives 0.
        Integer number = (Integer) savedStateHandle.get("attached_images");
        this.attachedImages = number != null ? number.intValue() : 0;
        StateFlow value = this.state;
        value.compareAndSet(null, ImageListState.copy((ImageListState) value.getValue(), null, this.attachedImages, null, null, 0, 29));
    }

    @Override
    public final void handleIntent(Object intent) {
        ImageAction action = (ImageAction) intent;
        action.getClass();
        if (action instanceof AddImageAction) {
            // At the limit, no slot is added and no AddedEffect is sent; only an ImageLimitError
            // carrying attachedImages is built.
            if (((ImageListState) this.state.getValue()).atLimit) {
                StateFlow value = this.state;
                value.compareAndSet(null, ImageListState.copy((ImageListState) value.getValue(), null, 0, new FailureWrapper(new ImageLimitError(this.attachedImages, 6)), null, 0, 27));
                return;
            }
            List mutableList = new ArrayList<>(((ImageListState) this.state.getValue()).images);
            // The null placeholder is the slot that ImageCapturedAction fills later. Until it is
            // filled, SendAction reports an ImageError.
            mutableList.add(null);
            StateFlow value2 = this.state;
            // The count is read from the current state again and lowered by one for the new slot.
            value2.compareAndSet(null, ImageListState.copy((ImageListState) value2.getValue(), mutableList, ((ImageListState) this.state.getValue()).count - 1, null, null, 0, 28));
            sendEffect(AddedEffect.INSTANCE);
            return;
        }
        if (action instanceof ImageCapturedAction) {
            CameraSession2 capturedPhoto = ((ImageCapturedAction) action).image;
            capturedPhoto.getClass();
            Bitmap bitmap = ImageUtils.toBitmap(capturedPhoto);
            int rotation = capturedPhoto.getInfo().getRotation();
            // Rotations 0 and 180 are swapped and any other value is kept. The (-1, -1) scale
            // below is itself a 180 degree turn. Traced through: 0 becomes 180, rotate -180 then
            // +180 gives 0; 180 becomes 0, giving 180; 90 stays 90, rotate -90 then +180 gives 90.
            // The net turn therefore equals the frame's rotation.
            int i = rotation != 0 ? rotation != 180 ? capturedPhoto.getInfo().getRotation() : 0 : 180;
            Matrix matrix = new Matrix();
            matrix.postRotate(-i);
            matrix.postScale(-1.0f, -1.0f);
            // Passing true for the last argument filters the pixels while the rotated copy is
            // built.
            Bitmap decode = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            decode.getClass();
            this.imageEncoder.getClass();
            byte[] encode = EmptyMarker.encode(decode);
            // The transformed bitmap is recycled once its bytes are encoded, because only the byte
            // array is kept in the state.
            decode.recycle();
            // Finds the index of the first null slot, or -1 if there is none. For example, [bytes,
            // null, null] gives 1.
            Iterator it = ((ImageListState) this.state.getValue()).images.iterator();
            int i2 = 0;
            while (true) {
                if (!it.hasNext()) {
                    i2 = -1;
                    break;
                } else if (((byte[]) it.next()) == null) {
                    break;
                } else {
                    i2++;
                }
            }
            // With no pending slot, the captured photo is dropped and the state is not touched.
            if (i2 < 0) {
                return;
            }
            StateFlow value3 = this.state;
            List mutableList2 = new ArrayList<>(((ImageListState) value3.getValue()).images);
            mutableList2.set(i2, encode);
            value3.compareAndSet(null, ImageListState.copy((ImageListState) value3.getValue(), mutableList2, 0, null, null, 0, 30));
            return;
        }
        if (action instanceof ImageLimitAction) {
            StateFlow value4 = this.state;
            // The limit from the action is passed first, then a new PickerRequest in a separate
            // copy, so the second copy is built on top of the first.
            value4.compareAndSet(null, ImageListState.copy((ImageListState) value4.getValue(), null, 0, null, null, ((ImageLimitAction) action).limit, 15));
            StateFlow value5 = this.state;
            value5.compareAndSet(null, ImageListState.copy((ImageListState) value5.getValue(), null, 0, null, new PickerRequest(), 0, 23));
            return;
        }
        if (action instanceof SendAction) {
            // contains(null) is true while any added slot still lacks its photo.
            if (((ImageListState) this.state.getValue()).images.contains(null)) {
                StateFlow value6 = this.state;
                value6.compareAndSet(null, ImageListState.copy((ImageListState) value6.getValue(), null, 0, new FailureWrapper(new ImageError(null, null)), null, 0, 27));
                return;
            } else {
                DispatcherBase defaultDispatcher = DispatcherDefaults.DEFAULT;
                // The upload runs in a SendCoroutine on the IO dispatcher within the view model's
                // scope. ClearEffect is sent right after the launch, without waiting for the
                // upload.
                BuildersKt.launch$default(ViewModelKt.getScope(this), Dispatchers.IO, null, new SendCoroutine(this, null, (byte) 1), 2);
                sendEffect(ClearEffect.INSTANCE);
                return;
            }
        }
        if (action instanceof RemoveImageAction) {
            // The index comes from the state, not from the action. An index outside the list makes
            // remove throw IndexOutOfBoundsException before any state is built.
            int removeIndex = ((ImageListState) this.state.getValue()).removeIndex;
            List mutableList3 = new ArrayList<>(((ImageListState) this.state.getValue()).images);
            mutableList3.remove(removeIndex);
            StateFlow value7 = this.state;
            // The count goes back up by one, mirroring the decrease in AddImageAction.
            value7.compareAndSet(null, ImageListState.copy((ImageListState) value7.getValue(), mutableList3, ((ImageListState) this.state.getValue()).count + 1, null, null, 0, 28));
            StateFlow value8 = this.state;
            // Passes null in the position where ImageLimitAction passed its PickerRequest.
            value8.compareAndSet(null, ImageListState.copy((ImageListState) value8.getValue(), null, 0, null, null, 0, 23));
            return;
        }
        if (action.equals(ResetAction.FIRST)) {
            StateFlow value9 = this.state;
            // Same null request as after a removal, with nothing else changed.
            value9.compareAndSet(null, ImageListState.copy((ImageListState) value9.getValue(), null, 0, null, null, 0, 23));
        } else if (action instanceof CancelAction) {
            // CancelAction sends a null effect, while ResetAction.SECOND sends ClearEffect.
            sendEffect(null);
        } else if (action.equals(ResetAction.SECOND)) {
            sendEffect(ClearEffect.INSTANCE);
        } else {
            // Any other action type is reported through Logger2.logUnreachable and otherwise
            // ignored.
            Logger2.logUnreachable();
        }
    }
}
