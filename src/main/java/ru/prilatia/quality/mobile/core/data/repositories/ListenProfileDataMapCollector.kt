/*
 * Converts each emitted UserProfileProto.UserProfile into a Profile with
 * ProfileMapper.toProfileFromProto and hands the result, which may be null, to the downstream
 * collector.
 */
package ru.prilatia.quality.mobile.core.data.repositories

import kotlinx.coroutines.flow.FlowCollector

import ru.prilatia.quality.mobile.core.data.mappers.profile.ProfileMapper
import ru.prilatia.quality.mobile.core.domain.profile.Profile
import ru.prilatia.quality.mobile.core.domain.profile.UserProfileProto

internal class ListenProfileDataMapCollector(
    private val collector: FlowCollector<Profile?>,
    private val mapper: ProfileMapper,
) : FlowCollector<UserProfileProto.UserProfile> {

    /**
     * The next proto is not mapped until the downstream emit for this one has returned.
     */
    override suspend fun emit(
        value: UserProfileProto.UserProfile
    ) = collector.emit(mapper.toProfileFromProto(value))
}
