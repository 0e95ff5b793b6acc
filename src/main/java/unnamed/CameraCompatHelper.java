/*
 * Serves many roles in one class: it implements ten small interfaces, most of them with fixed
 * answers such as identity pixel conversion, a default density and layout direction, and false
 * availability. The kind byte set at construction switches behavior in filterStackTrace and apply,
 * and the static instances fix those kinds in advance. In apply, kind 18 turns a processed camera
 * frame into a Bitmap. Every other kind turns a captured image and its transform info into a
 * ProcessedFrame, parsing EXIF from the image bytes when the format calls for it. The class also
 * computes window bounds and backoff delays and looks up SSL socket adapters.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;
import android.view.Display;

import androidx.camera.core.ImageProcessingUtil;
import androidx.camera.core.internal.compat.quirk.ImageCaptureRotationOptionQuirk;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.net.ssl.SSLSocket;

public class CameraCompatHelper implements SocketSupport, SocketPlatform, DensityProvider, StackTraceFilter, ClassFactory, Availability, Constants, WindowBoundsProvider, Logger, RoundingProvider {
    public static final CameraCompatHelper LTR_ONE = new CameraCompatHelper((byte) 1);
    public static final CameraCompatHelper CAMERA_FLAG_3 = new CameraCompatHelper((byte) 3);
    public static final CameraCompatHelper CAMERA_FLAG_4 = new CameraCompatHelper((byte) 4);
    public static final CameraCompatHelper CAMERA_FLAG_5 = new CameraCompatHelper((byte) 5);
    public static final CameraCompatHelper CAMERA_FLAG_6 = new CameraCompatHelper((byte) 6);
    public static final CameraCompatHelper CAMERA_FLAG_7 = new CameraCompatHelper((byte) 7);
    public static final CameraCompatHelper CAMERA_FLAG_8 = new CameraCompatHelper((byte) 8);
    public static final CameraCompatHelper CAMERA_FLAG_9 = new CameraCompatHelper((byte) 9);
    /**
     * filterStackTrace trims when kind is 21 and collapses cycles for every other kind; apply
     * converts to a bitmap for 18 and processes the frame for every other kind.
     */
    public final byte kind;
    public static final CameraCompatHelper LTR_TWO = new CameraCompatHelper((byte) 2);
    public static final LocalDefaultProvider RESOURCE_TYPE = new LocalDefaultProvider((byte) 2);
    public static final CameraFlag CAMERA_FLAG_19 = new CameraFlag((byte) 19);
    public static final CameraFlag CAMERA_FLAG_20 = new CameraFlag((byte) 20);
    public static final CameraFlag CAMERA_FLAG_21 = new CameraFlag((byte) 21);
    public static final CameraFlag CAMERA_FLAG_22 = new CameraFlag((byte) 22);
    public static final CameraSetting CAMERA_FLAG_26 = new CameraSetting((byte) 26);
    public static final nk3 DEFAULT_LAYOUT = nk3.Ltr;
    public static final hx1 DEFAULT_DENSITY = new hx1(1.0f, 1.0f);

    public CameraCompatHelper(byte kind) {
        this.kind = kind;
    }

    public CameraCompatHelper() {
        this.kind = (byte) 29;
        List<Object> emptyList = Collections.EMPTY_LIST;
    }

    /**
     * Accepts only an empty set: the first element found makes it throw through
     * RuntimeHelper.newUnexpectedElementException.
     */
    public CameraCompatHelper(Set keys) {
        this.kind = (byte) 0;
        Iterator it = keys.iterator();
        if (it.hasNext()) {
            throw RuntimeHelper.newUnexpectedElementException(it);
        }
    }

    public boolean matches(CharSequence contentType) {
        return false;
    }

    // Exponential backoff with random jitter, capped at 20000.
    public static long computeBackoffDelay(int attempt, int multiplier) {
        // The attempt is capped at 31 before exponentiation. Example: attempt 3 and multiplier 100
        // give 2^3*100 = 800, a random part from 0 to 800 and a delay from 100 to 900. The random
        // span is capped at 20000, and so is the final result.
        double pow = Math.pow(2.0d, attempt > 31 ? 31.0d : attempt);
        double d = multiplier;
        return Math.min(20000L, multiplier + ((int) ((Math.min(20000.0d, pow * d) + 1.0d) * Math.random())));
    }

    public static ParsedMode parseEnumOrNull(String name) {
        try {
            // Locale.ROOT keeps upper-casing independent of the device locale. Any failure,
            // including a null name or a name with no matching constant, yields null.
            String upperCase = name.toUpperCase(Locale.ROOT);
            return ParsedMode.valueOf(upperCase);
        } catch (Exception ignored) {
            return null;
        }
    }

    @Override
    public final int roundToPx(int i) {
        return i;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final String getName() {
        return null;
    }

    @Override
    public final void log(String methodName, long id) {
    }

    @Override
    public final long getUnspecifiedSize() {
        return 9205357640488583168L;
    }

    @Override
    public final ex1 getDensity() {
        return DEFAULT_DENSITY;
    }

    @Override
    public final nk3 getLayoutDirection() {
        return DEFAULT_LAYOUT;
    }

    @Override
    public final int toDp(int i) {
        return i;
    }

    @Override
    public final Object checkAvailability(StateHolder stateHolder, pc1 continuation) {
        return false;
    }

    @Override
    public final StackTraceElement[] filterStackTrace(StackTraceElement[] stackTrace) {
        // In both modes the input array itself is returned when nothing is removed.
        int kind = this.kind;
        int i = 0;
        if (kind == 21) {
            // Keep only the first and the last 512 frames of very deep traces.
            if (stackTrace.length <= 1024) {
                return stackTrace;
            }
            StackTraceElement[] trimmed = new StackTraceElement[1024];
            System.arraycopy(stackTrace, 0, trimmed, 0, 512);
            System.arraycopy(stackTrace, stackTrace.length - 512, trimmed, 512, 512);
            return trimmed;
        }
        // Collapse repeated cycles of frames, keeping at most 10 repetitions of each.
        HashMap hashMap = new HashMap();
        StackTraceElement[] collapsed = new StackTraceElement[stackTrace.length];
        int count = 0;
        int repeats = 1;
        while (i < stackTrace.length) {
            StackTraceElement element = stackTrace[i];
            int index = i;
            Integer previous = (Integer) hashMap.get(element);
            // The candidate cycle must fit within the remaining frames; otherwise the frame is
            // copied on its own.
            if (previous == null || i + (i - previous.intValue()) > stackTrace.length) {
                collapsed[count] = stackTrace[i];
                count++;
                repeats = 1;
            } else {
                int start = previous.intValue();
                boolean matches = true;
                int offset = 0;
                while (true) {
                    if (offset >= i - previous.intValue()) {
                        break;
                    }
                    if (!stackTrace[start + offset].equals(stackTrace[i + offset])) {
                        matches = false;
                        break;
                    }
                    offset++;
                }
                if (!matches) {
                    collapsed[count] = stackTrace[i];
                    count++;
                    repeats = 1;
                } else {
                    int cycleLength = i - previous.intValue();
                    // Example: for A B A B A B, at i=2 A was last seen at 0, so L=2 and A B
                    // matches A B. The cycle is copied and i moves to 4. repeats falls back to 1
                    // whenever a frame is copied singly, so it counts only back-to-back cycles.
                    if (repeats < 10) {
                        System.arraycopy(stackTrace, i, collapsed, count, cycleLength);
                        count += cycleLength;
                        repeats++;
                    }
                    // Minus one because the loop's own i++ completes the jump.
                    i += cycleLength - 1;
                }
            }
            // Stores the index where this cycle started, not where the jump ended, so the next
            // comparison measures from there.
            hashMap.put(element, Integer.valueOf(index));
            i++;
        }
        StackTraceElement[] result = new StackTraceElement[count];
        System.arraycopy(collapsed, 0, result, 0, count);
        return count < stackTrace.length ? result : stackTrace;
    }

    @Override
    public final Object create(cp container) {
        // The set looked up for the CollectionSizes key must be empty, or the constructor throws.
        Set set = container.b(ClassKeys.of(CollectionSizes.class));
        return new CameraCompatHelper(set);
    }

    @Override
    public final Rect getWindowBounds(Activity windowMetricsCalculatorCompat) {
        Rect rect = new Rect();
        Display defaultDisplay = windowMetricsCalculatorCompat.getWindowManager().getDefaultDisplay();
        // getRectSize gives the app area. Outside multi-window mode, the navigation bar height is
        // added back to whichever edge then equals the display's real size, the bottom first and
        // otherwise the right. Example: bottom 2280 plus a 120 bar matches a real height of 2400,
        // so bottom becomes 2400.
        defaultDisplay.getRectSize(rect);
        if (!windowMetricsCalculatorCompat.isInMultiWindowMode()) {
            Point point = new Point();
            defaultDisplay.getRealSize(point);
            Resources resources = windowMetricsCalculatorCompat.getResources();
            int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            // A missing dimen resource has identifier 0 and adds nothing.
            int dimensionPixelSize = identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0;
            int bottom = rect.bottom + dimensionPixelSize;
            if (bottom == point.y) {
                rect.bottom = bottom;
            } else {
                int right = rect.right + dimensionPixelSize;
                if (right == point.x) {
                    rect.right = right;
                }
            }
        }
        return rect;
    }

    @Override
    public final boolean isLegacy() {
        return false;
    }

    @Override
    public final boolean isSupported(SSLSocket socket) {
        // Matches by the start of the class name only.
        return Strings.startsWith(socket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
    }

    @Override
    public final td6 getAdapter(SSLSocket socket) throws NoSuchMethodException {
        Class<?> socketClass = socket.getClass();
        Class<?> current = socketClass;
        // Walks up the superclass chain comparing simple names; running past the top of the chain
        // logs a warning and returns null.
        while (!current.getSimpleName().equals("OpenSSLSocketImpl")) {
            current = current.getSuperclass();
            if (current == null) {
                Log2.warn(socketClass, "No OpenSSLSocketImpl superclass of socket of type ");
                return null;
            }
        }
        return new gj(current);
    }

    public final Object apply(Object obj) throws Exception {
        // default is listed first, so every kind except 18 takes the capture path.
        switch (this.kind) {
            default:
                CameraSession2 image = ((CaptureInput) obj).image;
                TransformInfo info = ((CaptureInput) obj).info;
                ud2 exif = null;
                // For formats that n59.c accepts, the whole first plane is copied for EXIF
                // parsing. The buffer is rewound before the copy so it starts at 0, and again
                // afterwards so later readers see it from the start.
                if (n59.c(image.getFormat())) {
                    try {
                        ExifTags exifTags = ud2.b;
                        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                        buffer.rewind();
                        byte[] bytes = new byte[buffer.capacity()];
                        buffer.get(bytes);
                        exif = new ud2(new ExifStreamReader(new ByteArrayInputStream(bytes)));
                        image.getPlanes()[0].getBuffer().rewind();
                    } catch (IOException e) {
                        // An I/O failure while parsing becomes ImageException code 1.
                        throw new ImageException(1, "Failed to extract EXIF data.", e);
                    }
                }
                // With the rotation-option quirk present, the frame keeps its original size, crop
                // and sensor matrix, and no rotation adjustment is made.
                if (((ImageCaptureRotationOptionQuirk) QuirkRegistry.instance.getQuirk(ImageCaptureRotationOptionQuirk.class)) != null) {
                    FallbackValue fallback = Defaults.FALLBACK;
                } else if (n59.c(image.getFormat())) {
                    Checks.checkNotNull(exif, "JPEG image must have exif.");
                    Size size = new Size(image.getWidth(), image.getHeight());
                    // The rotation still to apply is the requested one minus exif.a(). With 90 and
                    // 0, a 4000x3000 image is reported as 3000x4000.
                    int relativeRotation = info.rotationDegrees - exif.a();
                    Size rotatedSize = size;
                    if (RotationUtil.isRotated90(RotationUtil.normalize(relativeRotation))) {
                        rotatedSize = new Size(size.getHeight(), size.getWidth());
                    }
                    Matrix transform = RotationUtil.getTransform(new RectF(0.0f, 0.0f, size.getWidth(), size.getHeight()), new RectF(0.0f, 0.0f, rotatedSize.getWidth(), rotatedSize.getHeight()), relativeRotation, false);
                    // The crop rect is mapped into rotated coordinates, then sorted and rounded so
                    // that flipped corners still give a valid Rect.
                    RectF rectF = new RectF(info.cropRect);
                    transform.mapRect(rectF);
                    rectF.sort();
                    Rect rect = new Rect();
                    rectF.round(rect);
                    int orientation = exif.a();
                    Matrix matrix = new Matrix(info.sensorToBuffer);
                    // Appending the rotation after the sensor-to-buffer matrix makes the result
                    // map sensor coordinates into the rotated output.
                    matrix.postConcat(transform);
                    return new ProcessedFrame(image, exif, image.getFormat(), rotatedSize, rect, orientation, matrix, image.getMetadata() instanceof ExifWriterHolder ? ((ExifWriterHolder) image.getMetadata()).writer : new EmptyMarker((byte) 12));
                }
                if (n59.c(image.getFormat())) {
                    Checks.checkNotNull(exif, "JPEG image must have Exif.");
                }
                // The EXIF writer comes from the image metadata when it is an ExifWriterHolder;
                // otherwise a new EmptyMarker is used.
                return new ProcessedFrame(image, exif, image.getFormat(), new Size(image.getWidth(), image.getHeight()), info.cropRect, info.rotationDegrees, info.sensorToBuffer, image.getMetadata() instanceof ExifWriterHolder ? ((ExifWriterHolder) image.getMetadata()).writer : new EmptyMarker((byte) 12));
            case 18:
                ProcessedFrame processedFrame = (ProcessedFrame) obj;
                int format = processedFrame.format;
                Object imageObject = processedFrame.image;
                int rotation = processedFrame.rotation;
                ImageHolder imageHolder = null;
                try {
                    // Formats 256 and 4101 decode directly to a bitmap, format 35 goes through RGB
                    // conversion, and any other format is rejected.
                    if (format != 256 && format != 4101) {
                        if (format != 35) {
                            throw new IllegalArgumentException("Invalid postview image format : " + format);
                        }
                        CameraSession2 yuvImage = (CameraSession2) imageObject;
                        boolean rotated = true;
                        // Rotations of 90 or 270 swap the output dimensions; for example, 640x480
                        // at 90 yields a 480x640 reader.
                        if (rotation % 180 == 0) {
                            rotated = false;
                        }
                        int outputWidth = rotated ? yuvImage.getHeight() : yuvImage.getWidth();
                        int outputHeight = rotated ? yuvImage.getWidth() : yuvImage.getHeight();
                        TextBoundaries reader = TextBoundaries.newImageReader(outputWidth, outputHeight, 1, 2);
                        imageHolder = new ImageHolder(reader);
                        // The direct buffer holds four bytes per pixel (width*height shifted left
                        // 2), which is 1,228,800 bytes for 640x480. The source image is closed
                        // right after conversion.
                        SessionWrapper rgbImage = ImageProcessingUtil.d(yuvImage, imageHolder, ByteBuffer.allocateDirect((yuvImage.getWidth() * yuvImage.getHeight()) << 2), rotation, false);
                        yuvImage.close();
                        if (rgbImage != null) {
                            Bitmap bitmap = n59.a(rgbImage);
                            rgbImage.close();
                            return bitmap;
                        }
                        // A null conversion result becomes ImageException code 0.
                        throw new ImageException(0, "Can't covert YUV to RGB", null);
                    }
                    Bitmap jpegBitmap = n59.a((CameraSession2) imageObject);
                    ((CameraSession2) imageObject).close();
                    Matrix rotationMatrix = new Matrix();
                    rotationMatrix.postRotate(rotation);
                    // Rotates the decoded bitmap by the frame rotation with filtering enabled.
                    return Bitmap.createBitmap(jpegBitmap, 0, 0, jpegBitmap.getWidth(), jpegBitmap.getHeight(), rotationMatrix, true);
                } catch (UnsupportedOperationException e) {
                    // An UnsupportedOperationException from either path is reported with code 0,
                    // labeled YUV for format 35 and JPEG otherwise.
                    String source = format == 35 ? "YUV" : "JPEG";
                    throw new ImageException(0, "Can't convert " + source + " to bitmap", e);
                } finally {
                    // Only the format 35 path creates a holder, and it is closed on every exit
                    // from that path, whether it succeeds or fails.
                    if (imageHolder != null) {
                        imageHolder.close();
                    }
                }
        }
    }
}
