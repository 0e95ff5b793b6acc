/*
 * Draws a language picker in Compose. LanguageDropdown lays out an outlined, clickable selector
 * box that holds LanguageSelectorContent, then a dropdown menu whose items come from a lambda
 * built from the selected language and onLanguageSelected. One boolean state object is shared by
 * the box's toggle, the menu's dismiss handler, the menu's expanded flag and the arrow direction
 * of the content; it is created the first time and reused afterwards. Both composables build a bit
 * mask of argument flags from the caller's bits and a defaults mask, then register a restart block
 * that carries their arguments. The pack helpers build long values that keep float bits in the low
 * half.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

public abstract class LanguageDropdownComposables {
    /**
     * Caller bits in i use mask 6 for modifier and 0x30 for fillMaxWidth. Bit 2 of i2 marks
     * fillMaxWidth as defaulted, which forces its slot to 0x30 and later resets the value to
     * false.
     */
    public static final void LanguageDropdown(Modifier2 modifier, boolean fillMaxWidth, ProfileActions selectedLanguage, Transform onLanguageSelected, nv2 composer, int i, int i2) {
        Modifier2 baseModifier = modifier;
        // getClass() on a null reference throws NullPointerException, so both arguments are
        // rejected before anything reaches the composer.
        selectedLanguage.getClass();
        onLanguageSelected.getClass();
        composer.a0(-388144386);
        int changed;
        // If the caller left the modifier slot empty, it becomes 4 or 2 depending on
        // composer.f(modifier); otherwise the caller's bits are kept as given.
        if ((i & 6) == 0) {
            changed = i | (composer.f(modifier) ? 4 : 2);
        } else {
            changed = i;
        }
        int fillMaxWidthDefault = i2 & 2;
        if (fillMaxWidthDefault != 0) {
            changed |= 0x30;
        } else if ((i & 0x30) == 0) {
            changed |= composer.g(fillMaxWidth) ? 32 : 16;
        }
        // The language slot (128 or 256) and callback slot (1024 or 2048) are always computed
        // here. Unlike the first two slots, the caller's bits are not checked first.
        int dirty = changed | (composer.d(selectedLanguage.ordinal()) ? 256 : 128) | (composer.h(onLanguageSelected) ? 2048 : 1024);
        // 0x493 picks bit 0 plus the low marker of each slot (2, 16, 128, 1024). The second
        // argument is false only when these bits equal exactly 1170. For example, dirty =
        // 2|16|128|1024 = 1170 when every comparison returned false. The else branch only calls
        // composer.S().
        if (composer.P(dirty & 1, (dirty & 0x493) != 1170)) {
            if (fillMaxWidthDefault != 0) {
                fillMaxWidth = false;
            }
            // If composer.M() returns o71.a, a new state holding Boolean.FALSE is created and
            // passed to composer.j0. Otherwise the returned object is cast and used as the
            // expanded state.
            Object expandedValue = composer.M();
            df8 empty = o71.a;
            if (expandedValue == empty) {
                expandedValue = StateFlowFactory.stateOf(Boolean.FALSE);
                composer.j0(expandedValue);
            }
            xj4 expanded = (xj4) expandedValue;
            // With fillMaxWidth true, the caller's modifier goes through
            // androidx.compose.foundation.layout.b.d with 1.0F; otherwise it is used unchanged.
            Modifier2 outerModifier = fillMaxWidth ? androidx.compose.foundation.layout.b.d(modifier, 1.0F) : baseModifier;
            j70 center = FieldStateFormatter.CENTER;
            vb4 outerPolicy = BoxPolicies.create(center, false);
            int outerHash = Long.hashCode(composer.T);
            o75 outerLocals = composer.l();
            Modifier2 outerMaterialized = ModifierMaterializer.materializeModifier(composer, outerModifier);
            ComposeRuntime.runtimeMarker.getClass();
            composer.c0();
            boolean inserting = composer.S;
            ComposeNodeFactory nodeFactory = LayoutNode.W0;
            // A node is created from LayoutNode.W0 when composer.S is true, otherwise
            // composer.m0() is called. After that, policy, locals, hash and the materialized
            // modifier are passed with their CameraCompatHelper values in that order. The inner
            // box repeats the same sequence.
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            ValueSetter setPolicy = CameraCompatHelper.CAMERA_FLAG_21;
            jb9.d(setPolicy, composer, outerPolicy);
            ValueSetter setLocals = CameraCompatHelper.CAMERA_FLAG_20;
            jb9.d(setLocals, composer, outerLocals);
            Integer outerHashValue = outerHash;
            ValueSetter setHash = CameraCompatHelper.CAMERA_FLAG_22;
            jb9.d(setHash, composer, outerHashValue);
            jb9.c(composer);
            ValueSetter setModifier = CameraCompatHelper.CAMERA_FLAG_19;
            jb9.d(setModifier, composer, outerMaterialized);
            ModifierCompanion companion = ModifierCompanion.DEFAULT;
            // The selector box gets a test-tag string, a width of 1.0F, ColorPalette.OUTLINE and
            // an 8.0F rounded shape.
            Modifier2 selectorBox = hb9.a(androidx.compose.ui.platform.a.a(companion, "LanguageDropdownTestTags.SelectorBox"), 1.0F, ColorPalette.OUTLINE,
                    CornerShapes.rounded(8.0F));
            // The click handler is an ExpandToggle tagged 21 on the shared expanded state,
            // obtained the same way as the state itself.
            Object toggleValue = composer.M();
            if (toggleValue == empty) {
                toggleValue = new ExpandToggle(expanded, (byte) 21);
                composer.j0(toggleValue);
            }
            Modifier2 clickableBox = androidx.compose.foundation.b.c(selectorBox, false, null, null, (Callback) toggleValue, 15);
            vb4 innerPolicy = BoxPolicies.create(center, false);
            int innerHash = Long.hashCode(composer.T);
            o75 innerLocals = composer.l();
            Modifier2 innerMaterialized = ModifierMaterializer.materializeModifier(composer, clickableBox);
            composer.c0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            jb9.d(setPolicy, composer, innerPolicy);
            jb9.d(setLocals, composer, innerLocals);
            StringUtil.applyHash(innerHash, composer, setHash, composer);
            jb9.d(setModifier, composer, innerMaterialized);
            // The call passes null as the modifier, fillMaxWidth as buttonEnabled, true as
            // isExpanded (so the arrow branch always runs), and the current expanded value as
            // isArrowUp. The flags keep this call's 0x70 and 0x380 bits and set 0xc00. Passing i2
            // = 1 leaves buttonEnabled and isArrowUp non-defaulted.
            LanguageSelectorContent(null, fillMaxWidth, selectedLanguage, true, (Boolean) expanded.getValue(), composer, dirty & 0x70 | 0xc00 | dirty & 0x380, 1);
            composer.p(true);
            Modifier2 menuModifier = androidx.compose.ui.platform.a.a(companion, "LanguageDropdownTestTags.Menu");
            boolean menuExpanded = (Boolean) expanded.getValue();
            long menuColor = ((ThemeColors) composer.j(ThemeLocals.COLORS)).menuBackground;
            Object dismissValue = composer.M();
            if (dismissValue == empty) {
                // Dismissal uses a second ExpandToggle, tagged 22, on the same state object, so
                // the box click and the menu dismissal act on one flag.
                dismissValue = new ExpandToggle(expanded, (byte) 22);
                composer.j0(dismissValue);
            }
            // The menu color is read from ThemeColors.menuBackground of the ThemeLocals.COLORS
            // local. The item lambda captures selectedLanguage and onLanguageSelected.
            DropdownMenus.menu(menuExpanded, (Callback) dismissValue, menuModifier, null, null, null, menuColor, 0.0F,
                    ComposableLambdas.rememberComposableLambda(-689235917, new ComposeLambda3(selectedLanguage, onLanguageSelected, (byte) 8), composer),
                    composer, 432, 1912);
            composer.p(true);
        } else {
            composer.S();
        }
        // When composer.r() returns a scope updater, its block becomes a LanguageDropdownBlock. It
        // holds the arguments, fillMaxWidth possibly reset to false, and the original i and i2.
        ScopeUpdater endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.block = new LanguageDropdownBlock(modifier, fillMaxWidth, selectedLanguage, onLanguageSelected, i, i2);
        }
    }

    /**
     * Draws a row holding a language icon and label and, when isExpanded is true, a weighted
     * spacer and an arrow icon. The body never reads the modifier argument: its slot is forced to
     * 6, and the row pads ModifierCompanion.DEFAULT by 12.0F and 10.0F instead.
     */
    public static final void LanguageSelectorContent(Modifier2 modifier, boolean buttonEnabled, ProfileActions language, boolean isExpanded, boolean isArrowUp, nv2 composer, int i, int i2) {
        composer.a0(-134296131);
        int dirty = i | 6;
        int buttonEnabledDefault = i2 & 2;
        if (buttonEnabledDefault != 0) {
            // With buttonEnabled defaulted (i2 bit 2), its slot is forced to 0x30 and the value
            // later becomes false. isArrowUp works the same way, using i2 bit 0x10 and slot
            // 0x6000.
            dirty = i | 0x36;
        } else if ((i & 0x30) == 0) {
            dirty |= composer.g(buttonEnabled) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            dirty |= composer.d(language.ordinal()) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            dirty |= composer.g(isExpanded) ? 2048 : 1024;
        }
        int arrowUpDefault = i2 & 0x10;
        if (arrowUpDefault != 0) {
            dirty |= 0x6000;
        } else if ((i & 0x6000) == 0) {
            dirty |= composer.g(isArrowUp) ? 16384 : 8192;
        }
        Modifier2 usedModifier;
        // 0x2493 adds bit 13 to the mask. The else branch needs exactly 9362, which is
        // 2|16|128|1024|8192.
        if (composer.P(dirty & 1, (dirty & 0x2493) != 9362)) {
            if (buttonEnabledDefault != 0) {
                buttonEnabled = false;
            }
            if (arrowUpDefault != 0) {
                isArrowUp = false;
            }
            ModifierCompanion companion = ModifierCompanion.DEFAULT;
            Modifier2 paddedModifier = Paddings.symmetric(companion, 12.0F, 10.0F);
            i70 verticalAlignment = FieldStateFormatter.START;
            // Children are spaced 8.0F apart and aligned with FieldStateFormatter.START.
            rv5 rowPolicy = RowPolicies.create(new SpacedArrangement(8.0F, true, new CoroutineErrors((byte) 1)), verticalAlignment, composer, 54);
            int rowHash = Long.hashCode(composer.T);
            o75 rowLocals = composer.l();
            Modifier2 rowMaterialized = ModifierMaterializer.materializeModifier(composer, paddedModifier);
            ComposeRuntime.runtimeMarker.getClass();
            composer.c0();
            if (composer.S) {
                composer.k(LayoutNode.W0);
            } else {
                composer.m0();
            }
            jb9.d(CameraCompatHelper.CAMERA_FLAG_21, composer, rowPolicy);
            jb9.d(CameraCompatHelper.CAMERA_FLAG_20, composer, rowLocals);
            Integer rowHashValue = rowHash;
            jb9.d(CameraCompatHelper.CAMERA_FLAG_22, composer, rowHashValue);
            jb9.c(composer);
            jb9.d(CameraCompatHelper.CAMERA_FLAG_19, composer, rowMaterialized);
            int iconOrdinal = language.ordinal();
            IconPainter painter;
            // Ordinal 0 uses one drawable, ordinals 1 and 2 share another, and any other ordinal
            // throws through Registry.unsupportedBranch. A new ProfileActions constant therefore
            // needs a branch here and in the label switch.
            if (iconOrdinal != 0) {
                if (iconOrdinal != 1 && iconOrdinal != 2) {
                    throw Registry.unsupportedBranch(1741760068, composer, false);
                }
                composer.Y(1741765580);
                painter = ImageResources.painterResource(2131230861, 6, composer);
                composer.p(false);
            } else {
                composer.Y(1741761740);
                painter = ImageResources.painterResource(2131230860, 6, composer);
                composer.p(false);
            }
            IconComposables.Icon(painter, null, null, ColorTokens.ICON_TINT, composer, 3120, 4);
            int labelOrdinal = language.ordinal();
            String label;
            // Each of ordinals 0, 1 and 2 has its own string resource; any other ordinal throws
            // the same way.
            if (labelOrdinal != 0) {
                if (labelOrdinal != 1) {
                    if (labelOrdinal != 2) {
                        throw Registry.unsupportedBranch(-906686283, composer, false);
                    }
                    label = Registry.stringResource(composer, -906679779, 2131755529, composer, false);
                } else {
                    label = Registry.stringResource(composer, -906682499, 2131755530, composer, false);
                }
            } else {
                label = Registry.stringResource(composer, -906685030, 2131755528, composer, false);
            }
            // Label style: the theme's textColor, size packInt(14) and font weight 500.
            TextLabel.label(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    new TextStyleConfig(((ThemeColors) composer.j(ThemeLocals.COLORS)).textColor, packInt(14), new FontWeightValue(500), null, 0L, 0, 0L, null, 16777208),
                    composer, 0, 0, 131070);
            if (isExpanded) {
                composer.Y(-475906484);
                // buttonEnabled is read only here, as the second WeightModifier argument after
                // weight 1.0F.
                Spacers.spacer(composer, new WeightModifier(1.0F, buttonEnabled));
                Modifier2 arrowModifier;
                // When isArrowUp is true, the arrow gets a graphicsLayer modifier with -1.0F as
                // its second value; otherwise it gets the bare companion.
                if (isArrowUp) {
                    arrowModifier = ModifierTransforms.graphicsLayer(companion, 0.0F, -1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0L, null, false, 0L, 0L, 1048573);
                } else {
                    arrowModifier = companion;
                }
                IconComposables.Icon(ImageResources.painterResource(2131230852, 6, composer), null, arrowModifier, 0L, composer, 48, 8);
                composer.p(false);
            } else {
                composer.Y(-475417335);
                composer.p(false);
            }
            composer.p(true);
            // After the body runs, the restart block receives ModifierCompanion.DEFAULT; after the
            // else branch, it receives the caller's modifier.
            usedModifier = companion;
        } else {
            composer.S();
            usedModifier = modifier;
        }
        ScopeUpdater endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.block = new LanguageSelectorContentBlock(usedModifier, buttonEnabled, language, isExpanded, isArrowUp, i, i2);
        }
    }

    /**
     * The double is narrowed to float first, so precision beyond float is rounded away; for
     * example, 0.1 becomes the nearest float.
     */
    public static final long packDouble(double d) {
        return packFloat((float) d, 4294967296L);
    }

    /**
     * The int is converted to float first. For example, packInt(14) gives (1L << 32) | 0x41600000
     * = 0x141600000.
     */
    public static final long packInt(int i) {
        return packFloat(i, 4294967296L);
    }

    /** Stores the raw float bits in the low 32 bits next to the given unit bits. */
    public static final long packFloat(float f, long j) {
        // & binds before |. Masking with 0xffffffffL stops sign extension: -1.0F's bits 0xBF800000
        // would otherwise fill the upper 32 bits with ones and hide j.
        long packed = j | Float.floatToRawIntBits(f) & 0xffffffffL;
        UnitType[] unitTypes = UnitTypes.VALUES;
        return packed;
    }
}
