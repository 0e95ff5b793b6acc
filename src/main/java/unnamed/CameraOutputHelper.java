/*
 * Builds camera output configurations and sorts stream sizes into size classes. It also keeps a
 * shared table of cipher-suite entries, and its instances give fixed answers for a set of small
 * interfaces. createOutputConfiguration picks a camera2 OutputConfiguration constructor from the
 * output type and API level, then applies each optional setting only where the API level allows
 * it. resolveQuality compares a size's area with the per-format sizes of a SurfaceSizeTable and
 * wraps the result in a SurfaceSpec through newState. register and getCipherSuite both read and
 * write the static CipherSuiteEntry.INSTANCES map.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.params.OutputConfiguration;
import android.media.MediaCodec;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class CameraOutputHelper implements EnabledCheck, DefaultValueSource, Versioned, PointResolver, EquivalencePolicy, StatelessStrategy, MessageInfoSource, FactorySource, AnalyticsLogger {

    public static volatile CameraOutputHelper instance;

    /**
     * Distinguishes the shared instances below; toString reports a name only for kind 7.
     */
    public final byte kind;

    public CameraOutputHelper(byte kind) {
        this.kind = kind;
    }

    /**
     * One shared instance per kind value; TYPE_16 and TYPE_17 are ThrowHelper objects built the
     * same way.
     */
    public static final CameraOutputHelper TYPE_1 = new CameraOutputHelper((byte) 1);
    public static final CameraOutputHelper TYPE_2 = new CameraOutputHelper((byte) 2);
    public static final CameraOutputHelper TYPE_3 = new CameraOutputHelper((byte) 3);
    public static final CameraOutputHelper TYPE_4 = new CameraOutputHelper((byte) 4);
    public static final CameraOutputHelper TYPE_5 = new CameraOutputHelper((byte) 5);
    public static final CameraOutputHelper TYPE_6 = new CameraOutputHelper((byte) 6);
    public static final CameraOutputHelper TYPE_7 = new CameraOutputHelper((byte) 7);
    public static final ThrowHelper TYPE_16 = new ThrowHelper((byte) 16);
    public static final ThrowHelper TYPE_17 = new ThrowHelper((byte) 17);
    public static final CameraOutputHelper TYPE_9 = new CameraOutputHelper((byte) 9);

    public static SurfaceSpec newState(SurfaceFormatType formatType, SurfaceSizeClass quality, StreamUsage recordingState) {
        return new SurfaceSpec(formatType, quality, recordingState);
    }
    /**
     * Same as newState with SurfaceSpec.DEFAULT_USAGE as the usage.
     */
    public static SurfaceSpec defaultState(SurfaceFormatType formatType, SurfaceSizeClass quality) {
        return newState(formatType, quality, SurfaceSpec.DEFAULT_USAGE);
    }

    public static OutputConfigWrapper createOutputConfiguration(Surface surface, Integer format, SurfaceOutputType outputType, MirrorModeValue mirrorMode, DynamicRangeValue dynamicRangeProfile, StreamUseCaseValue streamUseCase, List sensorPixelModesUsed, Size size, boolean useCase, int surfaceGroupId, String physicalCameraId, int mask) {
        // Set bits of mask select the default value of the matching argument
        int formatBit = mask & 2;
        // For example, mask 6 (bits 2 and 4) discards format and forces SURFACE output, so the
        // call then needs a non-null surface.
        Integer resolvedFormat = formatBit != 0 ? null : format;
        int typeBit = mask & 4;
        SurfaceOutputType resolvedType = typeBit != 0 ? SurfaceOutputType.SURFACE : outputType;
        // Bit 512 turns surface sharing off and bit 1024 sets the group id to -1, which means no
        // surface group.
        boolean nullability = (mask & 512) != 0 ? false : useCase;
        int groupId = (mask & 1024) != 0 ? -1 : surfaceGroupId;
        OutputConfiguration outputConfig = null;
        // FORMAT has its own branch only on API 35+. Below that it falls into the deferred branch,
        // matches none of the deferred types and ends at the Unsupported OutputType failure.
        if (resolvedType == SurfaceOutputType.FORMAT && Build.VERSION.SDK_INT >= 35) {
            // Format and size are both required; each missing value calls CoroutineErrors.fail and
            // the method returns null.
            if (resolvedFormat == null) {
                CoroutineErrors.fail("Required value was null.");
                return null;
            }
            int intValue = resolvedFormat.intValue();
            if (size != null) {
                outputConfig = FormatOutputConfigs.create(intValue, size);
            } else {
                CoroutineErrors.fail("Required value was null.");
                return null;
            }
        } else if (resolvedType != SurfaceOutputType.SURFACE) {
            // Any other non-SURFACE type builds a deferred configuration from size and a class
            // chosen by type. SurfaceTexture and SurfaceHolder work from API 26; MediaCodec and
            // MediaRecorder need API 35.
            if (Build.VERSION.SDK_INT < 26) {
                CoroutineErrors.fail(Messages.concat("Deferred OutputConfigurations are not supported on API ", Build.VERSION.SDK_INT, " (requires API 26)"));
                return null;
            } else if (size == null) {
                CoroutineErrors.fail("Size must defined when creating a deferred OutputConfiguration.");
                return null;
            } else {
                Class<?> targetClass;
                if (resolvedType == SurfaceOutputType.SURFACE_TEXTURE) {
                    targetClass = SurfaceTexture.class;
                } else if (resolvedType == SurfaceOutputType.SURFACE_VIEW) {
                    targetClass = SurfaceHolder.class;
                } else if (resolvedType == SurfaceOutputType.MEDIA_CODEC) {
                    if (Build.VERSION.SDK_INT < 35) {
                        CoroutineErrors.fail("OutputType.MEDIA_CODEC requires API 35 or higher.");
                        return null;
                    }
                    targetClass = MediaCodec.class;
                } else if (resolvedType != SurfaceOutputType.MEDIA_RECORDER) {
                    Log2.failWithValue(resolvedType, "Unsupported OutputType: ");
                    return null;
                } else if (Build.VERSION.SDK_INT < 35) {
                    CoroutineErrors.fail("OutputType.MEDIA_RECORDER requires API 35 or higher.");
                    return null;
                } else {
                    targetClass = MediaRecorder.class;
                }
                outputConfig = DeferredOutputConfigs.create(size, targetClass);
            }
        } else if (surface == null) {
            // SURFACE output wraps the given surface directly, so a null surface ends the call
            // here.
            CoroutineErrors.fail("non-null surface!");
            return null;
        } else {
            try {
                // -1 is the no-group marker and selects the single-argument constructor.
                if (groupId != -1) {
                    outputConfig = new OutputConfiguration(groupId, surface);
                } else {
                    outputConfig = new OutputConfiguration(surface);
                }
            } catch (Throwable throwable) {
                // Any throwable from the constructor is logged with the surface and becomes a null
                // result instead of propagating.
                io.sentry.android.core.z1.f("CXCP", "Failed to create an OutputConfiguration for " + surface + "!", throwable);
                return null;
            }
        }
        // Sharing is applied only on API 26+; below that the flag is ignored without a log.
        if (nullability && Build.VERSION.SDK_INT >= 26) {
            SharedSurfaceConfigs.enableSharing(outputConfig);
        }
        // A physical camera id below API 28 fails the whole call instead of being dropped.
        if (physicalCameraId != null) {
            if (Build.VERSION.SDK_INT < 28) {
                Log2.failUnsupported(Messages.concat("physicalCameraId is not supported on API ", Build.VERSION.SDK_INT, " (requires API 28)"));
                return null;
            }
            if (Build.VERSION.SDK_INT >= 28) {
                OutputConfigsApi28.setPhysicalCameraId(outputConfig, physicalCameraId);
            }
        }

        // Mirror mode is set on API 33+. On older APIs a requested value of 0 is dropped without a
        // log, and any other value is only logged as a warning.
        if (mirrorMode != null) {
            byte mirrorModeValue = mirrorMode.value;
            if (Build.VERSION.SDK_INT >= 33) {
                OutputConfigsApi33.setMirrorMode(outputConfig, mirrorModeValue);
            } else if (mirrorModeValue != 0) {
                io.sentry.android.core.z1.e("CXCP",
                        MessageBuilders.builder("Cannot set mirrorMode to a non-default value on API ", Build.VERSION.SDK_INT,
                                ". This may result in unexpected behavior. Requested ").append((Object) MirrorModeValue.describe(mirrorModeValue)).toString());
            }
        }

        // Same rule as mirror mode, except that 1 is the value dropped without a warning below API
        // 33.
        if (dynamicRangeProfile != null) {
            long profileValue = dynamicRangeProfile.value;
            if (Build.VERSION.SDK_INT >= 33) {
                OutputConfigsApi33.setDynamicRangeProfile(outputConfig, profileValue);
            } else if (profileValue != 1) {
                io.sentry.android.core.z1.e("CXCP",
                        MessageBuilders.builder("Cannot set dynamicRangeProfile to a non-default value on API ", Build.VERSION.SDK_INT,
                                ". This may result in unexpected behavior. Requested ").append((Object) DynamicRangeValue.describe(profileValue)).toString());
            }
        }

        // Below API 33 the stream use case is dropped with no log.
        if (streamUseCase != null && Build.VERSION.SDK_INT >= 33) {
            OutputConfigsApi33.setStreamUseCase(outputConfig, streamUseCase.value);
        }
        // sensorPixelModesUsed must be non-null because isEmpty is called on it; an empty list
        // skips this step on every API.
        if (!sensorPixelModesUsed.isEmpty()) {
            if (Build.VERSION.SDK_INT >= 31) {
                Iterator iterator = sensorPixelModesUsed.iterator();
                if (iterator.hasNext()) {
                    throw RuntimeHelper.unexpectedElement(iterator);
                }
            } else {
                io.sentry.android.core.z1.e("CXCP", "Cannot add sensorPixelModeUsed value on API " + Build.VERSION.SDK_INT + ". This may result in unexpected behavior. Requested " + sensorPixelModesUsed);
            }
        }
        // Runs after every other setting, on API 28+ only.
        if (Build.VERSION.SDK_INT >= 28) {
            OutputConfigsApi28.applyDefaults(outputConfig);
        }
        return new OutputConfigWrapper(outputConfig);
    }
    /**
     * Stores a new entry under str in the shared INSTANCES map, replacing any entry already there,
     * and returns it without checking for an existing one.
     */
    public static CipherSuiteEntry register(String str) {
        CipherSuiteEntry entry = new CipherSuiteEntry(str);
        CipherSuiteEntry.INSTANCES.put(str, entry);
        return entry;
    }
    /**
     * Maps an unknown format to PRIV and derives the size class from the area width*height. Which
     * sizes from profile2 are compared depends on lensFacing and sensorInfo. The chosen class, the
     * format type and recordingState are wrapped by newState.
     */
    public static SurfaceSpec resolveQuality(int format, Size size, SurfaceSizeTable profile2, int lensFacing, SizeTableSource sensorInfo, StreamUsage recordingState) {
        LinkedHashMap map = profile2.maximumSizes;
        SurfaceFormatType formatType = (SurfaceFormatType) SurfaceSpec.TYPE_BY_FORMAT.get(format);
        if (formatType == null) {
            formatType = SurfaceFormatType.PRIV;
        }
        // Stays NOT_SUPPORT when no branch below matches.
        SurfaceSizeClass sizeClass = SurfaceSizeClass.NOT_SUPPORT;
        int area = size.getHeight() * size.getWidth();
        Size size2 = (Size) map.get(format);
        // For lensFacing 1 only the format's 720p and 1440p sizes count; anything larger than the
        // 1440p size stays NOT_SUPPORT.
        if (lensFacing == 1) {
            if (area <= SizeMath.area((Size) profile2.s720pSizes.get(format))) {
                sizeClass = SurfaceSizeClass.S720P_16_9;
            } else {
                if (area <= SizeMath.area((Size) profile2.s1440pSizes.get(format))) {
                    sizeClass = SurfaceSizeClass.S1440P_4_3;
                }
            }
        } else if (sensorInfo == SizeTableSource.FEATURE_COMBINATION_TABLE) {
            // The feature-combination table needs exact matches: first with a fixed size class,
            // then with the format's maximum size, so a size just below maximum stays NOT_SUPPORT.
            for (SurfaceSizeClass candidate : SurfaceSpec.FIXED_SIZE_CLASSES) {
                if (size.equals((Size) candidate.size)) {
                    sizeClass = candidate;
                    break;
                }
            }
            if (sizeClass == SurfaceSizeClass.NOT_SUPPORT) {
                if (size.equals(size2)) {
                    sizeClass = SurfaceSizeClass.MAXIMUM;
                }
            }

        } else if (area <= profile2.vgaSize.getHeight() * profile2.vgaSize.getWidth()) {
            // Otherwise each class is an upper bound on area: VGA, then PREVIEW, RECORD, MAXIMUM
            // and ULTRA_MAXIMUM. For example, 1920x1080 (2,073,600) with a 1920x1080 preview size
            // is not greater than the preview area, so it becomes PREVIEW.
            sizeClass = SurfaceSizeClass.VGA;
        } else if (area > profile2.previewSize.getHeight() * profile2.previewSize.getWidth()) {
            if (area <= profile2.recordSize.getHeight() * profile2.recordSize.getWidth()) {
                sizeClass = SurfaceSizeClass.RECORD;
            } else {
                Size app = (Size) profile2.ultraMaximumSizes.get(format);
                // A missing maximum size counts as no limit. lensFacing 2 never gets MAXIMUM and
                // goes straight to the ultra-maximum check, which fails when that size is missing.
                if ((size2 == null || area <= size2.getHeight() * size2.getWidth()) && lensFacing != 2) {
                    sizeClass = SurfaceSizeClass.MAXIMUM;
                } else {
                    if (app != null && area <= app.getHeight() * app.getWidth()) {
                        sizeClass = SurfaceSizeClass.ULTRA_MAXIMUM;
                    }
                }
            }
        } else {
            sizeClass = SurfaceSizeClass.PREVIEW;
        }
        return newState(formatType, sizeClass, recordingState);
    }

    @Override
    public final PointF resolvePoint(NormalizedPoint point, int rotation) {
        // Rotation 1 mirrors x only: (0.2, 0.5) becomes (0.8, 0.5); any other rotation returns the
        // point unchanged.
        float y = point.y;
        float x = point.x;
        return rotation == 1 ? new PointF(1.0f - x, y) : new PointF(x, y);
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final DefaultValue getDefaultValue() {
        return DefaultValue.instance();
    }

    @Override
    public final int getVersion() {
        return 1;
    }

    @Override
    public final boolean isEqual(Object lhs, Object rhs) {
        // Reference identity only, so two equal but distinct objects compare unequal.
        return lhs == rhs;
    }

    @Override
    public final ObjectFactory createFactory() {
        return new DefaultObjectFactory();
    }

    public String describeParameter(int parameterIndex, Method method) {
        // Index is zero-based and the text one-based: index 0 gives "parameter #1".
        return "parameter #" + (parameterIndex + 1);
    }

    @Override
    public final MessageSchemaInfo getMessageInfo(Class cls) {
        // Only subclasses of GeneratedMessageBase are handled; any other class goes to
        // Preconditions2.fail and yields null.
        if (!GeneratedMessageBase.class.isAssignableFrom(cls)) {
            Preconditions2.fail("Unsupported message type: ".concat(cls.getName()));
            return null;
        }
        try {
            // Asks the class's default instance through dynamicMethod(3, null) and casts the
            // result; any exception is passed to Log2.failWithCause with the class name.
            return (MessageSchemaInfo) GeneratedMessageBase.defaultInstanceOf(cls.asSubclass(GeneratedMessageBase.class)).dynamicMethod(3, null);
        } catch (Exception e) {
            Log2.failWithCause("Unable to get message info for ".concat(cls.getName()), e);
            return null;
        }
    }

    @Override
    public final boolean isMessageType(Class cls) {
        return GeneratedMessageBase.class.isAssignableFrom(cls);
    }

    /**
     * Synchronized on this instance while it reads and fills the shared map. A miss retries with
     * the TLS_/SSL_ prefix swapped before creating a new entry.
     */
    public final synchronized CipherSuiteEntry getCipherSuite(String javaName) {
        CipherSuiteEntry cipherSuite;
        LinkedHashMap<String, CipherSuiteEntry> map = CipherSuiteEntry.INSTANCES;
        cipherSuite = map.get(javaName);
        if (cipherSuite == null) {
            // For example, "TLS_RSA_WITH_AES_128_CBC_SHA" is retried as
            // "SSL_RSA_WITH_AES_128_CBC_SHA"; names with neither prefix are retried unchanged.
            String alternateName = Strings.startsWith(javaName, "TLS_", false) ? "SSL_".concat(javaName.substring(4)) : Strings.startsWith(javaName, "SSL_", false) ? "TLS_".concat(javaName.substring(4)) : javaName;
            cipherSuite = map.get(alternateName);
            if (cipherSuite == null) {
                cipherSuite = new CipherSuiteEntry(javaName);
            }
            // The result is cached under the requested name, so an alias hit is found directly
            // next time.
            map.put(javaName, cipherSuite);
        }
        return cipherSuite;
    }

    public Object invokeUnsupported(Method method, Class<?> returnType, Object proxy, Object[] args) throws Throwable {
        throw new AssertionError();
    }

    public boolean shouldSkip(Method method) {
        return false;
    }

    public void getScreenBounds(View view, Rect rect) {
        // Uses the full display size from the view's resources with origin 0,0, whatever the
        // view's own position or size.
        DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
        rect.set(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    public void onStateChanged(ValueSource typedValue, int offset, int length) {
    }

    @Override
    public final void logAnalyticsEvent(Bundle origin) {
        // The bundle is ignored; the only effect is a debug-level log line, written when that tag
        // allows level 3.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    @Override
    public final String toString() {
        // Only kind 7 has a readable name; every other kind falls back to Object.toString.
        switch (kind) {
            case 7:
                return "ReferentialEqualityPolicy";
            default:
                return super.toString();
        }
    }
}
