/*
 * Fetches task counts and pages of tasks from TaskApi. Each call goes through
 * UnauthorizedRequestHandler.request, which gets a token from userRepository.getFreshToken and
 * passes it to a lambda that sends it as a bearer header. Task lists are turned into ItemModel by
 * MainTasksMapper using the organization time zone read from UserDataStore. Entries for which the
 * mapper returns null are dropped.
 */
package ru.prilatia.quality.mobile.core.data.repositories.tasks

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.first

import ru.prilatia.quality.mobile.core.data.UnauthorizedRequestHandler
import ru.prilatia.quality.mobile.core.data.datastore.UserDataStore
import ru.prilatia.quality.mobile.core.data.mappers.main_tasks.MainTasksMapper
import ru.prilatia.quality.mobile.core.data.network.api.TaskApi
import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository
import ru.prilatia.quality.mobile.core.domain.common.sections.ItemModel
import ru.prilatia.quality.mobile.core.domain.tasks.TaskRepository
import ru.prilatia.quality.mobile.core.domain.tasks.models.MainTaskSectionType
import ru.prilatia.quality.mobile.core.domain.tasks.models.MainTaskSectionType.Companion.toValue

@Singleton
class TaskRepositoryImpl @Inject constructor(
    private val userRepository: UserRepository,
    private val tasksApi: TaskApi,
    private val mainTasksMapper: MainTasksMapper,
    private val userDataStore: UserDataStore,
) : TaskRepository {

    companion object {
        private const val TAG = "TaskRepositoryImpl"
    }

    /**
     * Shared by every request lambda, so all three API calls send the token in the same header
     * format.
     */
    private fun createBearerToken(token: String) = "Bearer $token"

    /**
     * The result is only the total field of the count response for the given section.
     */
    override suspend fun getTasksCount(sectionType: MainTaskSectionType): Int {
        // function receives the token from getFreshToken as it. The request carries it as "Bearer
        // <token>", for example "Bearer abc".
        return UnauthorizedRequestHandler.request(
            getJwt = userRepository::getFreshToken,
            function = {
                tasksApi.getTasksCount(
                    authToken = createBearerToken(it),
                    mainTaskSectionType = sectionType.toValue(true),
                ).total
            },
        )
    }

    /**
     * Returns one page made of the mapped items and the server's nextCursor, which a caller can
     * pass back as cursor to get the next page. A null limit or cursor is forwarded to the API
     * unchanged.
     */
    override suspend fun getTasksBySection(
        sectionType: MainTaskSectionType,
        limit: Int?,
        cursor: String?,
    ): Pair<List<ItemModel>, String?> {
        // The profile is read once, before the request, so every run of function uses the same time
        // zone. first() suspends until the data store emits.
        val userProfile = userDataStore.userProfile.data.first()
        val timeZone = userProfile.organizationTimeZone
        return UnauthorizedRequestHandler.request(
            getJwt = userRepository::getFreshToken,
            function = {
                val allTasks = tasksApi.getTasks(
                    authToken = createBearerToken(it),
                    mainTaskSectionType = sectionType.toValue(true),
                    limit = limit,
                    cursor = cursor,
                )

                val tasks = allTasks.tasks.orEmpty()
                    .mapNotNull { taskData ->
                        mainTasksMapper.mapToItemModel(
                            section = sectionType,
                            organizationTimeZone = timeZone,
                            item = taskData,
                        )
                    }

                Pair(tasks, allTasks.nextCursor)
            },
        )
    }

    /**
     * Follows the same flow as getTasksBySection but without paging. The time zone is still read
     * once before the request, and every item is mapped under the TIMER section.
     */
    override suspend fun getTimerTasksShort(): List<ItemModel> {
        val userProfile = userDataStore.userProfile.data.first()
        val timeZone = userProfile.organizationTimeZone
        return UnauthorizedRequestHandler.request(
            getJwt = userRepository::getFreshToken,
            function = {
                tasksApi.getTimerTasksShort(createBearerToken(it))
                    .tasks
                    .orEmpty()
                    .mapNotNull { taskData ->
                        mainTasksMapper.mapToItemModel(
                            section = MainTaskSectionType.TIMER,
                            organizationTimeZone = timeZone,
                            item = taskData,
                        )
                    }
            },
        )
    }
}
