/*
 * Enumerates five kinds of corrective action setting; declaration order fixes each constant's
 * ordinal.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models

enum class CorrectiveActionSettingType {

    REQUIRES_CONFIRMATION,
    ALLOW_DELEGATION,
    REQUIRE_COMMENT,
    REQUIRE_ATTACHMENTS,
    FORBID_GALLERY,
}
