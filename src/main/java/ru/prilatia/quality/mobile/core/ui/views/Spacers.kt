/*
 * Thin wrappers that insert fixed vertical or horizontal gaps in Compose layouts, applying the
 * size on top of any modifier the caller passes.
 */
package ru.prilatia.quality.mobile.core.ui.views

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Only the height is set, so the spacer takes no width of its own.
 */
@Composable
fun VerticalSpacer(
    height: Dp,
    modifier: Modifier = Modifier
) = Spacer(modifier = modifier.height(height = height))

@Composable
fun HorizontalSpacer(
    width: Dp,
    modifier: Modifier = Modifier
) = Spacer(modifier = modifier.width(width = width))
