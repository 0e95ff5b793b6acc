/*
 * Provides the logbook structure proto DataStore from the application context as a Hilt singleton.
 * Callers read and update logbookStructureProto directly. clear resets it by rebuilding the stored
 * message with all fields cleared.
 */
package ru.prilatia.quality.mobile.core.data.datastore

import android.content.Context

import androidx.datastore.core.DataStore

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import ru.prilatia.quality.mobile.core.data.datastore.proto.logbookstructure.logbookStructureDataStore
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookStructureProto

@Singleton
class LogbookStructureDataStore @Inject constructor(
    @ApplicationContext val appContext: Context
) {
    val logbookStructureProto: DataStore<LogbookStructureProto.LogbookStructure> = appContext.logbookStructureDataStore

    suspend fun clear() {
        logbookStructureProto.updateData {
            it.toBuilder().clear().build()
        }
    }
}
