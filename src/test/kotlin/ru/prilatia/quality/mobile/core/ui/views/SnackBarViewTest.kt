/*
 * Compose UI tests for SnackBarView's error texts and for relativeDeadlineText, run under
 * Robolectric. They use the shared rule chain, which registers the host activity before the
 * compose rule starts it.
 */
package ru.prilatia.quality.mobile.core.ui.views

import android.content.ActivityNotFoundException
import androidx.compose.runtime.mutableStateOf
import java.io.IOException
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.prilatia.quality.mobile.core.ui.composeRuleChain
import ru.prilatia.quality.mobile.core.domain.common.exceptions.NoInternetException
import ru.prilatia.quality.mobile.core.misc.relativeDeadlineText

@RunWith(RobolectricTestRunner::class)
class SnackBarViewTest {

    private val rules = composeRuleChain()

    @get:Rule
    val chain = rules.first

    private val compose = rules.second

    @Test
    fun errorsMapToTheirTextAndEachErrorShowsOnce() {
        val shown = mutableListOf<Pair<String, String?>>()
        val error = mutableStateOf<Throwable?>(NoInternetException(null))
        // recompose is read inside the content only so that changing it forces a recomposition
        // with the same error.
        val recompose = mutableStateOf(0)
        compose.setContent {
            recompose.value
            SnackBarView(error = error.value) { text, action ->
                shown += text to action
                true
            }
        }
        compose.waitForIdle()
        // This recomposes with the same NoInternetException. The expected list holds it once, so
        // an error that was already shown is not shown again.
        recompose.value++
        compose.waitForIdle()
        error.value = ActivityNotFoundException()
        compose.waitForIdle()
        // An IOException has no dedicated text and falls back to the generic message.
        error.value = IOException("disk")
        compose.waitForIdle()

        assertEquals(
            listOf(
                "No internet connection" to "OK",
                "No camera app to take a photo" to "OK",
                "Something went wrong" to "OK",
            ),
            shown
        )
    }

    @Test
    fun deadlineTextCountsDownThenTellsHowLongAgo() {
        val now = Instant.now()
        val texts = mutableListOf<String>()
        compose.setContent {
            // 26 hours ahead is shown as "1 day, 2 hours".
            texts += relativeDeadlineText(now.plus(26, ChronoUnit.HOURS), isOverdue = false)
            // 210 minutes in the past, that is 3.5 hours, is shown as "4 hours ago".
            texts += relativeDeadlineText(now.minus(210, ChronoUnit.MINUTES), isOverdue = true)
        }
        compose.waitForIdle()
        assertEquals("1 day, 2 hours", texts[0])
        assertEquals("4 hours ago", texts[1])
    }
}
