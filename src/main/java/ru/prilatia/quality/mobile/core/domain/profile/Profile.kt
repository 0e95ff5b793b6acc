/*
 * Immutable user profile data: identity, role, organization and time zone, an optional signature
 * file and language, and a list of employee positions.
 */
package ru.prilatia.quality.mobile.core.domain.profile

import ru.prilatia.quality.mobile.features.localization.Language

/**
 * Only organizationTimeZone, signatureFileId and language may be null.
 */
data class Profile(
    val id: String,
    val firstName: String,
    val middleName: String,
    val lastName: String,
    val role: String,
    val employeePositions: List<Positions>,
    val organizationId: String,
    val timezoneTitle: String,
    val organizationTimeZone: Int?,
    val signatureFileId: String?,
    val language: Language?
) {
    /**
     * Each position is an id and title pair.
     */
    data class Positions(
        val id: String,
        val title: String
    )
}
