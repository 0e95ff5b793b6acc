@file:JvmName("ChecklistRepositoryKt")

package ru.prilatia.quality.mobile.core.domain.checklists.repository

import ru.prilatia.quality.mobile.core.domain.tasks.models.TaskModuleType
import ru.prilatia.quality.mobile.core.domain.tasks.models.TaskModuleType.Companion.toValue

/**
 * Модули экрана проверок без [TaskModuleType.CORRECTIVE_ACTION]
 * */
val CHECKLIST_SCREEN_MODULES_WITHOUT_CORRECTIVE_ACTION = listOfNotNull(
    TaskModuleType.CHECKLIST.toValue(),
    TaskModuleType.CHECKLIST_STAGE.toValue()
)

/**
 * Модули экрана проверок, включая [TaskModuleType.CORRECTIVE_ACTION]
 * */
val CHECKLIST_SCREEN_MODULES = listOfNotNull(
    TaskModuleType.CHECKLIST.toValue(),
    TaskModuleType.CHECKLIST_STAGE.toValue(),
    TaskModuleType.CORRECTIVE_ACTION.toValue()
)
