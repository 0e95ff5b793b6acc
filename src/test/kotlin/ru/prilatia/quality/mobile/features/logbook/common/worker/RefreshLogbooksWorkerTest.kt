/*
 * Checks that RefreshLogbooksWorker runs the offline logbook sync only for a signed-in user, and
 * that it turns a sync exception into a retry result. Each case goes through runWorker, which
 * builds a new worker over proxy repositories that answer by method name alone. The logbook proxy
 * counts syncOfflineLogbooks calls, so each case compares the worker's Result together with how
 * often sync ran. Any repository method outside the answered ones stops the run with an
 * "unexpected" error.
 */
package ru.prilatia.quality.mobile.features.logbook.common.worker

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository
import ru.prilatia.quality.mobile.core.domain.logbook.repository.LogbookRepository
import ru.prilatia.quality.mobile.core.domain.logbook.usecase.RefreshLogbookStructuresUseCase

@RunWith(RobolectricTestRunner::class)
class RefreshLogbooksWorkerTest {

    /**
     * Builds a java.lang.reflect.Proxy for interface T in which every method returns answer(method
     * name) and ignores its arguments. T must be reified so that T::class.java is available. A
     * suspend method's value comes straight back as its result, since the proxy never suspends.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answer(method.name)
        } as T

    /**
     * Returns the worker's Result paired with the number of sync calls. syncFails makes each sync
     * call throw IOException instead of returning true.
     */
    private fun runWorker(signedIn: Boolean, syncFails: Boolean = false): Pair<ListenableWorker.Result, Int> {
        // The proxy lambda captures and increments this local, and it is read only after doWork
        // has finished.
        var syncCalls = 0
        // Only these three methods may be reached on the worker's path, including calls made
        // through RefreshLogbookStructuresUseCase.
        val logbookRepository = fake<LogbookRepository> { name ->
            when (name) {
                "getLogbookStructuresUpdateTimestamp" -> null
                "isOfflineSyncInProgress" -> false
                "syncOfflineLogbooks" -> {
                    syncCalls++
                    if (syncFails) throw java.io.IOException("offline") else true
                }
                else -> error("unexpected $name")
            }
        }
        // The user state is a one-element flow, so the worker sees a single signed-in value.
        val userRepository = fake<UserRepository> { name ->
            if (name == "listenIsUserAuthorized") flowOf(signedIn) else error("unexpected $name")
        }
        // Built by hand with empty input data and no tags. The remaining collaborators are proxies
        // that return null for every call.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            Executors.newSingleThreadExecutor(), Dispatchers.Unconfined, fake { null },
            object : WorkerFactory() {
                // Never asked for a worker, because the test constructs RefreshLogbooksWorker
                // directly below.
                override fun createWorker(c: Context, n: String, p: WorkerParameters) = null
            },
            fake { null }, fake { null },
        )
        val worker = RefreshLogbooksWorker(
            ApplicationProvider.getApplicationContext(), params,
            RefreshLogbookStructuresUseCase(logbookRepository), userRepository,
        )
        // doWork suspends, so runBlocking waits for its Result before syncCalls is paired with it.
        return runBlocking { worker.doWork() } to syncCalls
    }

    @Test
    fun refreshesOnlyForSignedInUserAndRetriesOnFailure() {
        // Signed in with a working sync: success, and sync ran exactly once.
        assertEquals(ListenableWorker.Result.success() to 1, runWorker(signedIn = true))
        // Signed out: success without a single sync call.
        assertEquals(ListenableWorker.Result.success() to 0, runWorker(signedIn = false))
        // The sync exception surfaces as retry, after one attempt.
        assertEquals(ListenableWorker.Result.retry() to 1, runWorker(signedIn = true, syncFails = true))
    }
}
