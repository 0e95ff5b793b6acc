/*
 * Produces an updated stored user profile from a domain Profile as a suspend transform over the
 * current proto value, suited to a proto-backed store update.
 */
package ru.prilatia.quality.mobile.core.data.datastore

import ru.prilatia.quality.mobile.core.Constants
import ru.prilatia.quality.mobile.core.domain.profile.Profile
import ru.prilatia.quality.mobile.core.domain.profile.UserProfileProto.Positions
import ru.prilatia.quality.mobile.core.domain.profile.UserProfileProto.UserProfile

// Copies the domain profile into the stored proto, replacing the whole positions list.
internal class SetProfileTransform(
    private val profile: Profile,
) : suspend (UserProfile) -> UserProfile {
    /**
     * Fields not set here keep their values from current. clearPositions is needed because
     * toBuilder keeps existing repeated entries, so addAllPositions alone would append. A null
     * signature file id or language becomes an empty string, and a null organization time zone
     * falls back to Constants.DEFAULT_TIME_ORGANIZATION_OFFSET.
     */
    override suspend fun invoke(current: UserProfile): UserProfile = current.toBuilder()
        .setId(profile.id)
        .setName(profile.firstName)
        .setSurname(profile.lastName)
        .setMiddleName(profile.middleName)
        .setSignatureFileId(profile.signatureFileId.orEmpty())
        .setRole(profile.role)
        .setOrganizationTimeZone(profile.organizationTimeZone ?: Constants.DEFAULT_TIME_ORGANIZATION_OFFSET)
        .setOrganizationId(profile.organizationId)
        .setTimeZoneTitle(profile.timezoneTitle)
        .setLanguage(profile.language?.id.orEmpty())
        .clearPositions()
        .addAllPositions(profile.employeePositions.map { position ->
            Positions.newBuilder().setId(position.id).setTitle(position.title).build()
        })
        .build()
}
