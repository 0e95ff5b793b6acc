/*
 * Holds a button that switches between filled and outlined styles, plus two coroutine helpers for
 * suspending and completing work. awaitStarted suspends until the source reaches the started
 * state, keeping an observer registered only while it waits. suspendInvokeSafely starts a suspend
 * block on the caller's thread and settles its result through the observer's completion calls.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.suspendCancellableCoroutine

@Composable
fun ToggleSection(
    index: Int,
    expanded: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // An expanded section shows a filled accent button, and a collapsed one shows an outlined
    // button; both display the index as text.
    if (expanded) {
        Button(
            onClick = onClick,
            modifier = modifier,
            shape = RoundedCornerShape(8.dp),
            contentPadding = PaddingValues(horizontal = 8.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Accent, contentColor = OnAccent)
        ) {
            Text(text = index.toString())
        }
    } else {
        OutlinedToggleButton(
            onClick = onClick,
            modifier = modifier,
            shape = RoundedCornerShape(8.dp),
            colors = outlinedToggleColors(containerColor = NeutralSurface, contentColor = Accent)
        ) {
            Text(text = index.toString())
        }
    }
}

suspend fun SuspendFlowSource.awaitStarted() {
    // A source already at or past STARTED returns at once without adding an observer.
    if (state >= StreamEvent.STARTED) return
    var observer: StreamObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            val startedObserver = StartedStreamObserver(continuation)
            observer = startedObserver
            addObserver(startedObserver)
        }
    } finally {
        // The observer is removed whether the wait resumed normally or was cancelled.
        observer?.let { removeObserver(it) }
    }
}

// Runs the block without dispatching, completing the observer with its result; returns COROUTINE_SUSPENDED if it has to wait.
fun <R> suspendInvokeSafely(
    observer: ObserverWrapper,
    alwaysRethrow: Boolean,
    receiver: R,
    block: suspend R.() -> Any?
): Any? {
    val result =
        try {
            block.startCoroutineUninterceptedOrReturn(receiver, observer)
        } catch (e: DispatchFailure) {
            // The observer is completed with the unwrapped cause before it is rethrown, so it
            // never stays incomplete.
            val cause = e.dispatchCause
            observer.makeCompleting(FailedResult(cause, false))
            throw cause
        } catch (e: Throwable) {
            // Any other throwable becomes a FailedResult and goes through normal completion below.
            FailedResult(e, false)
        }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = observer.makeCompletingOnce(result)
    // Children still running means the final result arrives later, so the caller is told to
    // suspend.
    if (state === CompletionState.WAITING_CHILDREN) return COROUTINE_SUSPENDED
    observer.afterCompletionUndispatched()
    if (state is FailedResult) {
        if (!alwaysRethrow) {
            val cause = state.cause
            // A timeout owned by this observer is swallowed when rethrowing is optional, and the
            // block's own result is returned, or its own failure rethrown.
            if (cause is TimeoutSignal && cause.owner === observer) {
                if (result is FailedResult) throw result.cause
                return result
            }
        }
        throw state.cause
    }
    return CompletionState.unbox(state)
}
