/*
 * Holds a composable screen wrapper and a check for the secure window flag. SecureScreen reads the
 * root view, a scope, the screen title, a back dispatcher and the secure flag through composer.j.
 * It keeps one qb5 presenter in a composer slot for the life of the call site. Around it, cached
 * effect and callback objects are rebuilt only when the presenter, onBack, subtitle, title or the
 * dispatcher's ordinal changes, and a layout node is emitted with a modifier driven by the
 * presenter. isSecureWindow reports whether a view's window has FLAG_SECURE set.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.compose.ui.node.LayoutNode;

import java.util.UUID;

public abstract class ScreenSecurity {
    /**
     * Read in SecureScreen as a String and handed to the presenter and its effects as the title.
     */
    public static final y42 LocalScreenTitle;
    /**
     * Read in SecureScreen as a Boolean; it is fixed into the presenter when the presenter is
     * first created.
     */
    public static final y42 LocalSecureFlag;

    static {
        k8 factory = new k8((byte) 12);
        LocalScreenTitle = new y42(factory, (byte) 0);
        ur1 secureFactory = new ur1((byte) 7);
        LocalSecureFlag = new y42(secureFactory, (byte) 0);
    }

    /**
     * flags packs change bits per parameter: mask 6 for title, 48 for onBack, 384 for subtitle and
     * 3072 for content. Bit 2 of flags2 marks onBack as defaulted, which forces it to null.
     */
    public static final void SecureScreen(ub5 title, pt2 onBack, vb5 subtitle,
                                          c61 content, nv composer, int flags, int flags2) {
        composer.a0(-1772091631);
        int changedFlags = flags;
        // When the caller left title's bits clear, composer.f decides: true sets 4, marking it
        // changed, and false sets 2.
        if ((flags & 6) == 0) {
            changedFlags |= (composer.f(title) ? 4 : 2);
        }
        int maskedFlags2 = flags2 & 2;
        pt2 resolvedOnBack = onBack;
        if (maskedFlags2 != 0) {
            // A defaulted onBack gets both bits (48), so the later checks for exactly 32 never
            // treat it as changed.
            changedFlags |= 48;
        } else if ((flags & 48) == 0) {
            changedFlags |= (composer.h(onBack) ? 32 : 16);
        }
        if ((flags & 384) == 0) {
            changedFlags |= (composer.f(subtitle) ? 256 : 128);
        }
        if ((flags & 3072) == 0) {
            changedFlags |= (composer.h(content) ? 2048 : 1024);
        }
        // All four parameters marked unchanged give 2 | 16 | 128 | 1024 = 1170; any other pattern,
        // or the low bit, lets composer.P run the body, and otherwise composer.S() is called
        // instead.
        if (composer.P(changedFlags & 1, (changedFlags & 1171) != 1170)) {
            if (maskedFlags2 != 0) {
                resolvedOnBack = null;
            }
            View rootView = (View) composer.j(gf.f);
            ex1 scope = (ex1) composer.j(g81.h);
            String resolvedTitle = (String) composer.j(LocalScreenTitle);
            nk3 backDispatcher = (nk3) composer.j(g81.n);
            lv2 systemBars = v08.b(composer);
            xj4 contentState = kx8.c(content, composer);
            Object[] cameraContext = new Object[0];
            Object cameraManagerRecreator = composer.M();
            df8 emptyMarker = o71.a;
            // Every slot follows this pattern: composer.M() returns the stored value, the o71.a
            // marker means empty, and a new object is built and stored with j0.
            if (cameraManagerRecreator == emptyMarker) {
                cameraManagerRecreator = new k8((byte) 11);
                composer.j0(cameraManagerRecreator);
            }
            UUID compositionId = (UUID) nl8.f(cameraContext, (pt2) cameraManagerRecreator, composer, 48);
            boolean secureFlag = ((Boolean) composer.j(LocalSecureFlag)).booleanValue();
            Object presenterObj = composer.M();
            qb5 presenter;
            if (presenterObj == emptyMarker) {
                // Built only when the slot is empty; later calls reuse the stored presenter, so
                // rootView, scope, compositionId and secureFlag stay as first captured, and the
                // other inputs reach it only through the effects below.
                presenter = new qb5(resolvedOnBack, subtitle, resolvedTitle, rootView, scope, title, compositionId, secureFlag);
                ji presenterBody = new ji(presenter, contentState, (byte) 0);
                presenter.n(systemBars, new c61(-297523940, true, presenterBody));
                composer.j0(presenter);
            } else {
                presenter = (qb5) presenterObj;
            }
            boolean invalidate = composer.h(presenter);
            int folded2 = changedFlags & 112;
            // Rebuild when the presenter differs, onBack's bits equal 32, subtitle's bits equal
            // 256, or composer reports resolvedTitle or the dispatcher's ordinal as changed.
            boolean folded = invalidate | (folded2 == 32);
            int folded3 = changedFlags & 896;
            boolean folded4 = folded | (folded3 == 256) | composer.f(resolvedTitle) | composer.d(backDispatcher.ordinal());
            Object animationChannel = composer.M();
            if (folded4 || animationChannel == emptyMarker) {
                animationChannel = new n8(presenter, resolvedOnBack, subtitle, resolvedTitle, backDispatcher);
                composer.j0(animationChannel);
            }
            oh8.a(presenter, (rt2) animationChannel, composer);
            boolean invalidate2 = composer.h(presenter);
            boolean folded5 = invalidate2 | (folded2 == 32);
            boolean folded6 = folded5 | (folded3 == 256) | composer.f(resolvedTitle) | composer.d(backDispatcher.ordinal());
            Object job = composer.M();
            if (folded6 || job == emptyMarker) {
                job = new ki(presenter, resolvedOnBack, subtitle, resolvedTitle, backDispatcher, (byte) 0);
                composer.j0(job);
            }
            oh8.h((pt2) job, composer);
            // (changedFlags & 14) == 4 means the title parameter was reported changed.
            boolean folded7 = composer.h(presenter) | ((changedFlags & 14) == 4);
            Object accessTokenManager = composer.M();
            if (folded7 || accessTokenManager == emptyMarker) {
                accessTokenManager = new s0(presenter, title, (byte) 4);
                composer.j0(accessTokenManager);
            }
            oh8.a(title, (rt2) accessTokenManager, composer);
            boolean invalidate3 = composer.h(presenter);
            Object phoneConstant = composer.M();
            if (invalidate3 || phoneConstant == emptyMarker) {
                phoneConstant = new e0(presenter, null, (byte) 7);
                composer.j0(phoneConstant);
            }
            oh8.d((fu2) phoneConstant, composer, presenter);
            boolean invalidate4 = composer.h(presenter);
            Object loadCallback = composer.M();
            if (invalidate4 || loadCallback == emptyMarker) {
                loadCallback = new li(presenter, (byte) 0);
                composer.j0(loadCallback);
            }
            rt2 updateAction = (rt2) loadCallback;
            // The modifier is built from bg4.b and the li callback, which is recreated only when
            // the presenter changes.
            eg4 inspectable = ao8.c(bg4.b, updateAction);
            boolean invalidate5 = composer.h(presenter) | composer.d(backDispatcher.ordinal());
            Object drawEffect = composer.M();
            if (invalidate5 || drawEffect == emptyMarker) {
                drawEffect = new ni(presenter, backDispatcher, (byte) 0);
                composer.j0(drawEffect);
            }
            vb4 dispatcher = (vb4) drawEffect;
            int h = Long.hashCode(composer.T);
            o75 writePosition = composer.l();
            eg4 modifierDc = i18.f(composer, inspectable);
            composer.c0();
            // composer.k receives LayoutNode.W0 when composer.S is set, otherwise m0 is called;
            // jb9.d then writes the dispatcher, writePosition, hash and modifier.
            if (composer.S) {
                composer.k(LayoutNode.W0);
            } else {
                composer.m0();
            }
            jb9.d(lh4.l0, composer, dispatcher);
            jb9.d(lh4.k0, composer, writePosition);
            jb9.d(lh4.m0, composer, h);
            jb9.c(composer);
            jb9.d(lh4.j0, composer, modifierDc);
            composer.p(true);
        } else {
            composer.S();
        }
        // When r() returns an updater, its d field receives an mi that captures the original
        // arguments and both flag words.
        en5 updater = composer.r();
        if (updater == null) {
            return;
        }
        updater.d = new mi(title, resolvedOnBack, subtitle, content, flags, flags2, (byte) 0);
    }

    public static final boolean isSecureWindow(View view) {
        WindowManager.LayoutParams lp;
        // Reads the root view's params, because only they can be WindowManager.LayoutParams; any
        // other params type, or null, makes the method return false.
        ViewGroup.LayoutParams rawLp = view.getRootView().getLayoutParams();
        if (rawLp instanceof WindowManager.LayoutParams) {
            lp = (WindowManager.LayoutParams) rawLp;
        } else {
            lp = null;
        }
        // 0x2000 is WindowManager.LayoutParams.FLAG_SECURE
        return lp != null && (lp.flags & 8192) != 0;
    }
}
