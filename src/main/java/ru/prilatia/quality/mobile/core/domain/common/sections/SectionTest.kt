/*
 * Sealed pair of section markers that each wrap only a MainTaskSectionType.
 */
package ru.prilatia.quality.mobile.core.domain.common.sections

import ru.prilatia.quality.mobile.core.domain.tasks.models.MainTaskSectionType

sealed class SectionTest {
    /**
     * Inside SectionTest this name hides the top-level MainTaskSection; elsewhere it is
     * SectionTest.MainTaskSection.
     */
    data class MainTaskSection(
        val sectionType: MainTaskSectionType
    ) : SectionTest()

    data class ChecklistTaskSection(
        val sectionType: MainTaskSectionType
    ) : SectionTest()
}
