/*
 * Defines the two AI expert stream failures as a sealed IOException family, so a when over them is
 * exhaustive and IOException handlers also catch them.
 */
package ru.prilatia.quality.mobile.core.domain.ai_expert

import java.io.IOException

sealed class AIExpertStreamException(message: String) : IOException(message) {

    data object InvalidResponse : AIExpertStreamException("Invalid AI Expert stream response")

    data class HttpStatus(val statusCode: Int) : AIExpertStreamException(
        "AI Expert stream request failed with HTTP $statusCode"
    )
}
