package unnamed

/**
 * Coroutine: wait until the item is ready, then apply the current selection's
 * text through the edit manager and mark the update as done.
 */
internal suspend fun WorkItem.runStatusUpdate() {
    awaitReady()

    val nodes = currentSelection()
    // Every early return still marks the update done.
    if (nodes == null) {
        updateDone = true
        return
    }

    val resolvedText = nodes.first as String
    val authorId = nodes.second as PackedRange

    val mgr = editManager
    if (mgr == null) {
        updateDone = true
        return
    }

    val impl = mgr as EditManagerImpl
    // Empty text or a collapsed range skips the edit, but the update is still marked done.
    if (resolvedText.isNotEmpty() && !authorId.isCollapsed) {
        // Runs the edit on the manager's own coroutine context and waits for it.
        switchContext(
            impl.context,
            ContextEditBlock(impl, ApplyEditBlock(impl, resolvedText, authorId, null), null),
        )
    }

    updateDone = true
}
