/*
 * Adapts the platform InputContentInfo to the InputContentSource interface, either by building one
 * from a content URI, description and link URI, or by taking an existing instance. Each getter and
 * requestPermission forwards to the held object, and unwrap returns it.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper implements InputContentSource {
    public final InputContentInfo inputContentInfo;

    public InputContentInfoWrapper(Uri contentUri,
            ClipDescription description,
            Uri linkUri) {
        inputContentInfo = new InputContentInfo(contentUri, description, linkUri);
    }

    /**
     * The argument is cast to InputContentInfo, so any other type throws ClassCastException here.
     */
    public InputContentInfoWrapper(Object inputContentInfo) {
        this.inputContentInfo = (InputContentInfo) inputContentInfo;
    }

    @Override
    public final Uri getContentUri() {
        return inputContentInfo.getContentUri();
    }

    @Override
    public final ClipDescription getDescription() {
        return inputContentInfo.getDescription();
    }

    @Override
    public final Uri getLinkUri() {
        return inputContentInfo.getLinkUri();
    }

    @Override
    public final void requestPermission() {
        inputContentInfo.requestPermission();
    }

    @Override
    public final Object unwrap() {
        return inputContentInfo;
    }
}
