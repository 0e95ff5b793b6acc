/*
 * Wraps composable content in MaterialTheme with the app's light color scheme and the shared
 * Typography. During each composition outside preview it also updates the host window's status bar
 * color and icon appearance.
 */
package ru.prilatia.quality.mobile.core.theme

import android.app.Activity
import android.os.Build
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

private val DarkColorScheme = darkColorScheme()

/**
 * Only the listed roles are overridden; every other role keeps the lightColorScheme defaults.
 */
private val LightColorScheme = lightColorScheme(
    primary = Blue,
    onPrimary = White,
    background = White,
    onBackground = Black,
    surface = White,
    onSurface = Black,
    error = Red,
)

@Composable
fun QualityCheckTheme(
    darkTheme: Boolean = false,
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit,
) {
    val colorScheme = LightColorScheme
    val view = LocalView.current
    // In layout previews the view is in edit mode and its context may not be an Activity, so the
    // window work is skipped there.
    if (!view.isInEditMode) {
        // SideEffect runs after each successful composition, so the window is touched only once
        // the composition is applied.
        SideEffect {
            // Requires the view's context to be an Activity; any other context makes this cast
            // throw.
            val window = (view.context as Activity).window
            window.statusBarColor = colorScheme.primary.toArgb()
            // On API 35 and above the status bar always gets light-mode (dark) icons; below that
            // the flag follows darkTheme, so with the default false the icons are light over the
            // primary color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                WindowCompat.getInsetsController(
                    window,
                    view
                ).isAppearanceLightStatusBars = true
            } else {
                WindowCompat.getInsetsController(
                    window,
                    view
                ).isAppearanceLightStatusBars = darkTheme
            }
        }
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography,
        content = content,
    )
}
