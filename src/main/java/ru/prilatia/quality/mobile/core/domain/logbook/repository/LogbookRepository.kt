/*
 * Declares the data contract for logbooks: paged loading of logbook structures, fetching
 * structures and entry fill data, posting entries with images, and managing locally stored entry
 * blanks and images. It also covers timer tasks, formula evaluation and offline sync. Callers
 * mostly receive domain models or a Flow. getLogbookImages is the exception and returns a Room
 * entity from the data layer.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.repository

import java.io.IOException
import ru.prilatia.quality.mobile.core.data.room.logbook.image.LogbookImageEntity
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.logbook.errors.BusinessLogicError
import ru.prilatia.quality.mobile.core.domain.logbook.errors.CantEarlyStageFillingLogbook
import ru.prilatia.quality.mobile.core.domain.logbook.errors.LogbookNotFound
import ru.prilatia.quality.mobile.core.domain.logbook.errors.LogbookVersionMismatch
import ru.prilatia.quality.mobile.core.domain.logbook.errors.NoLogbookPermissions
import ru.prilatia.quality.mobile.core.domain.logbook.errors.OutdatedAutofillError
import ru.prilatia.quality.mobile.core.domain.logbook.errors.SendLogbookServerError
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookEditForm
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookEntryBlank
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookImage
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookStructure
import ru.prilatia.quality.mobile.core.domain.logbook.models.fillrecord.LogbookEntryFillStructure
import ru.prilatia.quality.mobile.core.domain.logbook.models.fillrecord.LogbookEntryStructure
import ru.prilatia.quality.mobile.core.domain.logbook.models.images.PreviewType
import ru.prilatia.quality.mobile.core.domain.timer.DurationTimeType
import kotlinx.coroutines.flow.Flow

interface LogbookRepository {
    suspend fun refreshFirstPageLogbooks(query: String? = null): List<LogbookStructure>
    /**
     * Takes a lastId alongside the same optional query as the first-page call, so a paging caller
     * must pass the query again to keep the results filtered.
     */
    suspend fun refreshNextPageLogbooks(
        lastId: String,
        query: String? = null,
    ): List<LogbookStructure>

    /**
     * Returns a Flow rather than a snapshot, so collectors receive each new list without calling
     * again.
     */
    fun getLogbooksWithValidPermissions(): Flow<List<LogbookStructure>>

    suspend fun getLogbookStructure(
        logbookId: String,
        autofillGroupId: String?,
        logbookEntryId: String?
    ): LogbookStructure
    /**
     * Unlike getLogbookStructure, this does not suspend and has no entry id. It returns a nullable
     * result and also declares LogbookNotFound, so Java callers must handle that checked
     * exception.
     */
    @Throws(LogbookNotFound::class)
    fun getLogbookStructureFromDb(logbookId: String, autofillGroupId: String?): LogbookStructure?

    suspend fun getLogbookIncompleteEntries(logbookId: String): List<LogbookEntryStructure>
    /**
     * The nullable return means callers must handle the case where no fill structure comes back
     * for the entry.
     */
    suspend fun getLogbookEntryFillStructure(
        logbookId: String,
        logbookEntryId: String
    ): LogbookEntryFillStructure?

    @Throws(
        IOException::class,
        BusinessLogicError::class,
        LogbookVersionMismatch::class,
        NoLogbookPermissions::class,
        OutdatedAutofillError::class,
        SendLogbookServerError::class
    )
    suspend fun postLogbookEntry(
        logbookEntryBlankId: String?,
        logbookEntryId: String?,
        stageId: String?,
        logbookForm: LogbookEditForm,
        logbookImageList: List<LogbookImage>,
        autofillGroupId: String?,
        requestCreatedAt: String?,
        now: String?
    )

    suspend fun clearLogbookStructureList()
    /**
     * Nullable, so callers must cope with the case where no timestamp is returned.
     */
    suspend fun getLogbookStructuresUpdateTimestamp(): Long?

    suspend fun listenLogbookEntryBlankList(userId: String): Flow<List<LogbookEntryBlank>>
    /**
     * One-shot counterpart of listenLogbookEntryBlankList for the same userId.
     */
    suspend fun getLogbookEntryBlankList(userId: String): List<LogbookEntryBlank>
    suspend fun saveLogbookEntryBlank(logbookEntryBlank: LogbookEntryBlank)
    suspend fun deleteLogbookEntryBlank(logbookEntryBlankList: List<LogbookEntryBlank>)
    suspend fun deleteLogbookEntryBlankById(logbookEntryBlankId: String)
    suspend fun getLogbookEntryBlank(logbookEntryBlankId: String): LogbookEntryBlank?

    suspend fun saveLogbookImageInDB(logbookImage: LogbookImage)

    /**
     * Uploads raw bytes under a mobile image id and returns a String result to the caller.
     */
    suspend fun sendImage(mobileImageId: String, byteArray: ByteArray): String
    /**
     * Returns a nullable Base64 string for the requested PreviewType.
     */
    suspend fun getImageBase64(imageId: String, previewType: PreviewType): String?

    suspend fun syncOfflineLogbooks(): Boolean

    suspend fun getLogbookImages(logbookId: String): List<LogbookImageEntity>

    /**
     * Declares CantEarlyStageFillingLogbook besides IOException.
     */
    @Throws(IOException::class, CantEarlyStageFillingLogbook::class)
    suspend fun completeTimerTask(
        logbookId: String,
        entryId: String,
        timerFieldId: String
    )

    /**
     * The duration arrives as a String value paired with a DurationTimeType unit.
     */
    suspend fun postponeTimerTask(
        durationTimeValue: String,
        durationTimeType: DurationTimeType,
        logbookId: String,
        entryId: String,
        timerFieldId: String
    )

    suspend fun deleteLogbookImageInDB(mobileImageId: String)

    /**
     * Sends the current field values and returns the formula result as a Double. The entry and
     * autofill ids may be null.
     */
    suspend fun getResultFromFormulaCalculation(
        logbookId: String,
        logbookEntryId: String?,
        autofillGroupId: String?,
        formulaFieldId: String,
        fieldsForRequest: List<FieldsEditForm.Field>
    ): Double

    suspend fun isOfflineSyncInProgress(): Boolean
}
