/*
 * Builds and posts a logbook entry from a draft. Each visible field's state becomes a ValueEntry
 * holding a formatted display value and a typed FieldValueRequest. Photo references that lack a
 * remote id are resolved through the images list by local identifier. An unresolved reference
 * throws before any request is sent. The auth token is fetched for the user first, and then the
 * entry is created in one call.
 */
package unnamed

import java.time.ZoneId
import ru.prilatia.quality.mobile.core.data.network.data.common.formula.FieldValueRequest
import ru.prilatia.quality.mobile.core.data.network.data.common.formula.LogbookBooleanValue
import ru.prilatia.quality.mobile.core.data.network.data.common.formula.LogbookDatetimeValue
import ru.prilatia.quality.mobile.core.data.network.data.common.formula.LogbookDoubleValue
import ru.prilatia.quality.mobile.core.data.network.data.common.formula.LogbookFormulaValue
import ru.prilatia.quality.mobile.core.data.network.data.common.formula.LogbookIntValue
import ru.prilatia.quality.mobile.core.data.network.data.common.formula.LogbookListValue
import ru.prilatia.quality.mobile.core.data.network.data.common.formula.LogbookListValueOption
import ru.prilatia.quality.mobile.core.data.network.data.common.formula.LogbookPhotoData
import ru.prilatia.quality.mobile.core.data.network.data.common.formula.LogbookPhotoValue
import ru.prilatia.quality.mobile.core.data.network.data.common.formula.LogbookSignatureValue
import ru.prilatia.quality.mobile.core.data.network.data.common.formula.LogbookTextValue
import ru.prilatia.quality.mobile.core.data.network.data.common.formula.LogbookTimerValue
import ru.prilatia.quality.mobile.core.data.network.data.common.formula.ValueEntry
import ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.request.PostLogbookEntryRequest

class LogbookEntryPoster(
    private val logbookApi: LogbookRepository2,
    private val draft: LogbookEntryDraft,
    private val ownerId: String,
    private val images: List<ImageRef>,
    private val title: String,
    private val description: String,
    private val location: String,
    private val startDate: String,
    private val endDate: String,
) {
    suspend operator fun invoke(userId: String) {
        // Shadows the repository field with its inner API, so later logbookApi uses in this method
        // reach the API, while the token still comes from the repository.
        val logbookApi = this.logbookApi.logbookApi
        val authToken = this.logbookApi.authToken(userId)
        // The draft's structureId is sent as formId, while ownerId is sent as structureId.
        val id = draft.structureId
        // If two images share a localIdentifier, associateBy keeps the last one.
        val photosByLocalId = images.associateBy { it.localIdentifier }
        // Hidden fields are dropped. Every visible field yields a ValueEntry, even when its typed
        // value ends up null.
        val valueEntries = draft.fields.mapNotNull { state ->
            if (state.structure.isHidden) return@mapNotNull null

            val displayValue = state.structure.current()
            val fieldId = state.structure.id
            // A null from the formatter becomes an empty display string.
            val formattedDisplayValue = FieldStateFormatter.format(displayValue) ?: ""

            // Each field kind fills exactly one typed slot. Int, double and formula values are
            // widened and stay null when unset. Datetimes are formatted in UTC. List options with
            // id "-1" are left out.
            val fieldValue: FieldValueRequest? = when (state) {
                is TextFormField -> FieldValueRequest(textFieldValue = LogbookTextValue(value = state.value))
                is IntFieldValue -> FieldValueRequest(
                    intFieldValue = LogbookIntValue(value = state.value?.toLong())
                )
                is DoubleFieldValue -> FieldValueRequest(
                    doubleFieldValue = LogbookDoubleValue(value = state.value?.toDouble())
                )
                is BooleanFormField -> FieldValueRequest(booleanFieldValue = LogbookBooleanValue(value = state.value))
                is PhotoFieldValue -> FieldValueRequest(
                    photoValue = LogbookPhotoValue(photoIds = state.value.map { (localIdentifier, remoteIdentifier) ->
                        LogbookPhotoData(photoId = remoteIdentifier.ifEmpty {
                            // A non-empty remote id is kept as is. Otherwise the local id must map
                            // to an image with a remoteId, or the whole post throws. For example,
                            // ("a", "") with image a having remoteId "r1" sends "r1".
                            photosByLocalId[localIdentifier]?.remoteId
                                ?: throw Exception("mobileImageIds ${state.value} not found in image list")
                        })
                    })
                )
                is DatetimeFieldValue -> FieldValueRequest(
                    datetimeFieldValue = LogbookDatetimeValue(
                        value = state.value?.atZone(ZoneId.of("UTC"))?.format(DateUtils.dateTimeFormatter)
                    )
                )
                is ListFieldValue -> FieldValueRequest(
                    listFieldValue = LogbookListValue(value = state.value.filter { it.id != "-1" }.map { LogbookListValueOption(id = it.id, message = it.message) })
                )
                is FormulaFieldValue -> FieldValueRequest(formulaFieldValue = LogbookFormulaValue(value = state.result?.toDouble()))
                is TimerField -> {
                    // An optional timer left blank is sent without a value
                    if (!state.structure.required && state.amount.isNullOrBlank()) {
                        null
                    } else {
                        // A required timer, or one with a non-blank amount, is always sent. A
                        // non-numeric amount makes toInt throw NumberFormatException.
                        FieldValueRequest(
                            timerFieldValue = LogbookTimerValue(
                                value = when (state.timeType) {
                                    // The amount goes into the one Duration slot that matches
                                    // timeType. For example, DAYS with "3" gives Duration(days =
                                    // 3). Any other time type sends an empty Duration.
                                    TimerTimeType.HOURS -> LogbookTimerValue.Duration(hours = state.amount?.toInt())
                                    TimerTimeType.DAYS -> LogbookTimerValue.Duration(days = state.amount?.toInt())
                                    TimerTimeType.WEEKS -> LogbookTimerValue.Duration(weeks = state.amount?.toInt())
                                    TimerTimeType.MONTHS -> LogbookTimerValue.Duration(months = state.amount?.toInt())
                                    else -> LogbookTimerValue.Duration()
                                }
                            )
                        )
                    }
                }

                is SignatureFieldValue -> FieldValueRequest(
                    signatureValue = LogbookSignatureValue(
                        text = state.value.text,
                        name = state.value.name,
                        email = state.value.email,
                        photoId = state.value.photoId?.ifEmpty {
                            // A null photoId stays null with no lookup. An empty one falls back to
                            // the local image's remote id, giving null when localImageId is null.
                            // An unmatched localImageId throws.
                            state.value.localImageId?.let { localId ->
                                photosByLocalId[localId]?.remoteId
                                    ?: throw Exception("signature mobileImageId $localId not found in image list")
                            }
                        },
                    )
                )
            }

            ValueEntry(
                id = fieldId,
                displayValue = formattedDisplayValue,
                value = fieldValue,
            )
        }

        // The version and geo come from the draft, while the title, dates, description and
        // location are the constructor strings, passed through unchanged.
        logbookApi.createLogbookEntry(
            formId = id,
            authToken = authToken,
            structureId = ownerId,
            request = PostLogbookEntryRequest(
                version = draft.version,
                title = title,
                startDate = startDate,
                endDate = endDate,
                description = description,
                location = location,
                geo = draft.formContent.geo,
                values = valueEntries,
                photoIds = draft.formContent.photos.map { (localIdentifier, remoteIdentifier) -> remoteIdentifier.ifEmpty {
                    // Entry-level photos follow the same rule as photo fields. Because arguments
                    // are evaluated first, a failed lookup here stops createLogbookEntry from
                    // running.
                    photosByLocalId[localIdentifier]?.remoteId
                        ?: throw Exception("mobileImageIds $localIdentifier not found in image list")
                } },
            ),
        )
    }
}
