/*
 * Runs one of five coroutine bodies, chosen by caseIndex, behind a single suspend function type.
 * The bodies are a camera-open race, building and posting a check-creation request, two concurrent
 * per-item loads for a PagingViewModel, and a concurrent sync for a LogbookViewModel2. Each
 * constructor stores its arguments in untyped slots, and each body casts them back. The
 * constructor and case index must therefore match the body that will run. Every case except case 1
 * is invoked with a CoroutineScope; case 1 is invoked with a String id.
 */
package unnamed

import android.util.Log
import io.sentry.android.core.SentryLogcatAdapter
import java.io.Serializable
import java.time.ZoneId
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import ru.prilatia.quality.mobile.core.data.network.data.checklist.check.request.PostCheckRequest
import ru.prilatia.quality.mobile.core.data.network.data.checklist.check.response.CreateCheckResultResponse

class ContinuationLambda : suspend (Any?) -> Any? {
    // Selects which of the merged coroutine bodies runs.
    val caseIndex: Byte
    /**
     * The meaning of each slot depends on caseIndex. For example, firstArg holds the
     * ChatRepository in case 0, the optional reminder pair in case 1 and the item collection in
     * cases 2 to 4.
     */
    val firstArg: Any?
    val secondArg: Any?
    val thirdArg: Any?
    var fourthArg: Any? = null
    var fifthArg: Any? = null
    var sixthArg: Serializable? = null
    var seventhArg: Any? = null

    /**
     * Always fixes caseIndex at 1 and fills all seven slots, which is what invokeCase1 reads back.
     */
    constructor (api: TemplateRepositoryImpl, company: String, checklistId: String, requestPeriods: ArrayList<*>, selectedWeekDays: List<*>,
                 reminderParams: SyncPair<*, *>?, period: ChecklistPeriod) {
        caseIndex = 1.toByte()
        fourthArg = api
        secondArg = company
        fifthArg = checklistId
        sixthArg = requestPeriods
        seventhArg = selectedWeekDays
        firstArg = reminderParams
        thirdArg = period
    }

    /**
     * The caller supplies the case index. If the argument types do not suit the case that b
     * selects, invoke fails with a ClassCastException.
     */
    constructor (value: Any?, second: Any?, obj0: Any?, b: Byte) {
        caseIndex = b
        firstArg = value
        secondArg = second
        thirdArg = obj0
    }

    /**
     * The view model goes into thirdArg and the string into secondArg, which matches how
     * invokeCase2 and invokeCase3 read them.
     */
    constructor (collection: Collection<*>, kz: PagingViewModel, obj1: String, b: Byte) {
        caseIndex = b
        firstArg = collection
        thirdArg = kz
        secondArg = obj1
    }

    /**
     * The cast of p1 follows the case, so passing a String to a scope case, or the reverse, throws
     * a ClassCastException.
     */
    override suspend fun invoke(p1: Any?): Any? {
        return when (caseIndex.toInt()) {
            0 -> invokeCase0(p1 as CoroutineScope)
            1 -> invokeCase1(p1 as String)
            2 -> invokeCase2(p1 as CoroutineScope)
            3 -> invokeCase3(p1 as CoroutineScope)
            else -> invokeDefault(p1 as CoroutineScope)
        }
    }

    private suspend fun invokeCase0(scope: CoroutineScope): Any? {
        val cameraId = secondArg as String
        val chatRepository = firstArg as ChatRepository
        val cardRepository = thirdArg as CardRepository
        // Each job is kept in a Ref.ObjectRef, and the select handlers receive that holder rather
        // than the job itself.
        val openRef = Ref.ObjectRef<Deferred<Any?>?>()
        openRef.element = scope.async(block = TaskLambda(chatRepository, cameraId, cardRepository, null, 13))
        val awaitRef = Ref.ObjectRef<Deferred<Any?>?>()
        awaitRef.element = scope.async(block = RepositoryLambda(cardRepository, null, 3))
        val timeoutRef = Ref.ObjectRef<Job?>()
        timeoutRef.element = scope.launch(block = TimerLambda(2, null))
        val monitorRef = Ref.ObjectRef<Job?>()
        monitorRef.element = scope.launch(block = WatchLambda(chatRepository, null, 1))
        try {
            var result: CameraOpenResult? = null
            // Races the running jobs until one of them yields an open result.
            while (true) {
                // A cancelled scope ends the loop with a failure result instead of selecting
                // again.
                if (!scope.isActive) {
                    return CameraOpenResult(null, OpenFailure(12))
                }
                // Only holders with a non-null element add a clause. A clause that yields null
                // sends the loop round for another select.
                result = select<Any?> {
                    openRef.element?.let { it.onAwait(AwaitHandlerLambda(openRef, cameraId, null, 0)) }
                    awaitRef.element?.let { it.onAwait(AwaitHandlerLambda(awaitRef, cameraId, null, 1)) }
                    timeoutRef.element?.let { it.onJoin(JoinHandlerLambda(timeoutRef, openRef, cardRepository, null, 0)) }
                    monitorRef.element?.let { it.onJoin(JobDoneLambda(monitorRef, null, 0)) }
                } as CameraOpenResult?
                if (result != null) {
                    break
                }
            }
            Log.i("CXCP", "Camera open completed: $result")
            // Once a result arrives, all four jobs are cancelled so that none outlives this call.
            openRef.element?.cancel()
            awaitRef.element?.cancel()
            timeoutRef.element?.cancel()
            monitorRef.element?.cancel()
            return result
        } catch (e: Throwable) {
            // Any throwable, including cancellation, is logged and then rethrown unchanged.
            SentryLogcatAdapter.e("CXCP", "Unexpected throwable during camera opening!", e)
            throw e
        }
    }

    private suspend fun invokeCase1(id: String): Any? {
        val repository = fourthArg as TemplateRepositoryImpl
        val api = repository.api
        // The request id comes from the invoke argument, passed through normalizeId.
        val requestId = TemplateRepositoryImpl.normalizeId(id)
        val company = secondArg as String
        val checklistId = fifthArg as String
        val requestPeriods = sixthArg as ArrayList<*>
        val selectedWeekDays = seventhArg as List<*>
        val reminderParams = firstArg as SyncPair<*, *>?
        val period = thirdArg as ChecklistPeriod
        val weekDays = period.weekDays
        val interval = period.interval
        // The type ordinal picks which one of the four positional Periodicity slots is filled: 0
        // for daily, 1 for weekly, 2 for monthly and 3 for none.
        val periodicity: PostCheckRequest.Periodicity = when (period.type.ordinal) {
            0 -> PostCheckRequest.Periodicity(null, PostCheckRequest.Periodicity.Daily(interval.toInt()), null, null)
            1 -> {
                val week: PostCheckRequest.Periodicity.Weekly.Interval.DaysOfWeek? = if (weekDays.isEmpty()) {
                    null
                } else {
                    // Day ordinals are shifted to start at 1, so ordinals 0 and 4 become 1 and 5.
                    // An empty day list is sent as null, not as an empty list.
                    PostCheckRequest.Periodicity.Weekly.Interval.DaysOfWeek(weekDays.map { day -> day.ordinal + 1 })
                }
                // The flag is either true or null and is never sent as false.
                val anyDay: Boolean? = if (period.weekDayMode == WeekdayMode.ANY_DAY_OF_WEEK) true else null
                val weeklyInterval = PostCheckRequest.Periodicity.Weekly.Interval(week, anyDay)
                val weekly = PostCheckRequest.Periodicity.Weekly(interval.toInt(), weeklyInterval)
                PostCheckRequest.Periodicity(null, null, weekly, null)
            }
            2 -> {
                val monthlyMode = period.monthlyMode
                val weekOption = period.weekOption
                val monthly = when (monthlyMode.ordinal) {
                    0 -> {
                        // Uses the day-of-month mode. For example, dayOfMonth 15 with interval 2
                        // gives DaysOfMonth(15, 2).
                        val month = PostCheckRequest.Periodicity.Monthly.Interval.DaysOfMonth(period.dayOfMonth.toInt(), interval.toInt())
                        PostCheckRequest.Periodicity.Monthly(PostCheckRequest.Periodicity.Monthly.Interval(month, null))
                    }
                    1 -> {
                        // Week and day ordinals are shifted to start at 1, so the first week
                        // option becomes week 1. The LAST option also sets the isLast flag.
                        val weekNumber = weekOption.ordinal + 1
                        val dayNumber = period.dayOfWeek.ordinal + 1
                        val isLast = weekOption == DayOfMonthOption.LAST
                        val month = PostCheckRequest.Periodicity.Monthly.Interval.DaysOfWeekOfMonth(weekNumber, dayNumber, interval.toInt(), isLast)
                        PostCheckRequest.Periodicity.Monthly(PostCheckRequest.Periodicity.Monthly.Interval(null, month))
                    }
                    // The third monthly mode sends an interval with both parts null.
                    2 -> PostCheckRequest.Periodicity.Monthly(PostCheckRequest.Periodicity.Monthly.Interval(null, null))
                    else -> throw NoWhenBranchMatchedException()
                }
                PostCheckRequest.Periodicity(null, null, null, monthly)
            }
            3 -> PostCheckRequest.Periodicity(
                PostCheckRequest.Periodicity.None(), null, null, null
            )
            else -> throw NoWhenBranchMatchedException()
        }
        val time = period.time
        // The deadline is sent as an Int, so a wider value is truncated by toInt.
        val deadlineRule = PostCheckRequest.DeadlineRule(period.deadline.toInt())
        // When no reminder pair is given, the request carries no notification rule.
        val notificationRule: PostCheckRequest.NotificationRule? = if (reminderParams != null) {
            val reminderValue = reminderParams.first as Int?
            val rule: PostCheckRequest.NotificationRule = when ((reminderParams.second as ReminderUnit).ordinal) {
                0 -> PostCheckRequest.NotificationRule(reminderValue, null, null, null, null)
                1 -> PostCheckRequest.NotificationRule(null, reminderValue, null, null, null)
                2 -> PostCheckRequest.NotificationRule(null, null, reminderValue, null, null)
                3 -> PostCheckRequest.NotificationRule(null, null, null, reminderValue, null)
                4 -> PostCheckRequest.NotificationRule(null, null, null, null, reminderValue)
                else -> throw NoWhenBranchMatchedException()
            }
            rule
        } else {
            null
        }
        // Dates are interpreted in UTC before formatting, and a missing date is sent as an empty
        // string.
        val start = period.startDate?.atZone(ZoneId.of("UTC"))?.format(DateUtils.dateTimeFormatter) ?: ""
        val end = period.endDate?.atZone(ZoneId.of("UTC"))?.format(DateUtils.dateTimeFormatter) ?: ""
        val request = PostCheckRequest(company, checklistId, periodicity, time, deadlineRule, requestPeriods, selectedWeekDays, notificationRule, start, end)
        // Suspends on the API call, and any failure propagates to the caller. Only the check id is
        // returned.
        val response: CreateCheckResultResponse = api.createCheck(requestId, request)
        return response.checkId
    }

    private suspend fun invokeCase2(scope: CoroutineScope): Any? {
        val items = firstArg as Collection<*>
        val viewModel = thirdArg as PagingViewModel
        val id = secondArg as String
        // The first map starts every async before any await happens, so the loads run
        // concurrently. The second map then awaits them in input order, and the output list keeps
        // that order.
        return items
            .map { item -> SyncPair(item as CheckItem, scope.async(block = ItemLoadLambda(viewModel, item, id, null, 12))) }
            .map { pair -> SyncPair(pair.first, pair.second.await()) }
    }

    private suspend fun invokeCase3(scope: CoroutineScope): Any? {
        val items = firstArg as ArrayList<*>
        val viewModel = thirdArg as PagingViewModel
        val id = secondArg as String
        // Each item becomes a map key with its own async. Equal items collapse to one key, so only
        // the last async started for that key is awaited.
        return items
            .associateWith { item -> scope.async(block = TaskLambda(viewModel, item as CheckItem, id, null, 20)) }
            .mapValues { entry -> entry.value.await() }
    }

    private suspend fun invokeDefault(scope: CoroutineScope): Any? {
        val items = firstArg as ArrayList<*>
        val viewModel = secondArg as LogbookViewModel2
        val options = thirdArg as SyncOptions
        // Loads run concurrently and are awaited in order. Items whose result is null are dropped,
        // and for equal SyncItems the later entry replaces the earlier one in the map.
        return items
            .map { item -> SyncPair(item as SyncItem, scope.async(block = ItemSyncLambda(viewModel, item, options, null, 16))) }
            .map { pair -> SyncPair(pair.first, pair.second.await()) }
            .filter { pair -> (pair.second as SyncPair<*, *>?) != null }
            .associateBy({ pair -> pair.first }, { pair -> pair.second as SyncPair<*, *> })
    }
}
