/*
 * Holds at most one checklist template structure in memory, with one instance per injector scope.
 * Callers can store it, read it without clearing it, clear it, or consume it. Consuming returns
 * the held value and empties the slot.
 */
package ru.prilatia.quality.mobile.core.data.repositories.checklists

import javax.inject.Inject
import javax.inject.Singleton
import ru.prilatia.quality.mobile.core.domain.checklists.models.edit.ChecklistTemplateStructure
import ru.prilatia.quality.mobile.core.domain.checklists.repository.cache.ChecklistTemplateStructureCacheRepository

@Singleton
class ChecklistTemplateStructureCacheRepositoryImpl @Inject constructor() :
    ChecklistTemplateStructureCacheRepository {

    /**
     * A second store replaces the previous template.
     */
    private var templateCache: ChecklistTemplateStructure? = null

    override fun cacheTemplateStructure(template: ChecklistTemplateStructure) {
        templateCache = template
    }

    override fun getTemplateStructureCache(): ChecklistTemplateStructure? {
        return templateCache
    }

    override fun deleteTemplateStructureCache() {
        templateCache = null
    }

    override fun consumeTemplateStructureCache(): ChecklistTemplateStructure? {
        // Returns null when nothing is cached, so a second consume in a row also yields null.
        val template = getTemplateStructureCache()
        deleteTemplateStructureCache()
        return template
    }
}
