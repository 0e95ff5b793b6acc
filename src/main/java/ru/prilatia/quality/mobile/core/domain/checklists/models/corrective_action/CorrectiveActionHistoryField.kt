/*
 * Maps field-name strings in history changes to enum constants by exact, case-sensitive
 * comparison, with no fallback constant.
 */
package ru.prilatia.quality.mobile.core.domain.checklists.models.corrective_action

/**
 * Имя поля в [CorrectiveActionHistoryChange.field]. Раскрывается через `fromValue`
 * (null — неизвестное поле).
 */
enum class CorrectiveActionHistoryField(val value: String) {
    TITLE("title"),
    TEXT("text"),
    PRIORITY("priority"),
    COMMENT("comment"),
    DEADLINE("deadline"),
    COMPLETED_AT("completed_at"),
    REQUIRES_CONFIRMATION("requires_confirmation"),
    ALLOW_DELEGATION("allow_delegation"),
    REQUIRE_COMMENT("require_comment"),
    REQUIRE_ATTACHMENTS("require_attachments"),
    FORBID_GALLERY("forbid_gallery"),
    /**
     * Here the string differs from the constant name, so "responsible_employee_positions" resolves
     * to RESPONSIBLE_POSITIONS.
     */
    RESPONSIBLE_POSITIONS("responsible_employee_positions"),
    NOTIFICATION_POSITIONS("notification_employee_positions"),
    COMPLETED_BY("completed_by"),
    PHOTOS("photos")
    ;

    companion object {
        /**
         * Null input or a differently cased string such as "Title" matches nothing and yields
         * null.
         */
        fun fromValue(value: String?): CorrectiveActionHistoryField? =
            entries.firstOrNull { it.value == value }
    }
}
