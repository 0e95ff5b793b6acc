package ru.prilatia.quality.mobile.core.data.mappers.checklists

import javax.inject.Inject
import ru.prilatia.quality.mobile.core.data.room.checklist_templates.ChecklistTemplateEntity
import ru.prilatia.quality.mobile.core.domain.checklists.models.template.ChecklistTemplateModel

class ChecklistMapper @Inject constructor() {

    /**
     * Only the id and the name, which becomes the title, are carried into the model.
     */
    fun entityToChecklistTemplateModel(entity: ChecklistTemplateEntity) : ChecklistTemplateModel {
        return ChecklistTemplateModel(
            id = entity.id,
            title = entity.name
        )
    }
}
