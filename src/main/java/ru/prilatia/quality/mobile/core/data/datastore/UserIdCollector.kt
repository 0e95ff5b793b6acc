/*
 * Forwards the id of each emitted stored user profile to the wrapped string collector.
 */
package ru.prilatia.quality.mobile.core.data.datastore

import kotlinx.coroutines.flow.FlowCollector
import ru.prilatia.quality.mobile.core.domain.profile.UserProfileProto.UserProfile

class UserIdCollector<T>(private val downstream: FlowCollector<String>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not UserProfile fails the cast.
        downstream.emit((value as UserProfile).id)
    }
}
