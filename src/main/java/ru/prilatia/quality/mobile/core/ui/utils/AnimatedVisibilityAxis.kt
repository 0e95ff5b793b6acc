package ru.prilatia.quality.mobile.core.ui.utils

/**
 * Modes for content animation over vertical or horizontal axis,
 * used when showing or hiding content. If animation is not needed, pass
 * [enter] and [exit] parameters in [QCAnimatedVisibility] function.
 * */
sealed class AnimatedVisibilityAxis {

    /**
     * Mode for content animation over vertical axis.
     */
    data object Vertical : AnimatedVisibilityAxis()

    /**
     * Mode for content animation over horizontal axis.
     */
    data object Horizontal : AnimatedVisibilityAxis()
}
