/*
 * Composes an authentication screen and a few shared controls. AuthScreen resolves an
 * AuthViewModel, wraps its input methods in cached callbacks and collects its UI state. It passes
 * these to AuthScreenRoot, which builds a full-size container tagged for tests around an
 * AuthRootContent lambda. AuthScreen also watches the view model's navigation state and launches a
 * suspend task keyed on its current value, with the navigation controller. StyledButton and
 * StyledIconButton fill defaulted arguments and delegate to ha9.b. navigateToTimerNotification
 * builds a timer route string and navigates to it. Each composable ends by storing a restart
 * object that repeats the call with the same arguments.
 */
package unnamed;

import java.util.Locale;

public abstract class AuthScreens {
	public static final void AuthScreen(el4 navigationController, zk4 backStackEntry, AuthActions authActions, AuthViewModel authViewModel, nv2 composer, int i) {
		// A null backStackEntry fails here with a NullPointerException, before anything is
		// composed.
		backStackEntry.getClass();
		composer.a0(1384336039);
		// Each argument gets its own bit field: 4 or 2 for the controller, 32 or 16 for the entry,
		// 256 or 128 for authActions. The view model slot is always marked 0x400.
		int i2 = i | (composer.h(navigationController) ? 4 : 2) | (composer.h(backStackEntry) ? 32 : 16) | (composer.h(authActions) ? 256 : 128) | 0x400;
		AuthViewModel authViewModel2;
		// 0x493 keeps bit 1 plus the low flag of each of the four slots. The result equals 1170
		// (0x492) only when bit 1 is clear and every slot has its low flag. For example, i = 0
		// with all three checks false gives 2|16|128|0x400 = 0x492, so the second argument is
		// false.
		if (composer.P(i2 & 1, (i2 & 0x493) != 1170)) {
			composer.U();
			int i3;
			// The caller's authViewModel is kept only when bit 1 of i is set and composer.z() is
			// false. Otherwise a default is built. Both paths clear the 0x1c00 slot in i3.
			if ((i & 1) != 0 && !composer.z()) {
				composer.S();
				i3 = i2 & ~0x1c00;
				authViewModel2 = authViewModel;
			} else {
				// Default view model scoped to the back stack entry
				hg7 factory = mx8.a(ic9.g(backStackEntry), composer);
				zm1 extras = ic9.f(backStackEntry);
				// The resolved instance is cast to AuthViewModel, so whatever hc9.e returns must
				// be that type.
				authViewModel2 = (AuthViewModel) hc9.e(go5.a(AuthViewModel.class), backStackEntry, factory, extras, composer);
				i3 = i2 & ~0x1c00;
			}
			composer.q();
			lg6 uiState = ls8.c(authViewModel2.getUiState(), composer, 8, 3);
			boolean changed = composer.f(authViewModel2);
			Object cached = composer.M();
			df8 empty = o71.a;
			// Each of the four cached callbacks is rebuilt only when the composer reports that the
			// view model changed, or when the stored value is the o71.a marker. Otherwise the
			// stored instance is reused.
			if (changed || cached == empty) {
				cached = new ViewModelInputHandler(authViewModel2, (byte) 0);
				composer.j0(cached);
			}
			rt2 onEmailOrPhoneChanged = (rt2) cached;
			TextInputType inputType = TextInputType.EMAIL_OR_PHONE;
			boolean changed1 = composer.f(authViewModel2);
			Object cached1 = composer.M();
			if (changed1 || cached1 == empty) {
				// The email-or-phone input type is captured at build time. Changing it alone does
				// not rebuild this cached holder, because only the view model is checked.
				cached1 = new TextFieldValueHolder(authViewModel2, inputType, (byte) 1);
				composer.j0(cached1);
			}
			pt2 onSubmit = (pt2) cached1;
			boolean changed2 = composer.f(authViewModel2);
			Object cached2 = composer.M();
			if (changed2 || cached2 == empty) {
				cached2 = new ViewModelInputHandler(authViewModel2, (byte) 1);
				composer.j0(cached2);
			}
			rt2 onPasswordChanged = (rt2) cached2;
			AuthUiState state = (AuthUiState) uiState.getValue();
			// Unlike the three blocks above, this block checks the view model with composer.h
			// rather than composer.f.
			boolean j = composer.h(authViewModel2);
			Object cached3 = composer.M();
			if (j || cached3 == empty) {
				BoundMethodReference showHintError = new BoundMethodReference(0, authViewModel2, AuthViewModel.class, "showHintError", "showHintError()V", 0, (byte) 1);
				composer.j0(showHintError);
				cached3 = showHintError;
			}
			// The showHintError reference goes into the onToggleMode position. The flags pass 8,
			// which makes AuthScreenRoot compare state with composer.h. They also pass the
			// authActions slot, moved from 0x380 to 0x1c00 by a left shift of three.
			AuthScreenRoot(state, onEmailOrPhoneChanged, onSubmit, authActions, (pt2) (su2) cached3, onPasswordChanged, composer, 8 | i3 << 3 & 0x1c00);
			xj4 navigationState = ls8.d(authViewModel2.getNavigationState(), composer);
			Object navigationValue = navigationState.getValue();
			// The navigation value is passed as the key, so a new task is started for each
			// distinct navigation state.
			oh8.d(new SuspendLambdaTask(navigationState, authViewModel2, null, navigationController, (byte) 1), composer, navigationValue);
		} else {
			composer.S();
			authViewModel2 = authViewModel;
		}

		en5 scope = composer.r();
		if (scope != null) {
			// The restart lambda gets the resolved view model and the original i, so a restart
			// repeats this call with the same inputs.
			scope.d = new UpdateScopeLambda(navigationController, backStackEntry, authActions, authViewModel2, i, (byte) 1);
		}
	}

	public static final void AuthScreenRoot(AuthUiState state, rt2 onEmailOrPhoneChanged, pt2 onSubmit, AuthActions onNavigateToPin, pt2 onToggleMode, rt2 onPasswordChanged, nv2 composer, int changed) {
		state.getClass();
		onEmailOrPhoneChanged.getClass();
		onSubmit.getClass();
		onToggleMode.getClass();
		onPasswordChanged.getClass();
		composer.a0(-1144470945);
		int dirty;
		// The state slot is computed only when the caller left bits 6 empty. Bit 8 picks
		// composer.h instead of composer.f for the comparison.
		if ((changed & 6) == 0) {
			dirty = (((changed & 8) == 0 ? composer.f(state) : composer.h(state)) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}

		if ((changed & 48) == 0) {
			dirty |= composer.h(onEmailOrPhoneChanged) ? 32 : 16;
		}

		if ((changed & 384) == 0) {
			dirty |= composer.h(onSubmit) ? 256 : 128;
		}

		if ((changed & 3072) == 0) {
			dirty |= composer.h(onNavigateToPin) ? 2048 : 1024;
		}

		if ((changed & 24576) == 0) {
			dirty |= composer.h(onToggleMode) ? 16384 : 8192;
		}

		if ((changed & 196608) == 0) {
			dirty |= composer.h(onPasswordChanged) ? 131072 : 65536;
		}

		// 74899 is 0x12493: bit 1 plus the low flag of six slots. If every slot carries its low
		// flag, 2+16+128+1024+8192+65536 = 74898, and the second argument is false.
		if (composer.P(dirty & 1, (dirty & 74899) != 74898)) {
			String testTag = "AuthPhoneOrEmailScreenTestTags.Root";
			eg4 modifier = cs8.e(xo8.h(androidx.compose.foundation.layout.b.d(bg4.b, 1.0F), 16.0F).d(androidx.compose.foundation.layout.b.c), cs8.d(composer));
			// The content is an AuthRootContent holding the state and all five callbacks, wrapped
			// by zo7.d under a fixed key. The test tag string is passed so tests can locate the
			// root.
			p89.a(null, null, 0L, null, null, false, testTag, null, null, modifier, false, mj2.t0, null, zo7.d(1002389009, new AuthRootContent(state, onSubmit, onToggleMode, onNavigateToPin, onPasswordChanged, onEmailOrPhoneChanged), composer), composer, 1572864, 24960, 11711);
		} else {
			composer.S();
		}

		en5 scope = composer.r();
		if (scope != null) {
			scope.d = new AuthScreenRootUpdateScope(state, onEmailOrPhoneChanged, onSubmit, onNavigateToPin, onToggleMode, onPasswordChanged, changed);
		}
	}

	public static final void StyledButton(eg4 modifier, so3 contentPadding, k15 width, tr colors, h70 shape, rt1 onClick, boolean enabled, gg elevation, rt2 content, nv2 composer, int changed, int defaults) {
		composer.a0(53695811);
		// Compose change-tracking bits per parameter, honouring the defaults mask
		int defaultModifier = defaults & 1;
		int dirty;
		eg4 modifier1;
		if (defaultModifier != 0) {
			dirty = changed | 6;
			modifier1 = modifier;
		} else if ((changed & 6) == 0) {
			modifier1 = modifier;
			dirty = (composer.f(modifier) ? 4 : 2) | changed;
		} else {
			modifier1 = modifier;
			dirty = changed;
		}

		so3 contentPadding1;
		if ((changed & 0x30) == 0) {
			int bits;
			if ((defaults & 2) == 0) {
				contentPadding1 = contentPadding;
				if (composer.f(contentPadding)) {
					bits = 32;
				} else {
					bits = 16;
				}
			} else {
				contentPadding1 = contentPadding;
				bits = 16;
			}
			dirty |= bits;
		} else {
			contentPadding1 = contentPadding;
		}

		int defaultWidth = defaults & 4;
		k15 width1;
		if (defaultWidth != 0) {
			// A defaulted width marks its slot with 0x180 without checking the argument.
			dirty |= 0x180;
			width1 = width;
		} else if ((changed & 0x180) == 0) {
			width1 = width;
			dirty |= composer.f(width) ? 256 : 128;
		} else {
			width1 = width;
		}

		// The 0xc00 slot is set with no check. The 0x180000 and 0x6000000 slots below are also
		// filled with fixed values, using a wider constant when the caller left them empty.
		int dirty1 = dirty | 0xc00;
		tr colors1;
		if ((changed & 0x6000) == 0) {
			int bits;
			if ((defaults & 0x10) == 0) {
				colors1 = colors;
				if (composer.f(colors)) {
					bits = 16384;
				} else {
					bits = 8192;
				}
			} else {
				colors1 = colors;
				bits = 8192;
			}
			dirty1 |= bits;
		} else {
			colors1 = colors;
		}

		int dirty2 = 0x30000 | dirty1;
		if ((0x180000 & changed) == 0) {
			dirty2 = 0xb0000 | dirty1;
		}

		int dirty3 = 0xc00000 | dirty2;
		if ((0x6000000 & changed) == 0) {
			dirty3 = 0x2c00000 | dirty2;
		}

		if ((0x30000000 & changed) == 0) {
			dirty3 |= composer.h(content) ? 536870912 : 268435456;
		}

		// enabled1 starts as true, and only the branch that keeps the caller's values copies the
		// argument. The default branch therefore always passes true.
		boolean enabled1 = true;
		rt1 onClick1;
		gg elevation1;
		h70 shape1;
		// 0x12492493 covers bit 1 plus ten slots, and 306783378 (0x12492492) is the value when
		// every slot has only its low flag.
		if (composer.P(dirty3 & 1, (0x12492493 & dirty3) != 306783378)) {
			composer.U();
			int dirty4;
			if ((changed & 1) != 0 && !composer.z()) {
				composer.S();
				if ((defaults & 2) != 0) {
					dirty3 &= ~0x70;
				}

				// The defaulted colors slot 0xe000 is cleared, and the mask 0xf1c7ffff also clears
				// the bits 0x0e380000.
				dirty4 = ((defaults & 0x10) != 0 ? dirty3 & ~0xe000 : dirty3) & 0xf1c7ffff;
				onClick1 = onClick;
				enabled1 = enabled;
				shape1 = shape;
				elevation1 = elevation;
			} else {
				// In this branch shape, onClick and elevation are replaced whatever the defaults
				// mask says. Shape becomes mj2.s0, onClick a cached rt1 built from af6.a, and
				// elevation r05.b.
				modifier1 = defaultModifier != 0 ? bg4.b : modifier1;
				if ((defaults & 2) != 0) {
					contentPadding1 = to3.a(0, 3, composer);
					dirty3 &= ~0x70;
				}

				if (defaultWidth != 0) {
					// The default width is a k15 with all four values zero.
					width1 = new k15(0.0F, 0.0F, 0.0F, 0.0F);
				}

				if ((defaults & 0x10) != 0) {
					dirty3 &= ~0xe000;
					colors1 = ur.c;
				}

				shape1 = mj2.s0;
				us1 decay = af6.a(composer);
				boolean changedDecay = composer.f(decay);
				Object cached = composer.M();
				if (changedDecay || cached == o71.a) {
					cached = new rt1(decay);
					composer.j0(cached);
				}

				onClick1 = (rt1) cached;
				elevation1 = r05.b(composer);
				dirty4 = dirty3 & 0xf1c7ffff;
			}

			composer.q();
			// The flags are repacked into ha9.b's own layout. For example, dirty4 << 12 &
			// 0x70000000 moves the 0x70000 slot up by twelve bits, and dirty4 >> 18 & 0x1c00 moves
			// a high slot into the second word.
			ha9.b(modifier1, contentPadding1, width1, true, onClick1, enabled1, elevation1, shape1, colors1, null, null, content, composer,
					dirty4 & 0xe | 0x6000 | dirty4 & 0x70 | dirty4 & 0x380 | dirty4 & 0x1c00 | dirty4 >> 3 & 0x380000
					| dirty4 << 12 & 0x70000000, dirty4 >> 12 & 0xe | dirty4 >> 18 & 0x1c00, 6400);
		} else {
			composer.S();
			shape1 = shape;
			elevation1 = elevation;
			onClick1 = onClick;
			enabled1 = enabled;
		}

		en5 scope = composer.r();
		if (scope != null) {
			// Kind 2 makes the shared ComposableAdapter restart StyledButton. StyledIconButton
			// uses kind 1.
			scope.d = new ComposableAdapter(modifier1, contentPadding1, width1, colors1, shape1, onClick1, enabled1, elevation1, content, changed, defaults, (byte) 2);
		}
	}

	public static final void StyledIconButton(eg4 modifier, so3 colors, k15 shape, qr contentPadding, i70 onClick, kl2 enabled, boolean elevation, gg overscrollEffect, rt2 content, nv2 composer, int changed, int defaults) {
		composer.a0(-1884325601);
		// Compose change-tracking bits per parameter, honouring the defaults mask
		int dirty;
		// Unlike StyledButton, modifier has no defaults bit here and is always compared when the
		// caller left bits 6 empty.
		if ((changed & 6) == 0) {
			dirty = (composer.f(modifier) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}

		so3 colors1;
		if ((changed & 0x30) == 0) {
			int bits;
			if ((defaults & 2) == 0) {
				colors1 = colors;
				if (composer.f(colors)) {
					bits = 32;
				} else {
					bits = 16;
				}
			} else {
				colors1 = colors;
				bits = 16;
			}
			dirty |= bits;
		} else {
			colors1 = colors;
		}

		int defaultShape = defaults & 4;
		k15 shape1;
		if (defaultShape != 0) {
			dirty |= 0x180;
			shape1 = shape;
		} else if ((changed & 0x180) == 0) {
			shape1 = shape;
			dirty |= composer.f(shape) ? 256 : 128;
		} else {
			shape1 = shape;
		}

		int dirty1 = dirty | 0xc00;
		qr contentPadding1;
		if ((changed & 0x6000) == 0) {
			int bits;
			if ((defaults & 0x10) == 0) {
				contentPadding1 = contentPadding;
				if (composer.f(contentPadding)) {
					bits = 16384;
				} else {
					bits = 8192;
				}
			} else {
				contentPadding1 = contentPadding;
				bits = 8192;
			}
			dirty1 |= bits;
		} else {
			contentPadding1 = contentPadding;
		}

		int dirty2 = dirty1 | 0x30000;
		kl2 enabled1;
		if ((0x180000 & changed) == 0) {
			int bits;
			if ((defaults & 0x40) == 0) {
				enabled1 = enabled;
				if (composer.f(enabled)) {
					bits = 1048576;
				} else {
					bits = 524288;
				}
			} else {
				enabled1 = enabled;
				bits = 524288;
			}
			dirty2 |= bits;
		} else {
			enabled1 = enabled;
		}

		int dirty3 = 0xc00000 | dirty2;
		if ((0x6000000 & changed) == 0) {
			dirty3 = 0x2c00000 | dirty2;
		}

		if ((0x30000000 & changed) == 0) {
			dirty3 |= composer.h(content) ? 536870912 : 268435456;
		}

		boolean elevation1 = true;
		gg overscrollEffect1;
		i70 onClick1;
		if (composer.P(dirty3 & 1, (0x12492493 & dirty3) != 306783378)) {
			composer.U();
			int dirty4;
			if ((changed & 1) != 0 && !composer.z()) {
				composer.S();
				if ((defaults & 2) != 0) {
					dirty3 &= ~0x70;
				}

				if ((defaults & 0x10) != 0) {
					dirty3 &= ~0xe000;
				}

				// Besides clearing defaulted slots, the mask 0xf1ffffff clears the bits
				// 0x0e000000.
				dirty4 = ((defaults & 0x40) != 0 ? dirty3 & ~0x380000 : dirty3) & 0xf1ffffff;
				onClick1 = onClick;
				elevation1 = elevation;
				overscrollEffect1 = overscrollEffect;
			} else {
				if ((defaults & 2) != 0) {
					colors1 = to3.a(0, 3, composer);
					dirty3 &= ~0x70;
				}

				if (defaultShape != 0) {
					shape1 = new k15(0.0F, 0.0F, 0.0F, 0.0F);
				}

				if ((defaults & 0x10) != 0) {
					dirty3 &= ~0xe000;
					contentPadding1 = ur.a;
				}

				// onClick is always mj2.p0 on this path. enabled is replaced by a cached rt1 only
				// when defaults bit 0x40 is set.
				onClick1 = mj2.p0;
				if ((defaults & 0x40) != 0) {
					us1 decay = af6.a(composer);
					boolean changedDecay = composer.f(decay);
					Object cached = composer.M();
					if (changedDecay || cached == o71.a) {
						cached = new rt1(decay);
						composer.j0(cached);
					}

					enabled1 = (rt1) cached;
					dirty3 &= ~0x380000;
				}

				overscrollEffect1 = r05.b(composer);
				dirty4 = dirty3 & 0xf1ffffff;
			}

			composer.q();
			int shifted = dirty4 >> 3;
			ha9.b(modifier, colors1, shape1, false, enabled1, elevation1, overscrollEffect1, null, null, onClick1, contentPadding1, content, composer,
					dirty4 & 0xe | 0x6000 | dirty4 & 0x70 | dirty4 & 0x380 | dirty4 & 0x1c00 | 0x70000 & shifted | shifted & 0x380000,
					dirty4 >> 12 & 0x70 | dirty4 >> 6 & 0x380 | dirty4 >> 18 & 0x1c00, 1792);
		} else {
			composer.S();
			overscrollEffect1 = overscrollEffect;
			onClick1 = onClick;
			elevation1 = elevation;
		}

		en5 scope = composer.r();
		if (scope != null) {
			scope.d = new ComposableAdapter(modifier, colors1, shape1, contentPadding1, onClick1, enabled1, elevation1, overscrollEffect1, content, changed, defaults, (byte) 1);
		}
	}

	public static final void LinkText(eg4 modifier, c61 text, String linkText, wu6 style, boolean trailingIcon, String url, rt2 endIcon, c61 endIconContentDescription, nv2 composer, int changed) {
		endIcon.getClass();
		composer.a0(771700845);
		// Only five arguments are compared here. The modifier, text and content-description slots
		// keep whatever the caller's changed bits hold.
		int dirty = changed | (composer.f(linkText) ? 256 : 128) | (composer.f(style) ? 2048 : 1024) | (composer.g(trailingIcon) ? 16384 : 8192)
				| (composer.f(url) ? 131072 : 65536) | (composer.h(endIcon) ? 8388608 : 4194304);
		// 0x2492493 covers bit 1 plus eight slots, and 38347922 (0x2492492) is the all-low-flag
		// value.
		if (composer.P(dirty & 1, (0x2492493 & dirty) != 38347922)) {
			composer.U();
			if ((changed & 1) != 0 && !composer.z()) {
				composer.S();
			}

			composer.q();
			// The n33 click object below is created anew on every composition. Only the change
			// handler is cached.
			nj3 startOffset = new nj3(3, 0, 123);
			n33 onClick = new n33(url);
			// Recreate the change handler when the callback or the url changed
			int invalid = ((0x1c00000 & dirty) == 8388608 ? 1 : 0) | ((dirty & 0x70000) == 131072 ? 1 : 0);
			Object cached = composer.M();
			if (invalid != 0 || cached == o71.a) {
				cached = new ValueChangeHandler(endIcon, url, (byte) 1);
				composer.j0(cached);
			}

			// The flags shift linkText's slot from 0x380 down to 0xe, and move the style and url
			// slots into the positions i18.b expects.
			i18.b(linkText, (rt2) cached, modifier, false, false, style, null, null, null, text, endIconContentDescription, trailingIcon, onClick, startOffset, null, true, 0, 0, null, null,
					null, composer, dirty >> 6 & 0xe | 0x180 | dirty << 6 & 0x70000, 0xc30186 | dirty >> 3 & 0x1c00, 8195032);
		} else {
			composer.S();
		}

		en5 scope = composer.r();
		if (scope != null) {
			scope.d = new LinkTextUpdateScope(modifier, text, linkText, style, trailingIcon, url, endIcon, endIconContentDescription, changed);
		}
	}

	public static final void navigateToTimerNotification(el4 navigationController, TimerModule module, NotificationType type, String logbookId, String entryId, String stageEntryId, String fieldId, em4 singleTop) {
		TimerModule.Companion.getClass();
		// The module is turned into the route's module name by df8.x.
		String moduleName = df8.x(module);
		NotificationType.Companion.getClass();
		String typeName;
		if (type == null) {
			typeName = null;
		} else {
			// The name is lowercased with Locale.ROOT so the route does not depend on the device
			// locale. A null type leaves typeName null.
			typeName = type.name().toLowerCase(Locale.ROOT);
			typeName.getClass();
		}

		// The pieces are passed in route order: module, notification type and logbookId form the
		// path, then entryId, stageEntryId and fieldId follow as query parameters.
		StringBuilder builder = RuntimeHelper.startBuilder("timer/module=", moduleName, "/notification_type=", typeName, "/logbookId=");
		StringUtil.appendAll(builder, logbookId, "?entryId=", entryId, "&stageEntryId=");
		// singleTop is passed to el4.c with the finished route and the constant 4.
		el4.c(navigationController, StringBuilderExt.finish(builder, stageEntryId, "&fieldId=", fieldId), singleTop, 4);
	}
}
