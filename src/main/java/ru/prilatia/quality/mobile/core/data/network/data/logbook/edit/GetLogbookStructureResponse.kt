/*
 * Gson maps the server's logbook structure JSON into this response: identity and version, autofill
 * group, title, stage flags, permission types, and an ordered list of field definitions. Each
 * field carries its current value and a Properties block with optional settings for double, bool,
 * photo, datetime and list fields.
 */
package ru.prilatia.quality.mobile.core.data.network.data.logbook.edit

import com.google.gson.annotations.SerializedName

/**
 * Gson fills this class by reflection and skips its Kotlin constructor, so a key missing from the
 * JSON leaves a non-null property null at runtime.
 */
internal data class GetLogbookStructureResponse(
    @SerializedName("id") val id: String,
    @SerializedName("version") val version: Int,
    @SerializedName("autofill_group_id") val autofillGroupId: String?,
    @SerializedName("title") val title: String,
    @SerializedName("fields") val fields: List<LogbookField>,
    @SerializedName("with_stages") val hasStages: Boolean,
    @SerializedName("has_incomplete_stages") val hasIncompleteStages: Boolean,
    @SerializedName("can_fill_first_stage") val canFillFirstStage: Boolean,
    @SerializedName("permissions") val permissions: List<Permissions>,
) {
    data class LogbookField(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("type") val type: String,
        @SerializedName("required") val required: Boolean,
        @SerializedName("position") val position: Long,
        @SerializedName("description") val description:String?,
        @SerializedName("properties") val properties: Properties,
        @SerializedName("disabled") val isDisabled: Boolean,
        @SerializedName("value") val value: ValueResponse,
    )

    /**
     * Uses the same id, type and value keys as LogbookField, without name, position, properties or
     * flags.
     */
    data class LogbookFillField(
        @SerializedName("id") val id: String,
        @SerializedName("type") val type: String,
        @SerializedName("value") val value: ValueResponse,
    )

    data class Permissions(
        @SerializedName("type") val type: String
    )

    /**
     * Every parameter has a default, so Kotlin creates a no-arg constructor; Gson uses it, and
     * absent blocks stay null.
     */
    data class Properties(
        @SerializedName("double") val double: DoubleProperties? = null,
        @SerializedName("bool") val bool: BooleanProperties? = null,
        @SerializedName("photo") val photo: PhotoProperties? = null,
        @SerializedName("datetime") val datetime: DateTimeProperties? = null,
        @SerializedName("list") val list: ListProperties? = null,
    )

    data class DoubleProperties(
        @SerializedName("decimal_places") val decimalPlaces: Int
    )

    data class BooleanProperties(
        @SerializedName("title_true") val trueTitle: String,
        @SerializedName("title_false") val falseTitle: String
    )

    data class PhotoProperties(
        @SerializedName("can_use_gallery") val canUseGallery: Boolean
    )

    data class DateTimeProperties(
        @SerializedName("only_date") val onlyDate: Boolean
    )

    /**
     * The multiple flag sits beside the options, so each list field decides for itself whether it
     * allows more than one selection.
     */
    data class ListProperties(
        @SerializedName("options") val options: List<ListOptions>,
        @SerializedName("multiple") val multiple: Boolean,
    )

    data class ListOptions(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("sort_order") val sortOrder: Long,
    )
}
