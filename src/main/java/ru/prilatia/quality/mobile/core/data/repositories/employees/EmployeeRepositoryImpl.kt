/*
 * Supplies the current user's employee positions from the Room database and refreshes them from
 * the network API. refreshEmployees fetches positions with a Bearer token, maps them first to
 * models and then to entities tagged with the user id, and passes them to the DAO. It then returns
 * whatever getAllEmployees reads back. Failures are logged rather than thrown, so callers get the
 * stored rows or an empty list.
 */
package ru.prilatia.quality.mobile.core.data.repositories.employees

import io.sentry.SentryLevel
import io.sentry.android.core.SentryLogcatAdapter

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException

import ru.prilatia.quality.mobile.core.data.UnauthorizedRequestHandler
import ru.prilatia.quality.mobile.core.data.network.api.EmployeeApi
import ru.prilatia.quality.mobile.core.data.room.QCheckDatabase
import ru.prilatia.quality.mobile.core.data.room.employees.EmployeeEntity
import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsRepository
import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository
import ru.prilatia.quality.mobile.core.domain.employees.EmployeeRepository
import ru.prilatia.quality.mobile.core.domain.employees.models.EmployeeModel
import ru.prilatia.quality.mobile.core.domain.logbook.errors.UserUnauthorized

@Singleton
class EmployeeRepositoryImpl @Inject constructor(
    qCheckDatabase: QCheckDatabase,
    private val userRepository: UserRepository,
    private val employeeApi: EmployeeApi,
    private val analyticsRepository: AnalyticsRepository
) : EmployeeRepository {

    private val employeeDao = qCheckDatabase.employeeDao

    private fun createBearerToken(token: String) = "Bearer $token"

    override suspend fun getAllEmployees(): List<EmployeeModel> {
        return runCatching {
            // A JWT without a user id raises UserUnauthorized, which getOrElse below turns into an
            // empty list like any other failure.
            val userId = userRepository.getJwt().userId
                ?: throw UserUnauthorized("Failed to get user id")

            employeeDao.getEmployees(userId = userId).map {
                EmployeeModel(
                    id = it.id,
                    role = it.role
                )
            }
        }.getOrElse { exception ->
            SentryLogcatAdapter.e("getAllEmployees", "Can't get employees from database", exception)
            emptyList()
        }
    }

    override suspend fun refreshEmployees(): List<EmployeeModel> {
        runCatching {
            // The handler is given the token supplier and a request that sends the fresh token
            // with the Bearer prefix.
            val response = UnauthorizedRequestHandler.request(
                userRepository::getFreshToken
            ) { freshToken ->
                employeeApi.getEmployees(
                    authToken = createBearerToken(freshToken)
                )
            }

            val userId = userRepository.getJwt().userId
                ?: throw UserUnauthorized("Failed to get user id")

            val employees = response.employeePositions.map {
                EmployeeModel(
                    id = it.id,
                    role = it.title,
                )
            }

            // Each entity carries the same user id that getAllEmployees later passes to the DAO
            // when reading.
            employeeDao.refreshEmployees(
                userId,
                employees.map {
                    EmployeeEntity(
                        id = it.id,
                        role = it.role,
                        userId = userId
                    )
                }
            )
        }.onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
            SentryLogcatAdapter.e(
                "refreshEmployees",
                "Refreshing employee positions failed",
                throwable
            )

            // A failed refresh is sent as an INFO-level report, in addition to the Logcat error.
            analyticsRepository.sendReport(
                message = "Failed to refreshEmployees. Error: $throwable",
                sentryLevel = SentryLevel.INFO
            )
        }

        // Runs after both success and a logged failure, so the result always comes from the
        // database rather than from the response.
        return getAllEmployees()
    }
}
