/*
 * Gives each Context one logbook structure DataStore stored in logbook.pb. It sets no corruption
 * handler, so a corrupt file makes reads fail.
 */
package ru.prilatia.quality.mobile.core.data.datastore.proto.logbookstructure

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookStructureProto.LogbookStructure

val Context.logbookStructureDataStore: DataStore<LogbookStructure> by dataStore(
    fileName = "logbook.pb",
    serializer = LogbookStructureSerializer
)
