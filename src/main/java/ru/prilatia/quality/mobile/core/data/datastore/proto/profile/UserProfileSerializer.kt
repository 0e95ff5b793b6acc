/*
 * Reads and writes the user profile protobuf for Jetpack DataStore. A file that fails to parse is
 * reported as CorruptionException rather than a protobuf error.
 */
package ru.prilatia.quality.mobile.core.data.datastore.proto.profile

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream
import ru.prilatia.quality.mobile.core.domain.profile.UserProfileProto.UserProfile

object UserProfileSerializer : Serializer<UserProfile> {
    override val defaultValue: UserProfile = UserProfile.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): UserProfile = try {
        UserProfile.parseFrom(input)
    } catch (exception: InvalidProtocolBufferException) {
        // The profile store's handler catches this and resets the file to an empty profile.
        throw CorruptionException("Cannot read proto.", exception)
    }

    override suspend fun writeTo(t: UserProfile, output: OutputStream) = t.writeTo(output)
}
