package unnamed

/**
 * Coroutine: sync a section change → jump to the section holding the first field.
 */
private suspend fun runItemSync(
    state: CheckListEditViewState,
    sectionA: SectionA,
    tsA: TsA,
    tsB: TsB,
    ui: () -> Unit,
) {
    val firstFieldName = state.firstFieldName
    // With partitions off or no first field, nothing is synced and ui is not called.
    if (!state.partitionsEnabled || firstFieldName == null) return

    SectionA.update(sectionA)

    val targetIndex = tsA.sections.indexOfFirst { section ->
        when (section) {
            is FieldSectionItem -> section.field.descriptor().name() == firstFieldName
            else -> false
        }
    }

    if (targetIndex >= 0) {
        try {
            try {
                tsB.animateScrollTo(targetIndex)
            } catch (e: Throwable) {
                // Falls back to the plain scroll when the animated one fails.
                TsB.scrollTo(tsB, targetIndex)
            }
        } finally {
            // ui runs after either scroll; a failing fallback scroll still propagates afterwards.
            ui()
        }
    }
}
