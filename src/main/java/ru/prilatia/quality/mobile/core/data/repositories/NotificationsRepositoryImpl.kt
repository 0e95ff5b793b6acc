/*
 * Keeps a Room cache of the current user's notifications in step with the notifications API. Reads
 * are DAO flows filtered by the user id taken from the stored JWT. Mark-all-read and delete call
 * the server first, using a fresh bearer token through UnauthorizedRequestHandler, and only then
 * apply the same change to the local tables. Paging methods fetch pages of PAGE items keyed by a
 * last id, upsert them, and then count what is cached. A shared flow with no replay carries
 * push-triggered update signals to whoever is collecting.
 */
package ru.prilatia.quality.mobile.core.data.repositories

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import ru.prilatia.quality.mobile.core.Constants
import ru.prilatia.quality.mobile.core.data.UnauthorizedRequestHandler
import ru.prilatia.quality.mobile.core.data.mappers.notifications.NotificationsMapper
import ru.prilatia.quality.mobile.core.data.network.api.NotificationsApi
import ru.prilatia.quality.mobile.core.data.network.data.notifications.DeleteNotificationsRequest
import ru.prilatia.quality.mobile.core.data.network.data.notifications.GetNotificationsResponse
import ru.prilatia.quality.mobile.core.data.room.QCheckDatabase
import ru.prilatia.quality.mobile.core.data.room.notifications.NotificationsDao
import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository
import ru.prilatia.quality.mobile.core.domain.logbook.errors.UserUnauthorized
import ru.prilatia.quality.mobile.core.domain.notifications.NotificationsRepository
import ru.prilatia.quality.mobile.core.domain.notifications.models.NotificationModel

@Singleton
class NotificationsRepositoryImpl @Inject constructor(
    qCheckDatabase: QCheckDatabase,
    private val userRepository: UserRepository,
    private val notificationsApi: NotificationsApi,
    private val notificationsMapper: NotificationsMapper,
) : NotificationsRepository {

    private val notificationsDao = qCheckDatabase.notificationDao

    private fun createBearerToken(jwt: String): String = "Bearer $jwt"

    /**
     * With no replay, a signal emitted while nothing collects is lost. The single extra buffer
     * slot lets emit return without waiting on a collector that is still handling the previous
     * signal.
     */
    private val _pushNotifications = MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1)

    /**
     * The user id is read when the flow is collected, not when this is called, so a missing id
     * reaches the collector as UserUnauthorized. flowOn moves that lookup and the mapping onto the
     * IO dispatcher.
     */
    override fun listenNotificationList(): Flow<List<NotificationModel>> = flow {
        val userId = userRepository.getJwt().userId
            ?: throw UserUnauthorized("Failed to get user id")

        emitAll(
            notificationsDao.listenNotifications(userId).map(
                notificationsMapper::mapToNotificationModelList
            )
        )
    }.flowOn(Dispatchers.IO)

    /**
     * Changes only the local row; no server request is made.
     */
    override suspend fun setNotificationCompleted(notificationId: String) {
        notificationsDao.setNotificationCompleted(notificationId)
    }

    override suspend fun setNotificationsRead() {
        val userId = requireUserId()

        // The local rows are marked read only after this server call returns.
        UnauthorizedRequestHandler.request(userRepository::getFreshToken) { jwt ->
            notificationsApi.markAllNotificationsRead(createBearerToken(jwt))
        }

        notificationsDao.markAllRead(userId)
    }

    override suspend fun deleteNotifications(notificationIdList: List<String>) {
        UnauthorizedRequestHandler.request(userRepository::getFreshToken) { jwt ->
            notificationsApi.deleteNotifications(
                authToken = createBearerToken(jwt),
                deleteNotificationsRequest = DeleteNotificationsRequest(notificationIdList)
            )
        }

        notificationsDao.deleteNotifications(notificationIdList)
    }

    /**
     * This flow has no flowOn, so the JWT lookup runs in the collector's context.
     */
    override fun listenUnreadNotificationCount(): Flow<Int> = flow {
        val userId = userRepository.getJwt().userId
            ?: throw UserUnauthorized("Failed to get user id")

        emitAll(notificationsDao.listenUnreadNotificationCount(userId))
    }

    /**
     * Reads the unread count from the server and ignores the cache.
     */
    override suspend fun getNotificationsCount(): Int {
        return UnauthorizedRequestHandler.request(userRepository::getFreshToken) { jwt ->
            notificationsApi.getUnreadNotificationsCount(
                authToken = createBearerToken(jwt),
                isRead = false
            ).run { unreadNotificationsCount }
        }
    }

    override suspend fun pushMessageTriggerUpdate() {
        _pushNotifications.emit(Unit)
    }

    override suspend fun listenNotificationsPush(): Flow<Unit> {
        return _pushNotifications
    }

    /**
     * The result is the size of the cached first page, not the number of items the server sent.
     */
    override suspend fun refreshFirstPageNotifications(): Int {
        val userId = requireUserId()

        // On any failure the cached first page is returned instead
        return try {
            val response = fetchPageFromNetwork(lastId = null)
            upsertNetworkPage(response, userId)
            pageFirstModels(userId).size
        } catch (e: Throwable) {
            pageFirstModels(userId).size
        }
    }

    override suspend fun refreshNextPageNotifications(currentLastId: String): Int {
        val userId = requireUserId()

        if (currentLastId == null) return pageFirstModels(userId).size

        // A full cached page after the anchor avoids the request. For example, with PAGE 20, 20
        // cached rows return 20 at once, while 7 cached rows lead to a fetch.
        val fromCache = pageAfterModels(userId, currentLastId)
        if (fromCache.size >= PAGE) return fromCache.size

        val response = fetchPageFromNetwork(lastId = currentLastId)
        upsertNetworkPage(response, userId)

        pageAfterModels(userId, currentLastId)

        // Reports the size of the server page, which can differ from the number of rows now cached
        // after the anchor.
        return response.notifications.size
    }

    /**
     * Throws UserUnauthorized when the JWT carries no user id.
     */
    private suspend fun requireUserId(): String = userRepository.getJwt().userId
        ?: throw UserUnauthorized("Failed to get user id")

    private suspend fun pageFirstModels(userId: String): List<NotificationModel> =
        notificationsDao.pageFirst(userId, PAGE).map(notificationsMapper::mapToNotificationModel)

    private suspend fun pageAfterModels(
        userId: String,
        currentLastId: String,
    ): List<NotificationModel> {
        // The page is positioned by the anchor's createdAt together with its id. If the anchor is
        // not cached, nothing can be positioned and an empty list is returned.
        val opCreatedAt = notificationsDao.createdAtOf(currentLastId) ?: return emptyList()

        return notificationsDao.pageAfter(userId, opCreatedAt, currentLastId, PAGE)
            .map(notificationsMapper::mapToNotificationModel)
    }

    /**
     * A null lastId requests the first page, and a non-null one requests the page after it.
     */
    private suspend fun fetchPageFromNetwork(lastId: String?): GetNotificationsResponse =
        UnauthorizedRequestHandler.request(userRepository::getFreshToken) { jwt ->
            notificationsApi.getNotifications(
                authToken = createBearerToken(jwt),
                notificationLastId = lastId,
                limit = PAGE,
            )
        }

    private suspend fun upsertNetworkPage(
        response: GetNotificationsResponse,
        userId: String,
    ) {
        val entities = notificationsMapper.mapDtoToNotificationEntityList(
            response,
            userId
        )

        // An empty page leaves the table untouched and skips the DAO call.
        if (entities.isNotEmpty()) {
            notificationsDao.insertAll(entities)
        }
    }

    /**
     * The getter reads the constant again on every access.
     */
    private val PAGE: Int get() = Constants.PAGINATION_LIMIT
}
