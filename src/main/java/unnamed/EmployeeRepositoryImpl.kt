/*
 * Serves the current user's employee positions from the local Room table behind the
 * logbook-structure DAO. A refresh fetches positions over the network, writes them for the
 * session's user id in one transaction and then re-reads them through getAllEmployees. Any failure
 * other than cancellation falls back to that same read, which returns an empty list when the
 * session or database step fails. So every non-cancelled refresh result is the stored list, never
 * the raw response.
 */
package unnamed

import io.sentry.SentryLevel
import kotlin.coroutines.cancellation.CancellationException
import io.sentry.android.core.z1
import ru.prilatia.quality.mobile.core.data.network.data.checklist.GetEmployeesResponse
import ru.prilatia.quality.mobile.core.data.room.QCheckDatabase

class EmployeeRepositoryImpl(
    database: QCheckDatabase,
    val tokenProvider: AuthRepository,
    val positions: EmployeesApi,
    val logger: CoroutineLogger
) : EmployeeRepository {
    /**
     * The DAO's db handle drives both the blocking query and the transactional write below.
     */
    val dao: LogbookStructureTmpDao = database.getLogbookStructureTmpDao()

    override suspend fun getAllEmployees(): List<EmployeeItem> {
        return try {
            val user = tokenProvider.currentSession()
            // A session without an id is handled as an auth failure, which the catch below turns
            // into an empty list.
            val userId = user.id ?: throw AuthException("Failed to get user id", null)

            // The query runs synchronously on the DAO's database, and its result is cast to
            // LogbookStructureTmp rows.
            val stored = queryBlocking(dao.db, true, false, EmployeeQueryBlock(userId, 12)) as List<LogbookStructureTmp>
            stored.map { employee ->
                EmployeeItem(employee.id, employee.title)
            }
        } catch (e: Throwable) {
            z1.d("getAllEmployees", "Can't get employees from database", e)
            emptyList()
        }
    }

    override suspend fun refreshEmployees(): List<EmployeeItem> {
        return try {
            // The fetch goes through the shared request runner together with the fresh-token
            // getter, and the result is cast to GetEmployeesResponse.
            val response = RequestRunner.DEFAULT.execute(
                tokenProvider::getFreshToken,
                EmployeeFetchTask(this, null, 4)
            ) as GetEmployeesResponse
            val user = tokenProvider.currentSession()
            val userId = user.id ?: throw AuthException("Failed to get user id", null)

            val entries = response.getEmployeePositions().map { EmployeeItem(it.getId(), it.getTitle()) }
            val entities = entries.map { LogbookStructureTmp(it.id, userId, it.title) }

            // The user's rows are saved in one transaction before the re-read, so the caller gets
            // exactly what was stored.
            writeInTransaction(EmployeeSaveBlock(dao, userId, entities, null, 2), dao.db)
            getAllEmployees()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            z1.d("refreshEmployees", "Refreshing employee positions failed", e)
            logger.log("Failed to refreshEmployees. Error: $e", SentryLevel.INFO)
            getAllEmployees()
        }
    }
}
