/*
 * Adapts a flow of stored profile protos into a flow of nullable Profile values; each collect
 * subscribes to the source and maps every item through ListenProfileDataMapCollector.
 */
package ru.prilatia.quality.mobile.core.data.repositories

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.prilatia.quality.mobile.core.data.mappers.profile.ProfileMapper
import ru.prilatia.quality.mobile.core.domain.profile.Profile
import ru.prilatia.quality.mobile.core.domain.profile.UserProfileProto

private class ListenProfileDataMapFlow(
    private val flow: Flow<UserProfileProto.UserProfile>,
    private val mapper: ProfileMapper,
) : Flow<Profile?> {

    /**
     * The same mapper instance is passed to every collector created here.
     */
    override suspend fun collect(
        collector: FlowCollector<Profile?>
    ) = flow.collect(ListenProfileDataMapCollector(collector, mapper))
}
