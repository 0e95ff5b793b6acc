/*
 * Builds the domain Profile from either of two sources: a network profile response with an
 * optional signature response, or a UserProfileProto.UserProfile message. Both methods fill the
 * same Profile fields, so any field added to Profile needs a mapping in each. Language goes
 * through the injected LanguageMapper on the network path and through Language.fromId on the proto
 * path.
 */
package ru.prilatia.quality.mobile.core.data.mappers.profile

import javax.inject.Inject

import ru.prilatia.quality.mobile.core.Constants
import ru.prilatia.quality.mobile.core.data.mappers.localization.LanguageMapper
import ru.prilatia.quality.mobile.core.data.network.data.account.GetProfileResponse
import ru.prilatia.quality.mobile.core.data.network.data.signature.GetMySignatureResponse
import ru.prilatia.quality.mobile.core.domain.profile.Profile
import ru.prilatia.quality.mobile.core.domain.profile.UserProfileProto
import ru.prilatia.quality.mobile.features.localization.Language

class ProfileMapper @Inject constructor(
    private val languageMapper: LanguageMapper
) {

    /**
     * Missing positions become an empty list and a missing timezone title an empty string. A null
     * signature response or signature leaves signatureFileId null, and a null language stays null
     * without a call to LanguageMapper.
     */
    fun toProfile(
        profileDto: GetProfileResponse,
        signatureDto: GetMySignatureResponse?
    ): Profile = Profile(
        id = profileDto.id,
        firstName = profileDto.firstName,
        middleName = profileDto.middleName,
        lastName = profileDto.lastName,
        role = profileDto.role,
        employeePositions = profileDto.employeePositions?.map { Profile.Positions(it.id, it.title) }.orEmpty(),
        organizationId = profileDto.organization.id,
        timezoneTitle = profileDto.organization.timezone.title.orEmpty(),
        // Offset of 3 hours when the server sends none
        organizationTimeZone = profileDto.organization.timezone.hours ?: Constants.DEFAULT_TIME_ORGANIZATION_OFFSET,
        signatureFileId = signatureDto?.signature?.fileId,
        language = profileDto.language?.let { languageMapper.mapNetworkLangToLanguage(it) }
    )

    /**
     * Proto string getters never return null, so an empty signatureFileId is turned back into null
     * here to match the network path; name and surname fill firstName and lastName.
     */
    fun toProfileFromProto(userProfileProto: UserProfileProto.UserProfile): Profile = Profile(
        id = userProfileProto.id,
        firstName = userProfileProto.name,
        middleName = userProfileProto.middleName,
        lastName = userProfileProto.surname,
        role = userProfileProto.role,
        employeePositions = userProfileProto.positionsList.map { Profile.Positions(it.id, it.title) },
        organizationId = userProfileProto.organizationId,
        timezoneTitle = userProfileProto.timeZoneTitle,
        organizationTimeZone = userProfileProto.organizationTimeZone,
        signatureFileId = userProfileProto.signatureFileId.ifEmpty { null },
        language = Language.fromId(userProfileProto.language),
    )
}
