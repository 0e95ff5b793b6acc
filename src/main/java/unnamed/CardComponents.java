/*
 * Provides card building blocks: padding constants, a lookup key for the card container, and
 * composables that draw cards and a flow-measured placeholder. SectionCard and ContentCard pack
 * their slot contents into lambdas created by zo7.d. ContentCard hands its body to
 * ContentCardHost, which resolves CONTENT_SHAPE through composer.j and calls wrap on the
 * CardContainer it returns. Each composable ends by storing a restart object that captures its
 * arguments.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

public abstract class CardComponents {
	public static final k15 ICON_PADDING = new k15(24.0F, 24.0F, 24.0F, 24.0F);
	public static final k15 SMALL_PADDING;
	public static final k15 LARGE_PADDING;
	public static final y42 CONTENT_SHAPE;

	static {
		xo8.d(0.0F, 0.0F, 0.0F, 16.0F, 7);
		// The two padding constants differ only in the last value: 16 for small and 24 for large.
		SMALL_PADDING = xo8.d(0.0F, 0.0F, 0.0F, 16.0F, 7);
		LARGE_PADDING = xo8.d(0.0F, 0.0F, 0.0F, 24.0F, 7);
		LocalDefaultFactory defaultFactory = new LocalDefaultFactory((byte) 2);
		// The value resolved from this key is cast to CardContainer in ContentCardHost. Any value
		// it yields must have that type, or the cast throws ClassCastException.
		CONTENT_SHAPE = new y42(defaultFactory, (byte) 0);
	}

	public static final void SectionCard(c61 header, eg4 modifier, c61 title, c61 content, a86 shape, long containerColor, long contentColor, long headerColor, long dividerColor, long borderColor, nv2 composer, int changed) {
		composer.a0(1378716401);
		// The modifier slot is fixed at 0x30 and never compared. The title-position check runs on
		// null, and a constant 0.0F takes its own slot.
		int dirty = changed | 0x30 | (composer.h(null) ? 256 : 128) | (composer.h(title) ? 2048 : 1024) | (composer.h(content) ? 16384 : 8192)
				| (composer.f(shape) ? 131072 : 65536) | (composer.e(containerColor) ? 1048576 : 524288) | (composer.c(0.0F) ? 8388608 : 4194304)
				| (composer.e(contentColor) ? 67108864 : 33554432) | (composer.e(headerColor) ? 536870912 : 268435456);
		int dirty1 = (composer.e(dividerColor) ? 4 : 2) | (composer.e(borderColor) ? 32 : 16);
		eg4 modifier1;
		// The body is recomposed if either the first ten-slot word or the two color slots in
		// dirty1 differ from their all-low-flag values.
		if (composer.P(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirty1 & 0x13) != 18)) {
			c61 body = zo7.d(-652798794, new SectionCardContent(title, content, headerColor, dividerColor, borderColor, contentColor, header), composer);
			int shifted = dirty >> 12;
			bg4 defaultModifier = bg4.b;
			// bg4.b is used as the surface modifier instead of the modifier argument. The restart
			// object therefore receives bg4.b too.
			zl6.a(defaultModifier, shape, containerColor, 0L, 0.0F, 0.0F, body, composer, 0xc00006 | shifted & 0x70 | shifted & 0x380 | dirty >> 9 & 0xe000, 104);
			modifier1 = defaultModifier;
		} else {
			composer.S();
			modifier1 = modifier;
		}

		en5 scope = composer.r();
		if (scope != null) {
			scope.d = new SectionCardUpdateScope(header, modifier1, title, content, shape, containerColor, contentColor, headerColor, dividerColor, borderColor, changed);
		}
	}

	public static final void CenteredPlaceholder(float mainAxisSpacing, float crossAxisSpacing, c61 content, nv2 composer, int changed) {
		composer.a0(-917637668);
		if (composer.P(changed & 1, (changed & 0x93) != 146)) {
			// The cached measure policy is rebuilt whenever either spacing changes.
			boolean spacingChanged = composer.c(mainAxisSpacing) | composer.c(crossAxisSpacing);
			Object cached = composer.M();
			if (spacingChanged || cached == o71.a) {
				cached = new FlowMeasurePolicy(mainAxisSpacing, crossAxisSpacing);
				composer.j0(cached);
			}

			vb4 measurePolicy = (vb4) cached;
			// The hash taken from composer.T is reapplied to the node only when the composer's S
			// flag is set or ae3.b reports a mismatch with the stored value.
			int hashCode = Long.hashCode(composer.T);
			o75 localMap = composer.l();
			eg4 modifier = i18.f(composer, bg4.b);
			i71.k.getClass();
			// Emit the layout node and apply its policy, locals, key hash and modifier
			composer.c0();
			if (composer.S) {
				composer.k(LayoutNode.W0);
			} else {
				composer.m0();
			}

			// The measure policy, local map, key hash and modifier are written in this order
			// before the content runs.
			jb9.d(lh4.l0, composer, measurePolicy);
			jb9.d(lh4.k0, composer, localMap);
			g61 setKeyHash = lh4.m0;
			if (composer.S || !ae3.b(composer.M(), hashCode)) {
				RuntimeHelper.applyKeyHash(hashCode, composer, hashCode, setKeyHash);
			}

			jb9.d(lh4.j0, composer, modifier);
			// Content is invoked last, with 6 as its flags, so it composes inside the node emitted
			// above.
			StringUtil.invokeContent(6, content, composer, true);
		} else {
			composer.S();
		}

		en5 scope = composer.r();
		if (scope != null) {
			scope.d = new CenteredPlaceholderUpdateScope(mainAxisSpacing, crossAxisSpacing, content, changed);
		}
	}

	/**
	 * The arguments are split across two change words. changed1 covers the divider and border
	 * colors, a constant 0.0F and style.
	 */
	public static final void ContentCard(pt2 onClick, c61 header, eg4 modifier, c61 title, c61 content, c61 footer, a86 shape, long containerColor, long contentColor, long dividerColor, long borderColor, py1 style, nv2 composer, int changed, int changed1) {
		composer.a0(-867616355);
		int dirty;
		if ((changed & 6) == 0) {
			dirty = (composer.h(onClick) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}

		if ((changed & 0x30) == 0) {
			dirty |= composer.h(header) ? 32 : 16;
		}

		if ((changed & 0x180) == 0) {
			dirty |= composer.f(modifier) ? 256 : 128;
		}

		if ((changed & 0xc00) == 0) {
			dirty |= composer.h(title) ? 2048 : 1024;
		}

		if ((changed & 0x6000) == 0) {
			// As in SectionCard, this slot is checked on null rather than on an argument.
			dirty |= composer.h(null) ? 16384 : 8192;
		}

		if ((0x30000 & changed) == 0) {
			dirty |= composer.h(content) ? 131072 : 65536;
		}

		if ((changed & 0x180000) == 0) {
			dirty |= composer.h(footer) ? 1048576 : 524288;
		}

		if ((changed & 0xc00000) == 0) {
			dirty |= composer.f(shape) ? 8388608 : 4194304;
		}

		if ((changed & 0x6000000) == 0) {
			dirty |= composer.e(containerColor) ? 67108864 : 33554432;
		}

		if ((changed & 0x30000000) == 0) {
			dirty |= composer.e(contentColor) ? 536870912 : 268435456;
		}

		int dirty1;
		if ((changed1 & 6) == 0) {
			dirty1 = changed1 | (composer.e(dividerColor) ? 4 : 2);
		} else {
			dirty1 = changed1;
		}

		if ((changed1 & 0x30) == 0) {
			dirty1 |= composer.e(borderColor) ? 32 : 16;
		}

		if ((changed1 & 0x180) == 0) {
			dirty1 |= composer.c(0.0F) ? 256 : 128;
		}

		int dirty2 = (changed1 & 0xc00) == 0 ? dirty1 | (composer.f(style) ? 2048 : 1024) : dirty1;
		if (composer.P(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty2 & 0x493) != 1170)) {
			// The host receives only onClick, modifier and style. The other slots travel inside
			// ContentCardBody. The shifts move the modifier slot from 0x380 to 0x70 and the style
			// slot from 0x1c00 to 0x380, with 0xc00 fixed for the content.
			ContentCardHost(onClick, modifier, style, zo7.d(527420759, new ContentCardBody(content, footer, shape, containerColor, contentColor, dividerColor, borderColor, title, header), composer), composer,
					dirty & 0xe | 0xc00 | dirty >> 3 & 0x70 | dirty2 >> 3 & 0x380);
		} else {
			composer.S();
		}

		en5 scope = composer.r();
		if (scope != null) {
			scope.d = new ContentCardUpdateScope(onClick, header, modifier, title, content, footer, shape, containerColor, contentColor, dividerColor, borderColor, style, changed, changed1);
		}
	}

	public static final void ContentCardHost(pt2 onClick, eg4 modifier, py1 style, c61 content, nv2 composer, int changed) {
		composer.a0(24925658);
		int dirty;
		if ((changed & 6) == 0) {
			dirty = (composer.h(onClick) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}

		if ((changed & 0x30) == 0) {
			dirty |= composer.f(modifier) ? 32 : 16;
		}

		if ((changed & 0x180) == 0) {
			dirty |= composer.f(style) ? 256 : 128;
		}

		if ((changed & 0xc00) == 0) {
			dirty |= composer.h(content) ? 2048 : 1024;
		}

		// 0x493 covers bit 1 and four slots, and 1170 is their all-low-flag value.
		if (composer.P(dirty & 1, (dirty & 0x493) != 1170)) {
			((CardContainer) composer.j(CONTENT_SHAPE)).wrap(new ComposableContent(onClick, modifier, style, content, (byte) 2), composer, 0);
		} else {
			composer.S();
		}

		en5 scope = composer.r();
		if (scope != null) {
			scope.d = new ComposableUpdateScope(onClick, modifier, style, content, changed, (byte) 0);
		}
	}
}
