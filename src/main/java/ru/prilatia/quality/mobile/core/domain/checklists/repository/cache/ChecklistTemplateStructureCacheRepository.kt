/*
 * Declares a keyless cache contract for one ChecklistTemplateStructure, with calls to store,
 * delete, read and consume it; read and consume may return null.
 */
package ru.prilatia.quality.mobile.core.domain.checklists.repository.cache

import ru.prilatia.quality.mobile.core.domain.checklists.models.edit.ChecklistTemplateStructure

interface ChecklistTemplateStructureCacheRepository {

    fun cacheTemplateStructure(template: ChecklistTemplateStructure)

    fun deleteTemplateStructureCache()

    fun getTemplateStructureCache(): ChecklistTemplateStructure?

    fun consumeTemplateStructureCache(): ChecklistTemplateStructure?
}
