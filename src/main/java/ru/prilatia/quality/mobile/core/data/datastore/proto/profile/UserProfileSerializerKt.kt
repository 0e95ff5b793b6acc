/*
 * Gives each Context one user profile DataStore stored in profile.pb.
 */
package ru.prilatia.quality.mobile.core.data.datastore.proto.profile

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStore
import ru.prilatia.quality.mobile.core.domain.profile.UserProfileProto.UserProfile

val Context.userProfileDataStore: DataStore<UserProfile> by dataStore(
    fileName = "profile.pb",
    serializer = UserProfileSerializer,
    corruptionHandler = ReplaceFileCorruptionHandler { UserProfile.getDefaultInstance() }
)
