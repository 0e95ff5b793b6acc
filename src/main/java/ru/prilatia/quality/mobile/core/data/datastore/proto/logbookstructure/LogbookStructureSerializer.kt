/*
 * Converts the logbook structure protobuf to and from Jetpack DataStore's byte streams, turning
 * malformed input into the CorruptionException that DataStore expects.
 */
package ru.prilatia.quality.mobile.core.data.datastore.proto.logbookstructure

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookStructureProto.LogbookStructure

object LogbookStructureSerializer : Serializer<LogbookStructure> {
    /**
     * DataStore returns this value while the backing file does not exist yet.
     */
    override val defaultValue: LogbookStructure = LogbookStructure.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): LogbookStructure = try {
        LogbookStructure.parseFrom(input)
    } catch (exception: InvalidProtocolBufferException) {
        // The logbook store sets no corruption handler, so this error reaches whoever reads it.
        throw CorruptionException("Cannot read proto.", exception)
    }

    override suspend fun writeTo(t: LogbookStructure, output: OutputStream) = t.writeTo(output)
}
