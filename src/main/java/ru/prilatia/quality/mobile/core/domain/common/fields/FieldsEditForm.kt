/*
 * Models an editable form as an id, title and version plus a list of immutable field values, each
 * one variant of the sealed Field hierarchy. Every variant changes only by returning a copy,
 * through update for raw input, setErrorFieldIds for validation results, or restoreState for a
 * saved snapshot, so callers must put the returned field back into their list. The state property
 * and restoreState form a round trip: state turns Instants into epoch milliseconds and trims some
 * strings, and restoreState converts them back. restoreState throws IllegalArgumentException when
 * it gets another variant's State.
 */
package ru.prilatia.quality.mobile.core.domain.common.fields

import androidx.annotation.StringRes
import java.time.Instant
import ru.prilatia.quality.mobile.core.domain.common.validators.Validator
import ru.prilatia.quality.mobile.core.domain.timer.DurationTimeType

/**
 * Properties are open vals, so subclasses may override them; the form only holds data and applies
 * no rules across fields.
 */
open class FieldsEditForm constructor(
    open val id: String,
    open val title: String,
    open val version: Int,
    open val fields: List<Field>,
) {

    /**
     * Each variant pairs its structure and validators with a typed current value and the error
     * resource ids last assigned to it; state gives a snapshot holding only the value part.
     */
    sealed class Field {
        abstract val structure: FieldStructure
        abstract val validators: List<Validator>
        abstract val errorResIds: List<Int>
        /**
         * Example: name "Comment", required and enabled gives "Comment*"; the same field with
         * isDisabled true gives "Comment", so disabled fields never show the required mark.
         */
        val displayName: String
            get() = "${structure.name}${if (structure.required && !structure.isDisabled) '*' else ""}"
        abstract val state: FieldState


        /**
         * Takes Any? so generic callers can pass raw input; each variant casts it to its own value
         * type, and only FormulaField reads isLoading.
         */
        abstract fun update(value: Any?, isLoading: Boolean = false): Field
        /**
         * Expects the State class nested in the same variant; any other FieldState subclass
         * throws.
         */
        @Throws(IllegalArgumentException::class)
        abstract fun restoreState(state: FieldState): Field

        /**
         * Replaces the whole error list rather than adding to it, so passing an empty list clears
         * the field's errors.
         */
        abstract fun setErrorFieldIds(errorResIds: List<Int>): Field
    }


    data class TextField(
        override val structure: TextFieldStructure,
        override val validators: List<Validator>,
        override val errorResIds: List<Int>,
        val value: String?,
    ): Field() {

        /**
         * Only the snapshot is trimmed, while value keeps what was typed: value "  ab " gives
         * State("ab").
         */
        override val state: State
            get() = State(value = value?.trim())

        /**
         * Non-String input, null included, sets value to null instead of failing.
         */
        override fun update(value: Any?, isLoading: Boolean): Field = copy(value = value as? String)

        override fun restoreState(state: FieldState): Field {
            if (state is State) {
                // Restoring goes through update, so a saved value comes back trimmed: " a "
                // becomes state "a" and then field value "a".
                return update(state.value)
            } else {
                throw IllegalArgumentException("Wrong state class: ${state::class.java} for form field ${TextField::class.java}")
            }
        }

        override fun setErrorFieldIds(errorResIds: List<Int>): TextField {
            return copy(errorResIds = errorResIds)
        }

        data class State (
            val value: String?,
        ): FieldState()
    }

    data class IntegerField(
        override val structure: IntegerFieldStructure,
        override val validators: List<Validator>,
        override val errorResIds: List<Int>,
        val value: String?,
    ): Field() {

        override val state: State
            get() = State(value = value)

        /**
         * Blank or non-String input becomes null, and other text is trimmed: " 42 " gives "42", "
         * " gives null; the value stays a String and is not parsed here.
         */
        override fun update(value: Any?, isLoading: Boolean): Field = (value as? String).let {
            copy(
                value = if (it.isNullOrBlank()) null else it.trim()
            )
        }

        /**
         * Typed overload with the same normalisation; restoreState's update(state.value) resolves
         * here because the argument is String?.
         */
        fun update(value: String?): IntegerField = value.let {
            copy(
                value = if (it.isNullOrBlank()) null else it.trim()
            )
        }

        override fun restoreState(state: FieldState): Field {
            if (state is State) {
                return update(state.value)
            } else {
                throw IllegalArgumentException("Wrong state class: ${state::class.java} for form field ${IntegerField::class.java}")
            }
        }

        override fun setErrorFieldIds(errorResIds: List<Int>): IntegerField {
            return copy(errorResIds = errorResIds)
        }

        data class State (
            val value: String?,
        ): FieldState()
    }

    data class DoubleField(
        override val structure: DoubleFieldStructure,
        override val validators: List<Validator>,
        override val errorResIds: List<Int>,
        val value: String?,
    ): Field() {

        override val state: State
            get() = State(value = value)

        /**
         * Same normalisation as IntegerField: " 3.5 " gives "3.5", blank gives null, and no number
         * parsing happens.
         */
        override fun update(value: Any?, isLoading: Boolean): Field = (value as? String).let {
            copy(
                value = if (it.isNullOrBlank()) null else it.trim()
            )
        }

        override fun restoreState(state: FieldState): Field {
            if (state is State) {
                return update(state.value)
            } else {
                throw IllegalArgumentException("Wrong state class: ${state::class.java} for form field ${DoubleField::class.java}")
            }
        }

        override fun setErrorFieldIds(errorResIds: List<Int>): DoubleField {
            return copy(errorResIds = errorResIds)
        }

        data class State (
            val value: String?,
        ): FieldState()
    }

    data class BooleanField(
        override val structure: BooleanFieldStructure,
        override val validators: List<Validator>,
        override val errorResIds: List<Int>,
        val value: Boolean?,
    ): Field() {

        override val state: State
            get() = State(value = value)

        /**
         * The value has three states: true, false or null; any non-Boolean input, null included,
         * gives null.
         */
        override fun update(value: Any?, isLoading: Boolean): Field = (value as? Boolean).let {
            copy(
                value = it
            )
        }

        override fun restoreState(state: FieldState): Field {
            if (state is State) {
                // Copies the saved value directly instead of calling update, with the same result.
                return copy(
                    value = state.value
                )
            } else {
                throw IllegalArgumentException("Wrong state class: ${state::class.java} for form field ${BooleanField::class.java}")
            }
        }

        override fun setErrorFieldIds(errorResIds: List<Int>): BooleanField {
            return copy(errorResIds = errorResIds)
        }

        data class State (
            val value: Boolean?,
        ): FieldState()
    }

    data class ListField(
        override val structure: ListFieldStructure,
        override val validators: List<Validator>,
        override val errorResIds: List<Int>,
        val value: List<ListOptionStructure>,
    ): Field() {

        override val state: State
            get() = State(value = value)

        /**
         * Drops elements that are not ListOptionStructure and sorts the rest by sortOrder;
         * sortedBy is stable, so options with equal sortOrder keep their input order. Input that
         * is not a List, null included, fails the cast with ClassCastException.
         */
        override fun update(value: Any?, isLoading: Boolean): Field = (value as List<*>).let {
            copy(
                value = it.filterIsInstance<ListOptionStructure>().sortedBy { option -> option.sortOrder }
            )
        }

        override fun restoreState(state: FieldState): Field {
            if (state is State) {
                // Going through update re-sorts the saved selection, so the restored order always
                // follows sortOrder.
                return update(state.value)
            } else {
                throw IllegalArgumentException("Wrong state class: ${state::class.java} for form field ${ListField::class.java}")
            }
        }

        override fun setErrorFieldIds(errorResIds: List<Int>): ListField {
            return copy(errorResIds = errorResIds)
        }

        data class State (
            val value: List<ListOptionStructure>,
        ): FieldState()
    }

    data class DatetimeField(
        override val structure: DatetimeFieldStructure,
        override val validators: List<Validator>,
        override val errorResIds: List<Int>,
        val value: Instant?,
    ): Field() {

        /**
         * Milliseconds are the only unit saved, so precision finer than a millisecond is lost on a
         * round trip.
         */
        override val state: State
            get() = State(value = value?.toEpochMilli())

        override fun update(value: Any?, isLoading: Boolean): Field = (value as? Instant).let {
            copy(
                value = it
            )
        }

        override fun restoreState(state: FieldState): Field {
            if (state is State) {
                // A null saved value stays null; otherwise the milliseconds become an Instant
                // again.
                return update(state.value?.let { Instant.ofEpochMilli(it) })
            } else {
                throw IllegalArgumentException("Wrong state class: ${state::class.java} for form field ${DatetimeField::class.java}")
            }
        }

        override fun setErrorFieldIds(errorResIds: List<Int>): DatetimeField {
            return copy(errorResIds = errorResIds)
        }

        data class State (
            val value: Long?,
        ): FieldState()
    }

    /**
     * isLoading has a default and sits between other parameters, so callers that skip it must pass
     * validators and errorResIds by name.
     */
    data class FormulaField(
        override val structure: FormulaFieldStructure,
        val value: String?,
        val isLoading: Boolean = false,
        override val validators: List<Validator>,
        override val errorResIds: List<Int>,
    ): Field() {

        override val state: State
            get() = State(value = value)

        /**
         * Unlike the text-like fields, a non-blank value is kept untrimmed; blank gives null.
         * isLoading comes from the argument, so restoreState, which uses the default, always
         * clears the loading flag.
         */
        override fun update(value: Any?, isLoading: Boolean): Field = (value as? String).let {
            copy(
                value = if (it.isNullOrBlank()) null else it,
                isLoading = isLoading
            )
        }

        override fun restoreState(state: FieldState): Field {
            if (state is State) {
                return update(state.value)
            } else {
                throw IllegalArgumentException("Wrong state class: ${state::class.java} for form field ${FormulaField::class.java}")
            }
        }

        override fun setErrorFieldIds(errorResIds: List<Int>): FormulaField {
            return copy(errorResIds = errorResIds)
        }

        data class State (
            val value: String?,
        ): FieldState()
    }

    /**
     * Holds the timer's start, end and completion times, notify value, duration type and set flag;
     * only startDatetime can change through update.
     */
    data class TimerField(
        override val structure: TimerFieldStructure,
        val startDatetime: Instant?,
        val notifyTimeValue: String?,
        val timerTimeType: DurationTimeType?,
        val isTimerSet: Boolean?,
        val endDatetime: Instant?,
        val completionDatetime: Instant?,
        override val validators: List<Validator>,
        override val errorResIds: List<Int>,
    ): Field() {

        /**
         * completionDatetime is saved under the name completedDatetime, and notifyTimeValue is
         * trimmed only in the snapshot.
         */
        override val state: State
            get() = State(
                startDatetime = startDatetime?.toEpochMilli(),
                notifyTimeValue = notifyTimeValue?.trim(),
                timerTimeType = timerTimeType,
                isTimerSet = isTimerSet,
                endDatetime = endDatetime?.toEpochMilli(),
                completedDatetime = completionDatetime?.toEpochMilli(),
            )

        /**
         * Changes only startDatetime; non-Instant input clears it and leaves the other timer
         * values as they are.
         */
        override fun update(value: Any?, isLoading: Boolean): Field = (value as? Instant).let {
            copy(
                startDatetime = it,
            )
        }

        /**
         * Replaces all six timer values at once from epoch milliseconds; isTimerSet defaults to
         * null, so a caller that omits it clears the flag.
         */
        fun updateWithNotifyData(
            startDatetime: Long?,
            endDatetime: Long?,
            completionDatetime: Long?,
            notifyTimeValue: String?,
            timerTimeType: DurationTimeType?,
            isTimerSet: Boolean? = null
        ): Field {
            return copy(
                startDatetime = startDatetime?.let { Instant.ofEpochMilli(it) },
                notifyTimeValue = notifyTimeValue,
                timerTimeType = timerTimeType,
                isTimerSet = isTimerSet,
                endDatetime = endDatetime?.let { Instant.ofEpochMilli(it) },
                completionDatetime = completionDatetime?.let { Instant.ofEpochMilli(it) },
            )
        }

        override fun restoreState(state: FieldState): Field {
            if (state is State) {
                // Maps completedDatetime back to completionDatetime; every saved value is
                // restored, isTimerSet included.
                return updateWithNotifyData(
                    startDatetime = state.startDatetime,
                    endDatetime = state.endDatetime,
                    completionDatetime = state.completedDatetime,
                    notifyTimeValue = state.notifyTimeValue,
                    timerTimeType = state.timerTimeType,
                    isTimerSet = state.isTimerSet
                )
            } else {
                throw IllegalArgumentException("Wrong state class: ${state::class.java} for form field ${TimerField::class.java}")
            }
        }

        override fun setErrorFieldIds(errorResIds: List<Int>): TimerField {
            return copy(errorResIds = errorResIds)
        }

        data class State (
            val startDatetime: Long?,
            val notifyTimeValue: String?,
            val timerTimeType: DurationTimeType?,
            val isTimerSet: Boolean?,
            val endDatetime: Long?,
            val completedDatetime: Long?,
        ): FieldState()
    }

    data class PhotoField(
        override val structure: PhotoFieldStructure,
        override val validators: List<Validator>,
        override val errorResIds: List<Int>,
        val imageIdsMap: Map<String, String>,
    ): Field() {

        override val state: State
            get() = State(imageIdsMap = imageIdsMap)

        /**
         * Expects a Map from String to String; other input fails the cast, and the new map
         * replaces the old one entirely.
         */
        override fun update(value: Any?, isLoading: Boolean): Field = (value as Map<String, String>).let {
                copy(
                    imageIdsMap = value
                )

        }

        override fun restoreState(state: FieldState): Field {
            if (state is State) {
                // Restores by handing the saved map back to update.
                return update(state.imageIdsMap)
            } else {
                throw IllegalArgumentException("Wrong state class: ${state::class.java} for form field ${PhotoField::class.java}")
            }
        }

        override fun setErrorFieldIds(errorResIds: List<Int>): PhotoField {
            return copy(errorResIds = errorResIds)
        }

        data class State (
            val imageIdsMap: Map<String, String>,
        ): FieldState()
    }

    data class SignatureField(
        override val structure: SignatureFieldStructure,
        override val validators: List<Validator>,
        override val errorResIds: List<Int>,
        val signatureData: SignatureData,
    ): Field() {

        override val state: State
            get() = State(signatureData = signatureData)

        /**
         * Replaces all the signature data with the given SignatureData; other input fails the
         * cast.
         */
        override fun update(value: Any?, isLoading: Boolean): Field = (value as SignatureData).let {
            copy(
                signatureData = value
            )
        }

        // Validation is skipped only when the user explicitly declined to sign
        fun validate(): List<Int?> = signatureData.wishToSign.let {
            // Only an explicit false skips validation: a wishToSign of true or null both run the
            // validators.
            if (signatureData.wishToSign != false) {
                // Each validator gets the same three values, mobile image id, first name and last
                // name, as one list; the results are joined in validator order and may contain
                // nulls.
                validators.flatMap { it.validate(listOf(signatureData.mobileImageId, signatureData.firstName, signatureData.lastName))  }
            } else emptyList()
        }

        override fun restoreState(state: FieldState): Field {
            if (state is State) {
                // Restores by passing the saved SignatureData through update.
                return update(state.signatureData)
            } else {
                throw IllegalArgumentException("Wrong state class: ${state::class.java} for form field ${SignatureField::class.java}")
            }
        }

        override fun setErrorFieldIds(errorResIds: List<Int>): SignatureField {
            return copy(errorResIds = errorResIds)
        }

        /**
         * signatureData is nullable here, unlike the field's own property.
         */
        data class State (
            val signatureData: SignatureData?,
        ): FieldState()
    }
}
