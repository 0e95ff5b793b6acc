/*
 * Defines the app's palette as top-level Compose colors in 0xAARRGGBB form, where the first byte
 * is alpha. Most entries are opaque; a few low-alpha ones are tints meant to sit over other
 * backgrounds. Several names repeat the same literal value instead of referencing each other, so
 * each can be changed alone without moving the others.
 */
package ru.prilatia.quality.mobile.core.theme

import androidx.compose.ui.graphics.Color

val Blue = Color(0xFF02A0FC)
val BackgroundLightBlue = Color(0xFFF5FBFF)
val CardBackgroundBlue = Color(0xFFDDF2FF)
val CardBackgroundRed = Color(0xFFF6E3E6)
val Red = Color(0xFFFC0902)
val ButtonRed = Color(0xFFFFE1E1)
val CounterRed = Color(0xFFE92C2C)

/**
 * Same RGB as Red, with alpha 0x1A = 26/255, about 10% opacity, so it shows as a faint red wash
 * over what lies beneath.
 */
val CheapRed = Color(0x1AFC0902)
val TextCheapRed = Color(0xFFFC0902)
val TextRed = Color(0xFFFF3B30)

val YellowWarning = Color(0xFFD78500)
val Black = Color(0xFF000000)
val White = Color(0xFFFFFFFF)

/**
 * Alpha 0x0F = 15/255, about 6%, so this is a very light tint of Green rather than a solid fill.
 */
val GreenPopup = Color(0x0F00BA34)
val Green = Color(0xFF00BA34)
val CheapBlue = Color(0xFF148CD4)
val CheapDarkBlue = Color(0xFF043474)
val CheapPurple = Color(0xFF8F3794)
val Gray = Color(0xFFF8F8F8)
/**
 * Alpha 0x29 = 41/255, about 16%.
 */
val CheckTrackColor = Color(0x29787880)
val GrayText = Color(0xFF71717A)
val GrayBorder = Color(0xFFE7E7E7)
val GrayBottomNav = Color(0xFFD9D9D9)
val GrayIconCircle = Color(0xFFF5F5F5)
val GraySecondary = Color(0xFF757575)
val GrayThird = Color(0xFFE8E8E8)
/**
 * This and GrayDragSheet share RGB 3C3C43 and differ only in alpha: 0x99 ≈ 60% here, 0x4D ≈ 30%
 * below.
 */
val GrayFourth = Color(0x993C3C43)
val GrayDragSheet = Color(0x4D3C3C43)
val GrayFont = Color(0xFF575757)
val GrayFontSecond = Color(0xFF585757)
val GrayDarkFont = Color(0xFF1C1C1C)
val GrayDarkFont2 = Color(0xFF333333)
val GrayFontHint = Color(0xFF969696)
val DividerColor = Color(0xFFCAC4D0)
val DividerColorSecond = Color(0xFFD9D9D9)
val DividerColorThird = Color(0xFFE5E5EA)
val GrayPlaceholder = Color(0xFFCECECE)
val GrayButtonBorder = Color(0xFFE8E8E8)

val TextFieldAreaBackground = Color(0xFFFAFAFA)
val TextFieldBackgroundGray = Color(0xFFF3F2F7)

val GrayFive = Color(0xFFBEBEBE)
val GraySix = Color(0xFFD5D5DA)
val GraySeven = Color(0xFF9A9AA0)

val CheapText = Color(0xFF585757)
/**
 * Alpha 0xDB = 219/255, about 86%, so content behind it still shows through slightly.
 */
val BackgroundGray = Color(0xDBF9F9F9)

val GreenPale = Color(0xFFCDEED8)
val GreenBright = Color(0xFF16A34A)
val GreenTrackBackground = Color(0xFFB8D8C0)
val GreenDark = Color(0xFF2E7D32)

val BlueAccent = Color(0xFF1688F8)
val BlueLink = Color(0xFF0A84FF)
val BlueBackgroundSoft = Color(0xFFEAF4FF)
val BlueBackgroundPale = Color(0xFFF7FBFF)
val BlueBackgroundIcon = Color(0xFFE7F3FF)
val BlueBorderSoft = Color(0xFF9DD7FF)

val SheetBackground = Color(0xFFF7F7FC)

/**
 * Task and corrective-action cards: each tag pairs a pale background with a dark text of the same
 * hue, so the text stays readable and the states differ by hue.
 */
val cardTitleText = Color(0xFF1C1C1C)
val cardLabelText = Color(0xFF757575)
val sheetText = Color(0xFF1C1C1C)
val dangerButtonBackground = Color(0xFFFFE1E1)
val dangerButtonText = Color(0xFFE92C2C)
val fieldCorrectiveActionBackground = Color(0xFFF7FBFF)
val fieldCorrectiveActionBorder = Color(0xFF9DD7FF)

/**
 * Several of these repeat earlier literals, e.g. tagBlueBackground equals CardBackgroundBlue and
 * tagGreenText equals GreenDark, but as separate values.
 */
val tagBlueBackground = Color(0xFFDDF2FF)
val tagBlueText = Color(0xFF0B6FB0)
val tagOrangeBackground = Color(0xFFFFEBD2)
val tagOrangeText = Color(0xFFB35C00)
val tagPurpleBackground = Color(0xFFF3E3F4)
val tagGreenBackground = Color(0xFFCDEED8)
val tagGreenText = Color(0xFF2E7D32)
val tagGrayBackground = Color(0xFFEDEDED)
val tagGrayText = Color(0xFF575757)
val tagRedBackground = Color(0xFFF6E3E6)
val tagRedText = Color(0xFFC62828)

/**
 * Priority text colors reuse the red, orange and green tag text values, so a priority reads in the
 * same hue as its tag.
 */
val priorityHighText = Color(0xFFC62828)
val priorityMediumText = Color(0xFFB35C00)
val priorityLowText = Color(0xFF2E7D32)

/**
 * Task card colors copy literals from the general palette, e.g. taskFillText equals Blue, so
 * changing Blue does not recolor task cards.
 */
val taskTypeBlueBackground = Color(0xFFE7F3FF)
val taskTypePurpleBackground = Color(0xFFF3E3F4)
val taskCardMetaText = Color(0xFF71717A)
val taskCardDivider = Color(0xFFE5E5EA)
val taskCardDateText = Color(0xFF575757)
val taskCardOverdueText = Color(0xFFE92C2C)
val taskFillText = Color(0xFF02A0FC)
val taskProgressLabel = Color(0xFF71717A)
val taskProgressTrack = Color(0xFFE8E8E8)
