/*
 * For each formula field of a logbook structure or checklist template, finds the fields its value
 * finally depends on. Both public functions build a graph from field id to the field ids named by
 * its formula's function-call parameters. Non-formula fields get no edges. Each formula is then
 * resolved by a recursive walk with memoization and cycle guarding, and the result maps formula id
 * to its end field ids.
 */
package ru.prilatia.quality.mobile.core.data.mappers.formula

import ru.prilatia.quality.mobile.core.data.network.data.checklist.edit.response.GetChecklistTemplateResponse
import ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response.GetLogbookStructureResponse

const val FORMULA_TYPE = "formula"

/**
 * Example: formula A uses B and C, formula B uses D, and C and D are plain fields. A maps to [D,
 * C] and B maps to [D].
 */
fun getFormulasToEndFieldsForLogbook(fields: List<GetLogbookStructureResponse.LogbookField>): Map<String, List<String>> {
    // With duplicate field ids, associate keeps the last field.
    val formulaGraph = fields.associate { field ->
        field.id to if (field.type == FORMULA_TYPE) {
            field.properties.formula
                ?.functionCalls
                ?.values
                ?.mapNotNull { it.param?.fieldId }
                .orEmpty()
        } else {
            emptyList()
        }
    }

    return fields
        .filter { it.type == FORMULA_TYPE }
        .associate { field ->
            field.id to collectEndFields(formulaGraph, field.id).toList()
        }
}

/**
 * Same graph and walk as the logbook version, applied to checklist template fields.
 */
fun getFormulasToEndFieldsForChecklist(fields: List<GetChecklistTemplateResponse.Field>): Map<String, List<String>> {
    val formulaGraph = fields.associate { field ->
        field.id to if (field.type == FORMULA_TYPE) {
            field.properties.formula
                ?.functionCalls
                ?.values
                ?.mapNotNull { it.param?.fieldId }
                .orEmpty()
        } else {
            emptyList()
        }
    }

    return fields
        .filter { it.type == FORMULA_TYPE }
        .associate { field ->
            field.id to collectEndFields(formulaGraph, field.id).toList()
        }
}

/**
 * Walks the formula dependency graph from [start] and returns the fields it finally depends on.
 * Unknown fields and formulas without dependencies are end fields themselves; a cycle yields nothing.
 */
private fun collectEndFields(
    graph: Map<String, List<String>>,
    start: String,
    memo: MutableMap<String, Set<String>> = mutableMapOf(),
    visiting: MutableSet<String> = mutableSetOf(),
): Set<String> {
    // The memo and visiting set start empty for each top-level formula, so reuse only happens
    // within one walk.
    memo[start]?.let { return it }

    if (start !in graph) {
        return setOf(start)
    }

    // A field already on the current path marks a cycle and contributes nothing, so A to B to A
    // ends with B adding no fields for A.
    if (!visiting.add(start)) {
        return emptySet()
    }

    val dependencies = graph[start].orEmpty()
    // A formula that references no fields counts as its own end field.
    val result = if (dependencies.isEmpty()) {
        setOf(start)
    } else {
        dependencies
            .flatMap { dependency -> collectEndFields(graph, dependency, memo, visiting) }
            .toSet()
    }

    // Leaving the path here lets another branch reach this field without a false cycle, and the
    // memo then answers directly.
    visiting.remove(start)
    memo[start] = result
    return result
}
