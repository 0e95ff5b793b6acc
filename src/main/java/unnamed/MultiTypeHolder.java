/*
 * Groups many small unrelated behaviours behind one class. Each instance carries a kind byte, and
 * create and toString branch on it, while the other interface methods behave the same for every
 * kind. Static helpers build back-stack entries, parse paths, map profile actions to locale tags
 * and resolve camera feature groups. The shared instances are created at class load, and
 * ensureInstance creates INSTANCE lazily.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;

public class MultiTypeHolder implements ValueMapper, SupportFlag, FactoryProvider, SignatureSource, EqualityPolicy, BodyConverter, Converter {
    public static final ThrowHelper SMALL_CODE_4;
    public static final ThrowHelper SMALL_CODE_5;
    public static final ThrowHelper SMALL_CODE_6;
    public static final ThrowHelper SMALL_CODE_7;
    /**
     * Six distinct instances share kind 6, so they can be told apart only by reference.
     */
    public static final MultiTypeHolder CODE_1 = new MultiTypeHolder((byte) 1);
    public static final MultiTypeHolder CODE_2 = new MultiTypeHolder((byte) 2);
    public static final MultiTypeHolder CODE_3 = new MultiTypeHolder((byte) 3);
    public static final MultiTypeHolder CODE_4 = new MultiTypeHolder((byte) 4);
    public static final MultiTypeHolder CODE_5 = new MultiTypeHolder((byte) 5);
    public static final MultiTypeHolder CODE_6A = new MultiTypeHolder((byte) 6);
    public static final MultiTypeHolder CODE_6B = new MultiTypeHolder((byte) 6);
    public static final MultiTypeHolder CODE_6C = new MultiTypeHolder((byte) 6);
    public static final MultiTypeHolder CODE_6D = new MultiTypeHolder((byte) 6);
    public static final MultiTypeHolder CODE_6E = new MultiTypeHolder((byte) 6);
    public static final MultiTypeHolder CODE_6F = new MultiTypeHolder((byte) 6);
    public static MultiTypeHolder INSTANCE = null;
    public static MultiTypeHolder lastInstance;
    public static final MultiTypeHolder CODE_8;
    public static final MultiTypeHolder CODE_9;
    public final byte kind;


    static {
        SMALL_CODE_4 = new ThrowHelper((byte) 4);
        SMALL_CODE_5 = new ThrowHelper((byte) 5);
        SMALL_CODE_6 = new ThrowHelper((byte) 6);
        SMALL_CODE_7 = new ThrowHelper((byte) 7);
        CODE_8 = new MultiTypeHolder((byte) 8);
        CODE_9 = new MultiTypeHolder((byte) 9);
    }

    public MultiTypeHolder(final byte kind) {
        this.kind = kind;
    }

    /**
     * Each call gets a fresh random UUID string as the entry id; getClass checks composable and
     * viewModelStoreOwner for null before construction.
     */
    public static BackStackEntry createSession(final AppInitializer compositionContext, final Destination composable, final Bundle arguments, final LifecycleState viewModelStoreOwner, final ErrorParser parent) {
        final String string = UUID.randomUUID().toString();
        string.getClass();
        composable.getClass();
        viewModelStoreOwner.getClass();
        return new BackStackEntry(compositionContext, composable, arguments, viewModelStoreOwner, parent, string, null);
    }

    /**
     * The whole string is written into a fresh buffer and then parsed as a path, which is
     * normalized when normalize is true.
     */
    public static Path2 loadBuffer(final String s, final boolean normalize) {
        s.getClass();
        final ByteBlock separator = PathConstants.SEPARATOR;
        final Buffer2 buffer = new Buffer2();
        buffer.writeString(s);
        return PathConstants.toPath(buffer, normalize);
    }

    /**
     * Ordinal 0 maps to ru-RU, 1 to uz-UZ and 2 to uz-Cyrl-UZ; any other ordinal reports
     * unreachable and returns null.
     */
    public static String localeTag(final ProfileActions profileActions) {
        profileActions.getClass();
        switch (profileActions.ordinal()) {
            default: {
                Logger2.unreachable();
                return null;
            }
            case 2: {
                return "uz-Cyrl-UZ";
            }
            case 1: {
                return "uz-UZ";
            }
            case 0: {
                return "ru-RU";
            }
        }
    }

    /**
     * Returns null when the config lists neither required nor preferred features. Otherwise the
     * loop leaves o as the first problem found or as the resolution result. That is an
     * UnsupportedUseCase for the first use case of undefined kind, else a MissingFeature for the
     * first required feature that checkFeature rejects. Failing both, it is the resolver's result
     * over only the preferred features that pass checkFeature.
     */
    public static StageData resolveFeatureGroup(final CameraDetails camera, final SessionConfig config) {
        final StageData resolver = new StageData(camera, (byte) 16);
        final List preferred = (List) config.preferredFeatures;
        DebugFlags2.debug("ResolvedFeatureGroup", "resolveFeatureGroup: sessionConfig = " + config + ", lensFacing = " + camera.lensFacing());
        final Set required = (Set) config.requiredFeatures;
        if (required.isEmpty() && preferred.isEmpty()) {
            return null;
        }
        final List useCases = (List) config.useCases;
        if (required.isEmpty() && preferred.isEmpty()) {
            Preconditions2.fail("Must have at least one required or preferred feature");
            return null;
        }
        final Iterator iterator = useCases.iterator();
        Object o;
        while (true) {
            if (iterator.hasNext()) {
                final UseCase useCase = (UseCase) iterator.next();
                UseCaseKind.Companion.getClass();
                if (EmptyMarker.kindOf(useCase) != UseCaseKind.UNDEFINED) {
                    continue;
                }
                o = new UnsupportedUseCase(useCase);
            }
            else {
                final Iterator iterator2 = required.iterator();
                do {
                    if (!iterator2.hasNext()) {
                        final ArrayList list = new ArrayList();
                        // Example: preferred features [A, B] where B fails checkFeature leave [A];
                        // B is only logged, not treated as an error.
                        for (final Object feature : preferred) {
                            final MissingFeature missing = StageData.checkFeature((Feature) feature, useCases);
                            if (missing != null) {
                                DebugFlags2.debug("DefaultFeatureGroupResolver", "resolveFeatureGroup: filtered out preferred feature due to " + missing);
                            }
                            if (missing == null) {
                                list.add(feature);
                            }
                        }
                        DebugFlags2.debug("DefaultFeatureGroupResolver", "resolveFeatureGroup: filteredPreferredFeatures = " + list);
                        o = resolver.resolve(config, list, 0, EmptyLists.DEFAULT);
                        break;
                    }
                    o = StageData.checkFeature((Feature) iterator2.next(), useCases);
                } while (o == null);
                break;
            }
            break;
        }
        // A ResolvedGroup yields its group. An unsupported group or a missing required feature
        // goes to Preconditions2 and returns null, and an unsupported use case throws
        // IllegalArgumentException.
        if (o instanceof ResolvedGroup) {
            final StageData group = ((ResolvedGroup) o).group;
            DebugFlags2.debug("ResolvedFeatureGroup", "resolvedFeatureGroup = " + group);
            return group;
        }
        if (o instanceof UnsupportedGroup) {
            Preconditions2.fail("Feature group is not supported");
            return null;
        }
        if (o instanceof UnsupportedUseCase) {
            throw new IllegalArgumentException(((UnsupportedUseCase) o).useCase + " is not supported");
        }
        if (o instanceof MissingFeature) {
            final String missingName = ((MissingFeature) o).required;
            Preconditions2.failMissing(" must be added for ", ((MissingFeature) o).dependent, missingName);
            return null;
        }
        Logger2.unreachable();
        return null;
    }

    /**
     * Synchronized on the class, so concurrent first callers create only one kind-0 instance.
     */
    public static synchronized void ensureInstance() {
        if (MultiTypeHolder.INSTANCE == null) {
            MultiTypeHolder.INSTANCE = new MultiTypeHolder((byte) 0);
        }
    }

    /**
     * The input must already be a byte array; any other type throws ClassCastException.
     */
    @Override
    public final Object mapBytes(final Object o) {
        return (byte[]) o;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    /**
     * Returns a one-element immutable list that wraps key.
     */
    public List wrapSingleton(final KeyHolder key) {
        return Collections.singletonList(new ItemWrapper(key));
    }

    @Override
    public final OpenHelper convert(final OpenHelperConfig config) {
        // Copies the config's context, name and callback and both of its flags into
        // HelperSettings.
        return new io.sentry.android.sqlite.f(new HelperSettings(config.context, config.name, config.callback, config.useNoBackup, config.allowDataLoss));
    }

    public List emptyList() {
        return Collections.EMPTY_LIST;
    }

    /**
     * Reports every pair as unequal, even the same object, which matches the NeverEqualPolicy name
     * given to kind 5.
     */
    @Override
    public final boolean isEqual(final Object o, final Object obj) {
        return false;
    }

    /**
     * Throws NameNotFoundException when no package has that name; the signatures come from
     * PackageInfo requested with GET_SIGNATURES.
     */
    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }

    @Override
    public final Object create(final ComponentLookup lookup) {
        // Kind 3 returns the Executor registered under ExecutorQualifier, wrapped; every other
        // kind looks up RequiredComponent and returns a new CameraOutputHelper.
        switch (this.kind) {
            default: {
                final RequiredComponent required = (RequiredComponent) lookup.get(RequiredComponent.class);
                return new CameraOutputHelper((byte) 0);
            }
            case 3: {
                final Object executor = lookup.getQualified(new QualifiedKey(ExecutorQualifier.class, Executor.class));
                executor.getClass();
                return ExecutorWrapper.wrap((Executor) executor);
            }
        }
    }

    @Override
    public final Object bufferBody(Object o) {
        HttpBody p = (HttpBody) o;
        try {
            // The whole body is read into memory, and the original body is closed in finally
            // whether reading succeeds or throws.
            Buffer2 buffer = new Buffer2();
            p.source().readAllInto(buffer);

            MediaKind contentType = p.contentType();
            long contentLength = p.contentLength();

            return new BufferedBody(contentType, contentLength, buffer);
        } finally {
            p.close();
        }
    }

    @Override
    public final String toString() {
        // Only kinds 13 and 5 have custom names; the others use Object's default.
        return switch (this.kind) {
            default -> super.toString();
            case 13 -> "CompositionErrorContext";
            case 5 -> "NeverEqualPolicy";
        };
    }
}
