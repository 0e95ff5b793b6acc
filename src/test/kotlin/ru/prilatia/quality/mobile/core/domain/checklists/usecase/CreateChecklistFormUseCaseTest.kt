/*
 * Checks that CreateChecklistFormUseCase turns a checklist template plus a saved check into a
 * staged edit form. It also checks that fillData reapplies saved values without overwriting the
 * field being typed in. The template lists stages, fields and list options out of position order
 * and includes a signature stage. It mixes text, formula and list fields, so one form can show
 * sorting, disabling, restored values, number formatting and the additions list.
 */
package ru.prilatia.quality.mobile.core.domain.checklists.usecase

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.prilatia.quality.mobile.core.domain.checklists.models.edit.CheckDataStructure
import ru.prilatia.quality.mobile.core.domain.checklists.models.edit.ChecklistTemplateStructure
import ru.prilatia.quality.mobile.core.domain.checklists.models.edit.StageType
import ru.prilatia.quality.mobile.core.domain.common.fields.ChecklistFormulaDataStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.ChecklistFormulaFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.ChecklistListFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.ChecklistListOptionStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.ChecklistTextFieldStructure
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldType
import ru.prilatia.quality.mobile.core.domain.common.fields.FieldsEditForm
import ru.prilatia.quality.mobile.core.domain.common.fields.SectionType

@RunWith(RobolectricTestRunner::class)
class CreateChecklistFormUseCaseTest {

    private val useCase = CreateChecklistFormUseCase(ApplicationProvider.getApplicationContext<Context>())

    /**
     * Builds a text field whose name equals its id, left enabled in the template (the seventh
     * argument is false). Only the position varies.
     */
    private fun text(id: String, position: Long) =
        ChecklistTextFieldStructure(id, id, FieldType.TEXT, true, position, "", false, null)

    /**
     * The formula is disabled in the template (true in the seventh argument) and works from field
     * a with 2 decimal places. That is why a saved 2.5 is shown as "2.50" and why it gets no
     * additions entry.
     */
    private val formula = ChecklistFormulaFieldStructure(
        "f", "f", FieldType.FORMULA, false, 3, "", true,
        ChecklistFormulaDataStructure(listOf("a"), null, 2),
    )
    /**
     * The options come as o2 (position 2) before o1 (position 1), so the test can see them
     * re-sorted ahead of the added "-1" option.
     */
    private val list = ChecklistListFieldStructure(
        "l", "l", FieldType.LIST, false, 4, "", false, false,
        listOf(ChecklistListOptionStructure("o2", "two", 2), ChecklistListOptionStructure("o1", "one", 1)), null,
    )

    /**
     * Stage s2 (position 2) comes before s1 (position 1), and partition p1 holds l(4), f(3), a(1).
     * All of them must be reordered by position.
     */
    private val template = ChecklistTemplateStructure(
        id = "t", name = "Template", templateId = "t", templateVersion = 3,
        stages = listOf(
            ChecklistTemplateStructure.StageStructure(
                "s2", StageType.SIGNATURE, 2, "Sign",
                listOf(ChecklistTemplateStructure.PartitionStructure("p2", "P2", 1, listOf(text("b", 1)), SectionType.STEP)),
            ),
            ChecklistTemplateStructure.StageStructure(
                "s1", StageType.RECORD, 1, "Record",
                listOf(ChecklistTemplateStructure.PartitionStructure("p1", "P1", 1, listOf(list, formula, text("a", 1)), SectionType.STEP)),
            ),
        ),
        partitions = emptyList(),
    )

    /**
     * Wraps a saved value for one field, with the remaining arguments null or empty.
     */
    private fun value(id: String, type: FieldType, value: CheckDataStructure.ChecklistValue) =
        CheckDataStructure.ChecklistField(id, type, value, null, "", emptyList())

    @Test
    fun buildsStagedFormAndRestoresSavedValues() {
        // The check has version 3 and current stage s1, which decides that s1's fields are
        // editable and s2's are not.
        val check = CheckDataStructure(
            "c", "Check", "t", 3,
            listOf(
                value("a", FieldType.TEXT, CheckDataStructure.ChecklistValue(text = CheckDataStructure.ChecklistValue.TextValue("saved", null))),
                value("f", FieldType.FORMULA, CheckDataStructure.ChecklistValue(formula = "2.5")),
            ),
            currentStageId = "s1",
        )
        val form = useCase(template, check)

        assertEquals("Template", form.title)
        assertEquals(3, form.version)
        assertTrue(form.partitions.isEmpty())
        // Stages are sorted by position; fields inside a partition too.
        assertEquals(listOf("s1", "s2"), form.stages.map { it.id })
        val p1 = form.stages[0].partitions.single()
        // Position order inside p1 is a(1), f(3), l(4).
        assertEquals(listOf("a", "f", "l"), p1.fields.map { it.structure.id })
        // Fields of the current stage are editable, a signature stage not in progress is read-only.
        assertEquals(false, p1.fields[0].structure.isDisabled)
        // The signature stage s2 is not the current stage, so its only field, b, comes out
        // disabled.
        assertEquals(true, form.stages[1].partitions.single().fields.single().structure.isDisabled)
        // Saved values come back; the formula result is formatted with its decimal places.
        assertEquals("saved", (p1.fields[0] as FieldsEditForm.TextField).value)
        assertEquals("2.50", (p1.fields[1] as FieldsEditForm.FormulaField).value)
        // An optional single-choice list gets the trailing "not selected" option.
        assertEquals(listOf("o1", "o2", "-1"), (p1.fields[2] as FieldsEditForm.ListField).structure.options.map { it.id })
        // The template-disabled formula gets no additions entry.
        assertEquals(setOf("l", "a", "b"), form.fieldsAdditions.map { it.parentFieldId }.toSet())

        // The focused field keeps what the user is typing.
        val typed = form.copy(stages = form.stages.map { s ->
            s.copy(partitions = s.partitions.map { p -> p.copy(fields = p.fields.map { if (it.structure.id == "a") it.update("typing") else it }) })
        })
        // The form passed in has a set to "typing", while the stored value is "saved". Naming a as
        // the focused field keeps "typing", so a refresh from stored data leaves input in progress
        // alone. The result exposes its fields as a flat list.
        val refreshed = useCase.fillData(typed, check.fields, currentFocusedFieldId = "a")
        assertEquals("typing", (refreshed.fields.first { it.structure.id == "a" } as FieldsEditForm.TextField).value)
    }
}
