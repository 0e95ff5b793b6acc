/*
 * Names the form fields that validation can flag; the view state keeps them in a list.
 */
package ru.prilatia.quality.mobile.features.checklist.correctiveaction.create.viewmodel.models

enum class CorrectiveActionFieldType {

  CORRECTIVE_ACTION_NAME,

  DUE_DATE,

  RESPONSIBLE_EMPLOYEES,

  CORRECTIVE_ACTION_TEXT,

  NOTIFY_EMPLOYEES
}
