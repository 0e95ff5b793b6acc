/*
 * Builds a random image id with a "mobile-" prefix.
 */
package ru.prilatia.quality.mobile.core.misc

import java.util.UUID

fun generateImageMobileId(): String {
    return "mobile-${UUID.randomUUID()}"
}
