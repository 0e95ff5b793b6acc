/*
 * Names three preview variants, S, M and L, with ordinals 0 to 2.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.models.images

enum class PreviewType {
    S,
    M,
    L,
}
