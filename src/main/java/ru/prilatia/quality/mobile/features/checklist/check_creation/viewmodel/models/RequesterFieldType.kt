/*
 * Lists the fields of the check creation form, pairing each with the kind of value it holds and
 * with whether it stands apart from the data of other fields.
 */
package ru.prilatia.quality.mobile.features.checklist.check_creation.viewmodel.models

enum class RequesterFieldType(
    val type: FieldValueType,
    /** Признак, указывающий, что данное поле не зависит от данных других полей. */
    val isUnconditional: Boolean
) {
    CHECK_NAME(type = FieldValueType.TEXT, isUnconditional = true),
    TEMPLATE(type = FieldValueType.OPTION, isUnconditional = true),
    RESPONSIBLE_EMPLOYEES(type = FieldValueType.OPTION, isUnconditional = true),
    START_DATE(type = FieldValueType.INSTANT, isUnconditional = true),
    END_DATE(type = FieldValueType.INSTANT, isUnconditional = true),
    /**
     * TIME and NOTIFY_BY_TIME are the only entries with isUnconditional false, so they are the
     * fields that depend on other fields' data.
     */
    TIME(type = FieldValueType.TEXT, isUnconditional = false),
    NOTIFY_BY_TIME(type = FieldValueType.OPTION, isUnconditional = false),
    NOTIFY_EMPLOYEES(type = FieldValueType.OPTION, isUnconditional = true)
}
