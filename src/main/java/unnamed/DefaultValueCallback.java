/*
 * A single Callback class that serves as many different zero-argument default providers. call
 * switches on kind and does one of four things: returns a constant (a float, a boolean, unit, null
 * or a shared singleton), allocates a new object, resolves a reflective Method, or throws.
 * Instances keep no state besides kind, so a given kind always takes the same branch. Several
 * kinds behave identically, for example 0 and 1; 5, 6, 18 and 19; and 16 and 28.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import androidx.compose.ui.node.LayoutNode;

import java.lang.reflect.Method;
import java.util.ArrayList;

// Supplies a fixed or freshly built value selected by kind
public final class DefaultValueCallback implements Callback {
    /**
     * Values 0 to 28 have their own cases. Any other value falls to the default and gets
     * FallbackValue.INSTANCE.
     */
    public final byte kind;

    public DefaultValueCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object call() {
        byte kind = this.kind;
        SurfaceFormat privateFormat = SurfaceFormat.PRIV;
        UnitValue unit = UnitValue.INSTANCE;
        Method method = null;
        switch (kind) {
            case 0:
            case 1:
                return 0.0F;
            case 2:
                return 1.0F;
            case 3:
                return Boolean.TRUE;
            case 4:
                // A new Handler bound to the main looper is created on every call and is not
                // cached here.
                return new Handler(Looper.getMainLooper());
            case 5:
            case 6:
                return unit;
            case 7:
                return Boolean.FALSE;
            case 8:
                // Hidden SQLiteDatabase API, looked up reflectively; null when unavailable
                try {
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                } catch (Throwable ignored) {}
                // The lookup is repeated on every call, since no result is kept by this class.
                return method;
            case 9:
                try {
                    // This branch depends on the Method held by
                    // SqliteReflection.threadSessionMethod. If that Method or its return type is
                    // null, no lookup happens. Otherwise beginTransaction(int,
                    // SQLiteTransactionListener, int, CancellationSignal) is looked up on the
                    // return type. Any throwable leaves the result null.
                    Method threadSession = (Method) SqliteReflection.threadSessionMethod.getValue();
                    if (threadSession != null) {
                        Class returnType = threadSession.getReturnType();
                        if (returnType != null) {
                            // The parameter array is filled in signature order, and slots 0 and 2
                            // share the int class.
                            Class[] parameterTypes = new Class[4];
                            Class intType = parameterTypes[0] = int.class;
                            parameterTypes[1] = SQLiteTransactionListener.class;
                            parameterTypes[2] = intType;
                            parameterTypes[3] = CancellationSignal.class;
                            method = returnType.getDeclaredMethod("beginTransaction", parameterTypes);
                        }
                    }
                } catch (Throwable ignored) {}
                return method;
            case 10: {
                // A new list is built on each call. It starts with two single-surface
                // combinations, PRIV at 1080p 16:9 and then PRIV at 720p 16:9. The results of
                // SurfaceCombinationFactory.combine follow in the order written, and that order is
                // the order callers see.
                CombinationDefaults defaults = SurfaceCombinationFactory.defaults;
                ArrayList list = new ArrayList<>();
                SurfaceCombination first = new SurfaceCombination();
                StreamUseCase initialUseCase = SurfaceConfigDefaults.defaultUseCase;
                SurfaceSize size1080p = SurfaceSize.S1080P_16_9;
                StreamUseCase useCase = SurfaceConfigDefaults.defaultUseCase;
                // privateFormat is SurfaceFormat.PRIV, read before the switch. Every config built
                // in this case uses the same default stream use case.
                first.addSurfaceConfig(SurfaceConfigFactory.create(privateFormat, size1080p, useCase));
                list.add(first);
                SurfaceCombination second = new SurfaceCombination();
                SurfaceSize size720p = SurfaceSize.S720P_16_9;
                second.addSurfaceConfig(SurfaceConfigFactory.create(privateFormat, size720p, useCase));
                list.add(second);
                SurfaceSize maximum = SurfaceSize.MAXIMUM_16_9;
                list.addAll(SurfaceCombinationFactory.combine(size1080p, maximum));
                SurfaceSize uhd = SurfaceSize.UHD;
                list.addAll(SurfaceCombinationFactory.combine(size1080p, uhd));
                list.addAll(SurfaceCombinationFactory.combine(size1080p, SurfaceSize.S1440P_16_9));
                list.addAll(SurfaceCombinationFactory.combine(size1080p, size1080p));
                list.addAll(SurfaceCombinationFactory.combine(size720p, maximum));
                list.addAll(SurfaceCombinationFactory.combine(size720p, uhd));
                list.addAll(SurfaceCombinationFactory.combine(size720p, size1080p));
                SurfaceSize xvga = SurfaceSize.X_VGA;
                SurfaceSize maximum4x3 = SurfaceSize.MAXIMUM_4_3;
                list.addAll(SurfaceCombinationFactory.combine(xvga, maximum4x3));
                list.addAll(SurfaceCombinationFactory.combine(SurfaceSize.S1080P_4_3, maximum4x3));
                return list;
            }
            case 11: {
                ArrayList list = new ArrayList<>();
                SurfaceCombination first = new SurfaceCombination();
                StreamUseCase initialUseCase = SurfaceConfigDefaults.defaultUseCase;
                SurfaceSize size1080p = SurfaceSize.S1080P_16_9;
                StreamUseCase useCase = SurfaceConfigDefaults.defaultUseCase;
                // The first combination is filled and appended through the Outlined helpers. The
                // second pairs PRIV 1080p with PRIV 1440p, and the third pairs PRIV 1080p with
                // PRIV UHD. The fourth starts with PRIV 1080p and then goes through
                // Outlined.addConfigs with a YUV 1080p config.
                Outlined.addConfigs(first, SurfaceConfigFactory.create(privateFormat, size1080p, useCase), privateFormat, size1080p, useCase);
                SurfaceCombination second = Outlined.addAndCreateCombination(list, first);
                second.addSurfaceConfig(SurfaceConfigFactory.create(privateFormat, size1080p, useCase));
                second.addSurfaceConfig(SurfaceConfigFactory.create(privateFormat, SurfaceSize.S1440P_16_9, useCase));
                list.add(second);
                SurfaceCombination third = new SurfaceCombination();
                third.addSurfaceConfig(SurfaceConfigFactory.create(privateFormat, size1080p, useCase));
                third.addSurfaceConfig(SurfaceConfigFactory.create(privateFormat, SurfaceSize.UHD, useCase));
                list.add(third);
                SurfaceCombination fourth = new SurfaceCombination();
                fourth.addSurfaceConfig(SurfaceConfigFactory.create(privateFormat, size1080p, useCase));
                Outlined.addConfigs(fourth, SurfaceConfigFactory.create(SurfaceFormat.YUV, size1080p, useCase), privateFormat, size1080p, useCase);
                list.add(fourth);
                return list;
            }
            case 12: {
                // This kind never returns a value; every call throws IllegalStateException with
                // the message shown.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            }
            case 13: {
                LocalDefaultsHolder holder = LocalDefaults.holder;
                // current is read at each call, so the fallbackValue returned is whatever current
                // holds at that moment.
                return DefaultValues.current.fallbackValue;
            }
            case 14:
                // The lazily held value is cast to ProvidedValue, so a value of another type
                // throws ClassCastException.
                return (ProvidedValue) ProvidedValues.lazyValue.getValue();
            case 15: {
                StaticDefault staticDefault = StaticDefaults.value;
                return EmptyDefault.INSTANCE;
            }
            case 16:
                return null;
            case 17:
                // A new 48 dp value is created on every call.
                return new Dp(48.0f);
            case 18:
            case 19:
                return unit;
            case 20:
                return PrimaryDefault.value;
            case 21:
                return SecondaryDefault.value;
            case 22:
                return TertiaryDefault.value;
            case 23:
                return QuaternaryDefault.value;
            case 24:
                return QuinaryDefault.value;
            case 25:
                // Build.BRAND is compared with a fixed string using case-sensitive equals, so a
                // brand reported with other capitalization yields false.
                return Build.BRAND.equals("google");
            case 26:
                return new LayoutNode(3);
            case 27:
                // Each call creates a fresh StateHolder starting at InitialState.INSTANCE, so
                // holders are never shared between calls.
                return new StateHolder(InitialState.INSTANCE);
            case 28:
                return null;
            default:
                return FallbackValue.INSTANCE;
        }
    }

    /**
     * The owner argument is not stored, so this constructor behaves like the one-argument form for
     * the same kind.
     */
    public DefaultValueCallback(CallbackOwner owner, byte kind) {
        this.kind = kind;
    }
}
