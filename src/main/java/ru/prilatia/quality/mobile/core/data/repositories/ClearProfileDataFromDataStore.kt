/*
 * Builds an empty copy of a stored user profile by clearing every field through its builder.
 */
package ru.prilatia.quality.mobile.core.data.repositories

import ru.prilatia.quality.mobile.core.domain.profile.UserProfileProto

private suspend fun clearProfileDataFromDataStore(
    profile: UserProfileProto.UserProfile,
): UserProfileProto.UserProfile = profile.toBuilder().clear().build()
