/*
 * Checks BaseViewModel's state and action streams through a small counter model. Its events
 * exercise both update helpers and the setting or clearing of the action. The first test shows
 * that every way of changing state emits to viewStates, in order. The second shows that
 * viewActions hands its current value to a late collector and that null clears it.
 */
package ru.prilatia.quality.mobile.core.ui.viewModel

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class BaseViewModelTest {

    private data class State(val count: Int = 0, val title: String = "")

    private sealed interface Event {
        data class Add(val by: Int) : Event
        data class Rename(val title: String) : Event
        data object Open : Event
        data object ActionInvoked : Event
    }

    /**
     * Add goes through updateViewState with a lambda over the old state, and Rename goes through
     * updateState with the state as receiver. Open sets viewAction from the current count, and
     * ActionInvoked clears it.
     */
    private class CounterViewModel : BaseViewModel<State, String, Event>(State()) {
        override fun obtainEvent(viewEvent: Event) {
            when (viewEvent) {
                is Event.Add -> updateViewState { it.copy(count = it.count + viewEvent.by) }
                is Event.Rename -> updateState { copy(title = viewEvent.title) }
                Event.Open -> viewAction = "open:${viewState.count}"
                Event.ActionInvoked -> viewAction = null
            }
        }
    }

    @Test
    fun everyStateFormReachesTheStateFlow() = runTest(UnconfinedTestDispatcher()) {
        val model = CounterViewModel()
        val seen = mutableListOf<State>()
        // UnconfinedTestDispatcher starts the collector at once, so it is subscribed before the
        // first event. take(5) ends it after the initial state plus four changes, which is what
        // lets join return.
        val job = launch { model.viewStates().take(5).toList(seen) }

        model.obtainEvent(Event.Add(2))
        model.obtainEvent(Event.Rename("a"))
        // Assigning the property and using the set/get methods are further ways to change the same
        // state, and each counts as one emission.
        model.viewState = model.viewState.copy(count = 10)
        model.setViewState(model.getViewState().copy(title = "b"))

        job.join()
        assertEquals(
            listOf(State(), State(2), State(2, "a"), State(10, "a"), State(10, "b")),
            seen
        )
        // viewStates exposes value, so it holds the latest state after the collector has stopped.
        assertEquals(State(10, "b"), model.viewStates().value)
    }

    @Test
    fun lastActionIsReplayedUntilTheScreenResetsIt() = runTest {
        val model = CounterViewModel()
        assertNull(model.viewAction)

        model.obtainEvent(Event.Add(3))
        // The action uses the count at the moment of Open: 3 after Add(3), giving "open:3".
        model.obtainEvent(Event.Open)
        // A screen that starts collecting after the action still gets it.
        assertEquals("open:3", model.viewActions().first())

        model.obtainEvent(Event.ActionInvoked)
        // Once the action is reported as handled, collectors read null.
        assertNull(model.viewActions().first())

        // The same action again after the reset is delivered again.
        model.obtainEvent(Event.Open)
        assertEquals("open:3", model.viewActions().first())
        // setViewAction and the viewAction property read and write the same value.
        model.setViewAction("other")
        assertEquals("other", model.viewAction)
    }
}
