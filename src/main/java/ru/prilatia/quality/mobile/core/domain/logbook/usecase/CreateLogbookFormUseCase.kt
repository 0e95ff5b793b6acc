/*
 * Builds a blank, ready-to-edit logbook form from a logbook structure. Each field structure is
 * rebuilt as a new structure of the same kind, with the same common values and its kind-specific
 * extras. It is then wrapped in the matching FieldsEditForm variant, with validators picked by its
 * kind and required flag, no error ids and a blank starting value. The wrapped fields are sorted
 * by position and placed in a new LogbookEditForm together with the input structure. The injected
 * application context is used only to read the localized label of the extra list option.
 */
package ru.prilatia.quality.mobile.core.domain.logbook.usecase

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.common.fields.BooleanFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.DatetimeFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.DoubleFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.common.fields.FormulaFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.IntegerFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.ListFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.ListOptionStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.PhotoFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.SignatureData
import ru.prilatia.quality.mobile.core.domain.common.fields.SignatureFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.TextFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.TimerFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.validators.Validator
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookAdditions
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookEditForm
import ru.prilatia.quality.mobile.core.domain.logbook.models.edit.LogbookStructure
import ru.prilatia.quality.mobile.core.domain.timer.DurationTimeType

/**
 * Holds no state beyond the application context, so one instance can build any number of forms;
 * each call returns a new form and leaves its input unchanged.
 */
class CreateLogbookFormUseCase @Inject constructor(
    @ApplicationContext val context: Context,
) {

    /**
     * Called as a function, for example createLogbookForm(structure). The when below yields a
     * value, so the compiler forces it to cover every kind of field structure; a new kind needs a
     * new branch here.
     */
    operator fun invoke(
        logbookStructure: LogbookStructure,
    ): LogbookEditForm {
        // Produces one form field per input field, in input order, and then sorts the whole list
        // by position. sortedBy is stable, so equal positions keep their input order: fields A, B,
        // C at positions 3, 1, 1 come out as B, C, A.
        val fields = logbookStructure.fields.map { fieldStructure ->
            when (fieldStructure) {
                is TextFieldStructure -> {
                    // The seven common values are passed positionally, so their order must match
                    // the constructor's parameter order; every branch below repeats the same
                    // sequence.
                    val structure = TextFieldStructure(
                        fieldStructure.id,
                        fieldStructure.name,
                        fieldStructure.type,
                        fieldStructure.required,
                        fieldStructure.position,
                        fieldStructure.description,
                        fieldStructure.isDisabled,
                    )
                    // Every field built here starts with an empty errorResIds list, and the last
                    // argument is passed positionally as null.
                    FieldsEditForm.TextField(
                        structure = structure,
                        validators = if (fieldStructure.required) {
                            // Optional text fields get an empty validator list, so an empty answer
                            // passes validation.
                            listOf(Validator.NotEmptyValidator)
                        } else {
                            emptyList()
                        },
                        errorResIds = listOf(),
                        null,
                    )
                }
                is IntegerFieldStructure -> {
                    // Integer fields carry only the common values; the number rule lives in the
                    // validator list, not in the structure.
                    val structure = IntegerFieldStructure(
                        fieldStructure.id,
                        fieldStructure.name,
                        fieldStructure.type,
                        fieldStructure.required,
                        fieldStructure.position,
                        fieldStructure.description,
                        fieldStructure.isDisabled,
                    )
                    FieldsEditForm.IntegerField(
                        structure = structure,
                        validators = buildList {
                            // The integer format check is added for every integer field, required
                            // or not, and comes first; a required field ends up with
                            // [IntegerValidator, NotEmptyValidator].
                            add(Validator.IntegerValidator)
                            if (fieldStructure.required) {
                                add(Validator.NotEmptyValidator)
                            }
                        },
                        errorResIds = listOf(),
                        null,
                    )
                }
                is DoubleFieldStructure -> {
                    // decimalPlaces goes both into the structure and into the validator below, so
                    // the two always hold the same precision value.
                    val structure = DoubleFieldStructure(
                        fieldStructure.id,
                        fieldStructure.name,
                        fieldStructure.type,
                        fieldStructure.required,
                        fieldStructure.position,
                        fieldStructure.description,
                        fieldStructure.isDisabled,
                        decimalPlaces = fieldStructure.decimalPlaces,
                    )
                    FieldsEditForm.DoubleField(
                        structure = structure,
                        validators = buildList {
                            // As with integers, the decimal check is added for every double field.
                            // For decimalPlaces = 2 and required = true, the list is
                            // [DoubleValidator(2), NotEmptyValidator].
                            add(Validator.DoubleValidator(decimalPlaces = fieldStructure.decimalPlaces))
                            if (fieldStructure.required) {
                                add(Validator.NotEmptyValidator)
                            }
                        },
                        errorResIds = listOf(),
                        null,
                    )
                }
                is BooleanFieldStructure -> {
                    // Besides the common values, yes/no fields carry their trueTitle and
                    // falseTitle.
                    val structure = BooleanFieldStructure(
                        fieldStructure.id,
                        fieldStructure.name,
                        fieldStructure.type,
                        fieldStructure.required,
                        fieldStructure.position,
                        fieldStructure.description,
                        fieldStructure.isDisabled,
                        trueTitle = fieldStructure.trueTitle,
                        falseTitle = fieldStructure.falseTitle,
                    )
                    FieldsEditForm.BooleanField(
                        structure = structure,
                        validators = if (fieldStructure.required) {
                            // Only required yes/no fields get a validator; optional ones get none.
                            listOf(Validator.NotEmptyValidator)
                        } else {
                            emptyList()
                        },
                        errorResIds = listOf(),
                        null,
                    )
                }
                is PhotoFieldStructure -> {
                    // canUseGallery is the only kind-specific value carried over for photos.
                    val structure = PhotoFieldStructure(
                        fieldStructure.id,
                        fieldStructure.name,
                        fieldStructure.type,
                        fieldStructure.required,
                        fieldStructure.position,
                        fieldStructure.description,
                        fieldStructure.isDisabled,
                        canUseGallery = fieldStructure.canUseGallery,
                    )
                    // imageIdsMap starts as an empty map, where the other field types pass null as
                    // their last argument.
                    FieldsEditForm.PhotoField(
                        structure = structure,
                        validators = if (fieldStructure.required) {
                            listOf(Validator.NotEmptyValidator)
                        } else {
                            emptyList()
                        },
                        errorResIds = listOf(),
                        imageIdsMap = mapOf(),
                    )
                }
                is DatetimeFieldStructure -> {
                    // onlyDate is the only kind-specific value carried over for date-time fields.
                    val structure = DatetimeFieldStructure(
                        fieldStructure.id,
                        fieldStructure.name,
                        fieldStructure.type,
                        fieldStructure.required,
                        fieldStructure.position,
                        fieldStructure.description,
                        fieldStructure.isDisabled,
                        onlyDate = fieldStructure.onlyDate,
                    )
                    FieldsEditForm.DatetimeField(
                        structure = structure,
                        validators = if (fieldStructure.required) {
                            // Date-time fields follow the same rule as text: the empty check only
                            // when required.
                            listOf(Validator.NotEmptyValidator)
                        } else {
                            emptyList()
                        },
                        errorResIds = listOf(),
                        null,
                    )
                }
                is ListFieldStructure -> {
                    // sortedBy returns a new list in ascending sortOrder, so the input options
                    // keep their own order; var lets the extra option be appended below. For
                    // example, sortOrders 5, 2 become 2, 5.
                    var options = fieldStructure.options.sortedBy { it.sortOrder }
                    // An optional single choice gets a trailing "not selected" option
                    if (!fieldStructure.multiple && !fieldStructure.required) {
                        // The extra option is appended after sorting, so it always ends the list.
                        // Its sortOrder of Long.MAX_VALUE also keeps it last if the options are
                        // later sorted by sortOrder again, unless another option has that same
                        // value. Example: an optional single-choice list with sortOrders 5 and 2
                        // becomes [2, 5, not selected], while a required or multiple-choice list
                        // gets no extra option.
                        options = options.plus(
                            ListOptionStructure(
                                id = "-1",
                                name = context.resources.getString(R.string.logbook_edit_not_selected),
                                sortOrder = Long.MAX_VALUE,
                            )
                        )
                    }
                    // The rebuilt structure takes the sorted, possibly extended options list, not
                    // the input one.
                    val structure = ListFieldStructure(
                        fieldStructure.id,
                        fieldStructure.name,
                        fieldStructure.type,
                        fieldStructure.required,
                        fieldStructure.position,
                        fieldStructure.description,
                        fieldStructure.isDisabled,
                        multiple = fieldStructure.multiple,
                        options = options,
                    )
                    // The selection starts as an empty list rather than null.
                    FieldsEditForm.ListField(
                        structure = structure,
                        validators = if (fieldStructure.required) {
                            listOf(Validator.NotEmptyValidator)
                        } else {
                            // Optional lists have no validator at all.
                            emptyList()
                        },
                        errorResIds = listOf(),
                        value = listOf(),
                    )
                }
                is FormulaFieldStructure -> {
                    // The formulaData object is passed on as is, not rebuilt.
                    val structure = FormulaFieldStructure(
                        fieldStructure.id,
                        fieldStructure.name,
                        fieldStructure.type,
                        fieldStructure.required,
                        fieldStructure.position,
                        fieldStructure.description,
                        fieldStructure.isDisabled,
                        formulaData = fieldStructure.formulaData,
                    )
                    // Formula fields take no required validators, and value starts as
                    // null.
                    FieldsEditForm.FormulaField(
                        structure = structure,
                        value = null,
                        validators = listOf(),
                        errorResIds = listOf(),
                    )
                }
                is TimerFieldStructure -> {
                    // timerProperties is passed on as is; the per-entry timer state is set fresh
                    // on the form field below.
                    val structure = TimerFieldStructure(
                        fieldStructure.id,
                        fieldStructure.name,
                        fieldStructure.type,
                        fieldStructure.required,
                        fieldStructure.position,
                        fieldStructure.description,
                        fieldStructure.isDisabled,
                        timerProperties = fieldStructure.timerProperties,
                    )
                    // A new timer has no start, notify value, set flag, end or completion time, and
                    // its duration type defaults to minutes.
                    FieldsEditForm.TimerField(
                        structure = structure,
                        startDatetime = null,
                        notifyTimeValue = null,
                        timerTimeType = DurationTimeType.MINUTES,
                        isTimerSet = null,
                        endDatetime = null,
                        completionDatetime = null,
                        validators = if (fieldStructure.required) {
                            // Required timers get the empty check; optional ones get none.
                            listOf(Validator.NotEmptyValidator)
                        } else {
                            emptyList()
                        },
                        errorResIds = listOf(),
                    )
                }
                is SignatureFieldStructure -> {
                    // allowFillByAnyEmployee is the only kind-specific value carried over for
                    // signatures.
                    val structure = SignatureFieldStructure(
                        fieldStructure.id,
                        fieldStructure.name,
                        fieldStructure.type,
                        fieldStructure.required,
                        fieldStructure.position,
                        fieldStructure.description,
                        fieldStructure.isDisabled,
                        allowFillByAnyEmployee = fieldStructure.allowFillByAnyEmployee,
                    )
                    // Unlike the other types, the empty check is always attached, even when the
                    // field is optional. wishToSign starts as false only for an
                    // optional, enabled field. Required or disabled fields get null.
                    FieldsEditForm.SignatureField(
                        structure = structure,
                        validators = listOf(Validator.ComplexFieldEmptyValidator),
                        errorResIds = listOf(),
                        signatureData = SignatureData(
                            mobileImageId = null,
                            backendImageId = null,
                            firstName = null, lastName = null,
                            userId = null,
                            wishToSign = if (!fieldStructure.required && !fieldStructure.isDisabled) false else null,
                        ),
                    )
                }
            }
        }.sortedBy { it.structure.position }

        // The form keeps both the rebuilt, sorted fields and the original structure. id, title and
        // version come straight from that structure, and additions start from LogbookAdditions
        // defaults.
        return LogbookEditForm(
            id = logbookStructure.id,
            title = logbookStructure.title,
            version = logbookStructure.version,
            fields = fields,
            logbookStructure = logbookStructure,
            additions = LogbookAdditions()
        )
    }

}
