/*
 * Creates and drives an autofill screen whose state is an AutofillState held in `state` and
 * changed through compare-and-set loops or `updateState` transforms. `refreshStatuses` fetches
 * per-status counts and picks one of three paths. With no tasks it loads the template and creates
 * a record. With exactly one assigned or in-progress task it fetches that task's page and
 * navigates. Otherwise it rebuilds the item list. `handleIntent` toggles and taps items, which
 * start per-item page requests. It also emits navigation, editor, back and close effects, and
 * `loadTemplate` stores the fetched template in `resultHolder`.
 */
package unnamed

import java.time.Instant
import java.time.ZoneId

class AutofillTemplateViewModel(
    val service: CardRepository,
    val dataSource: TagRepository,
    val dispatcherProvider: PhotoRepository,
    val resultHolder: ResultHolder,
    savedStateHandle: SavedStateHandle
) : QrScanViewModel(
    AutofillState(
        items = AutofillItems(),
        isEmpty = false,
        isLoading = false,
        isReady = true,
        error = null,
        templateId = savedStateHandle.get<String>("templateId")
    )
) {
    /**
     * Both keys are read from saved state; `loadTemplate` and `handleStatus` use `templateId!!`,
     * so a missing value throws, becoming TEMPLATE_NOT_FOUND in `loadTemplate` but UNKNOWN_ERROR
     * via the catch in `refreshStatuses`.
     */
    val templateId: String? = savedStateHandle.get<String>("templateId")
    val autofillGroupId: String? = savedStateHandle.get<String>("autofillGroupId")

    init {
        CoroutineLauncher.launch(
            ScopeProvider.scope(this),
            AppDispatchers.main,
            null,
            SuspendTaskContinuation(this, null, 3.toByte()),
            2
        )
    }

    override fun handleIntent(intent: AutofillIntent) {
        when (intent) {
            is AutofillIntent.ItemSelected -> {
                val itemId = intent.id
                // Collapsing never starts a request; only expanding an item whose subItems are
                // still empty, with an id that maps to a status, triggers `startRequest`.
                val matchedItem = state.value.items.list.firstOrNull { it.id == itemId }
                if (matchedItem != null) {
                    val toggled = !matchedItem.expanded
                    sendAction(itemId, SetExpanded(1.toByte(), toggled))
                    if (toggled && matchedItem.subItems.isEmpty()) {
                        val status = ItemStatus.fromKey(itemId)
                        if (status != null) {
                            startRequest(status)
                        }
                    }
                }
            }
            is TaskOpened -> {
                val task = intent.task
                val taskId = task.id()
                val status = ItemStatus.fromKey(taskId) ?: return
                // Ordinals 0 and 2 navigate without a group, 1, 3 and 4 pass `autofillGroupId`, 5
                // is ignored silently, and any other ordinal is logged and ignored.
                val groupId = when (status.ordinal) {
                    0, 2 -> null
                    1, 3, 4 -> autofillGroupId
                    5 -> return
                    else -> { Logger2.logUnexpected(); return }
                }
                sendEffect(NavigateToTask(task.title(), groupId))
            }
            AutofillAction.Edit -> {
                sendEffect(OpenTemplateEditor(templateId))
            }
            AutofillAction.BackPressed -> {
                // Clears the template that `loadTemplate` stored, so a later reader of
                // `resultHolder` sees none after a plain back press.
                resultHolder.template = null
                sendEffect(BackAction(false))
            }
            is AutofillAction.Back -> {
                setError(null)
                sendEffect(BackAction(true))
            }
            AutofillAction.Close -> {
                sendEffect(null)
            }
            is TaskChanged -> {
                updateState(SetTaskTransform(intent.task, 0.toByte()))
            }
            is ItemTapped -> {
                val id = intent.id
                val matched = state.value.items.list.firstOrNull { it.id == id } ?: return
                val page = matched.page
                // Taps are ignored while the page is absent, still loading or Idle, so a second
                // tap during a load starts no duplicate coroutine.
                if (page == null || page.loading || page.state == PageStatus.Idle) {
                    return
                }
                val status = ItemStatus.fromKey(id) ?: return
                sendAction(id, SetPageState(17.toByte()))
                CoroutineLauncher.launch(
                    ScopeProvider.scope(this),
                    AppDispatchers.main,
                    null,
                    ChecklistCoroutine(this, status, page, id, null, 6.toByte()),
                    2
                )
            }
            else -> {
                Logger2.logUnexpected()
            }
        }
    }

    /**
     * Any failure, including a failed cast of the profile or record id, ends in
     * CREATE_CHECK_FAILED; a null template returns early because `loadTemplate` has already set
     * its own error.
     */
    suspend fun loadAutofillData() {
        try {
            val template = this.loadTemplate() ?: return
            val profile = dispatcherProvider.profileSource.profileFlow().first() as UserProfile2
            val positions = j21.c0(profile.positions)
            val positionIds = ArrayList<String>(CollectionSizes.sizeFor(positions, 10))
            for (position in positions) {
                positionIds.add(position.id())
            }
            val employees = (dataSource as EmployeeRepositoryImpl).refreshEmployees()
            val filteredIds = ArrayList<String>()
            for (employee in employees) {
                // Keeps only employees whose id also appears among the profile's position ids; an
                // employee with an id absent from that list is left out of the record.
                if (positionIds.contains(employee.id)) {
                    filteredIds.add(employee.id)
                }
            }
            val now = Instant.now()
            // Adding a day in the UTC zone is exactly 24 hours, e.g. 10:00Z today becomes 10:00Z
            // tomorrow, so the recurrence spans one day with no daylight-saving shift.
            val tomorrow = now.atZone(ZoneId.of("UTC")).plusDays(1L).toInstant()
            val tomorrowStr = DateUtils.formatInstant(true, tomorrow, false)
            val recurrence = RecurrenceValue(now, tomorrow, "Без повтора, до $tomorrowStr", 2040)
            val recordId = (service as TemplateRepositoryImpl).createRecord(
                template.templateId,
                template.templateName,
                filteredIds,
                EmptyLists.emptyList,
                recurrence,
                null
            ) as String
            this.sendEffect(NavigateToTask(recordId, autofillGroupId))
        } catch (e: Throwable) {
            setError(AutofillError.CREATE_CHECK_FAILED)
        }
    }

    suspend fun loadTemplate(): TemplateDetails? {
        try {
            // A successful fetch is also stored in `resultHolder.template`, which BackPressed
            // later clears.
            val details = (service as TemplateRepositoryImpl).fetchTemplateDetails(templateId!!, null, autofillGroupId) as TemplateDetails
            resultHolder.template = details
            return details
        } catch (e: Throwable) {
            setError(AutofillError.TEMPLATE_NOT_FOUND)
            return null
        }
    }

    /**
     * The item's page state is marked before the coroutine is launched, so the UI reflects the
     * pending request right away.
     */
    fun startRequest(status: ItemStatus) {
        val id = ItemStatus.keyOf(status)
        sendAction(id, SetPageState(18.toByte()))
        CoroutineLauncher.launch(
            ScopeProvider.scope(this),
            AppDispatchers.main,
            null,
            ActionSyncLambda(this, status, id, null, 10.toByte()),
            2
        )
    }

    /**
     * Looks up tasks for the sole status and this template; if one exists it navigates straight to
     * it, using the group id only for ASSIGNED, otherwise it falls back to the normal item list.
     */
    suspend fun handleStatus(status: ItemStatus?, counts: Map<ItemStatus, Int>) {
        val response = (service as TemplateRepositoryImpl).sendLogbookEntry(
            status, null, null, listOf(templateId!!), DefaultLists.items
        ) as ChecklistTaskPage
        val singleTask = response.items.firstOrNull()
        if (singleTask != null) {
            val groupId = if (status == ItemStatus.ASSIGNED) autofillGroupId else null
            this.sendEffect(NavigateToTask(singleTask.title(), groupId))
        } else {
            updateItems(counts)
        }
    }

    suspend fun updateItems(counts: Map<ItemStatus, Int>) {
        // Drops statuses with a zero or missing count, e.g. {ASSIGNED:2, DONE:0} yields one
        // ASSIGNED item with count 2, flagged single and only; no remaining items sets isEmpty.
        val baseItems = AutofillItems.defaultItems.filter { (counts[it.status] ?: 0) > 0 }
        val itemsWithCounts = baseItems.map { it.copy(count = counts[it.status] ?: 0) }
        
        val single = itemsWithCounts.size == 1
        val finalItems = itemsWithCounts.map { it.copy(isSingle = single, isOnly = single) }
        
        // Retries until no concurrent update replaced the state between read and write, so neither
        // write is lost.
        while (true) {
            val current = state.value
            val newState = current.copy(
                items = AutofillItems(finalItems),
                isEmpty = finalItems.isEmpty(),
                isReady = false
            )
            if (state.compareAndSet(current, newState)) break
        }
        
        // Items that start out expanded load their pages at once instead of waiting for a tap.
        for (item in finalItems) {
            if (item.expanded) {
                startRequest(item.status)
            }
        }
        
        CoroutineLauncher.runOn(
            AppDispatchers.main,
            SuspendTaskLambda2(this, null, 3.toByte())
        )
    }

    suspend fun refreshStatuses() {
        try {
            val counts = TimeProvider.runParallel(ParallelFetchCollector(this, null)) as Map<ItemStatus, Int>
            val totalCount = counts.values.sum()
            // For example, {ASSIGNED:1, DONE:0} has total 1 and yields ASSIGNED, while
            // {ASSIGNED:1, IN_PROGRESS:1} has total 2 and yields null, falling through to
            // `updateItems`.
            val singleStatus = counts.entries.filter { it.value == 1 }
            // Only a single task overall identifies one status.
            val soleStatus = if (totalCount == 1) {
                singleStatus.singleOrNull()?.key
            } else {
                null
            }
            when {
                totalCount == 0 -> {
                    this.loadAutofillData()
                }
                // A single task under any other status still shows the list rather than
                // navigating.
                soleStatus == ItemStatus.ASSIGNED || soleStatus == ItemStatus.IN_PROGRESS -> {
                    handleStatus(soleStatus, counts)
                }
                else -> {
                    updateItems(counts)
                }
            }
        } catch (e: Throwable) {
            // Network wrapper failures map to NO_INTERNET; every other throwable, including the
            // `templateId!!` failure in `handleStatus`, maps to UNKNOWN_ERROR.
            setError(if (e is IoWrapperException) AutofillError.NO_INTERNET else AutofillError.UNKNOWN_ERROR)
        }
    }

    /**
     * Wraps the transform so it applies only to the item with this id.
     */
    fun sendAction(id: String, transform: Transform) {
        updateState(ItemUpdateTransform(id, transform, 2.toByte()))
    }

    private fun setError(error: AutofillError?) {
        while (true) {
            val current = state.value
            val newState = current.copy(error = error)
            if (state.compareAndSet(current, newState)) return
        }
    }
}
