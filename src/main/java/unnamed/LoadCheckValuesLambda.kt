/*
 * Fetches the field values of one check result for sync and turns each returned record into a
 * FieldData. The call takes only a bearer token; the repository supplies the API and builds the
 * header from the token. For each record the parsed field type picks which single answer slot of
 * AnswerData is filled, from the matching nullable value wrapper. Comment and photos are copied
 * through, and nested submissions are always empty.
 */
package unnamed

/**
 * Holds the repository and both ids, so the load can be handed around as a suspend function of the
 * token alone.
 */
internal class LoadCheckValuesLambda(private val repository: TemplateRepositoryImpl, private val checkId: String, private val resultId: String) : suspend (String) -> List<FieldData> {
    override suspend fun invoke(bearerToken: String): List<FieldData> {
        // Records keep the order the API returns them in; a missing wrapper for the parsed type
        // gives a null answer instead of an error.
        return repository.getTemplateApi().getCheckValuesForSync(TemplateRepositoryImpl.toBearerHeader(bearerToken), checkId, resultId).getValues().map { fieldRecord ->
            val fieldName = fieldRecord.getFieldValue().getName()
            val fieldType = FieldType.parse(fieldRecord.getFieldValue().getType())
            FieldData(fieldName, fieldType, when (val valueType = FieldType.parse(fieldRecord.getFieldValue().getType())) {
                FieldType.TEXT -> AnswerData(textAnswer = TextValue(value = fieldRecord.getFieldValue().getValue().getText()?.getValue(), entityId = fieldRecord.getFieldValue().getValue().getText()?.getEntityId()))
                FieldType.NUMERIC -> AnswerData(numberAnswer = fieldRecord.getFieldValue().getValue().getDouble()?.getValue())
                FieldType.INTEGER -> AnswerData(intAnswer = fieldRecord.getFieldValue().getValue().getInt()?.getValue())
                FieldType.BOOL -> AnswerData(boolAnswer = fieldRecord.getFieldValue().getValue().getBool()?.getValue())
                // A missing list becomes an empty ListValue, so list answers never hold a null
                // item list.
                FieldType.LIST -> AnswerData(answerListValue = ListValue(items = fieldRecord.getFieldValue().getValue().getList()?.getValue()?.map { checklistListAnswerRecord ->
                        ListItem(id = checklistListAnswerRecord.getId(), name = checklistListAnswerRecord.getName())
                    } ?: emptyList()))
                FieldType.FORMULA -> AnswerData(formulaResult = fieldRecord.getFieldValue().getValue().getFormula()?.getValue())
                FieldType.TIMER -> {
                    val value0 = fieldRecord.getFieldValue().getValue().getTimer()?.getCompletedDatetime()
                    val duration = fieldRecord.getFieldValue().getValue().getTimer()?.getDuration()
                    // The first unit that is not zero is taken; a missing unit counts as not zero.
                    val value1 = if (duration != null) {
                        if (duration.minutes != 0) duration.minutes
                        else if (duration.hours != 0) duration.hours
                        else if (duration.days != 0) duration.days
                        else if (duration.weeks != 0) duration.weeks
                        else if (duration.months != 0) duration.months
                        else null
                    } else null
                    val timerDuration = fieldRecord.getFieldValue().getValue().getTimer()?.getDuration()
                    // timeType checks the units in the same order as value1, so both name one
                    // unit; e.g. minutes 0 and hours 3 give duration "3" with HOURS, and all five
                    // at zero give null for both.
                    val timeType = if (timerDuration != null) {
                        if (timerDuration.minutes != 0) TimerTimeType.MINUTES
                        else if (timerDuration.hours != 0) TimerTimeType.HOURS
                        else if (timerDuration.days != 0) TimerTimeType.DAYS
                        else if (timerDuration.weeks != 0) TimerTimeType.WEEKS
                        else if (timerDuration.months != 0) TimerTimeType.MONTHS
                        else null
                    } else null
                    // The duration is stored as the chosen unit count in text form.
                    AnswerData(timerAnswer = TimerValue(completedDatetime = value0, duration = value1?.toString(), timeType = timeType, endDatetime = fieldRecord.getFieldValue().getValue().getTimer()?.getEndDatetime(), startDatetime = fieldRecord.getFieldValue().getValue().getTimer()?.getStartDatetime()))
                }
                FieldType.DATE_TIME -> AnswerData(dateTimeAnswer = fieldRecord.getFieldValue().getValue().getDateTime()?.getValue())
                // Photo answers keep only each photo's id.
                FieldType.PHOTO -> AnswerData(listAnswer = fieldRecord.getFieldValue().getValue().getPhoto()?.getValue()?.map { it.getId() })
                FieldType.LOCATION -> throw Exception()
                // A throw from either branch stops the whole map, so one such field fails the load
                // of every field.
                FieldType.UNKNOWN -> throw ChecklistException("Unknown checklist field type: $valueType", null)
            }, nestedSubmissions = emptyList(), comment = fieldRecord.getComment(), photos = fieldRecord.getPhotos())
        }
    }
}
