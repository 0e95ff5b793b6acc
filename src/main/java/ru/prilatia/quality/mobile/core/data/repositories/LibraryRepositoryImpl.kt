/*
 * Loads library documents from the backend and turns the responses into domain Document models
 * through DocumentsMapper. Each API call runs inside UnauthorizedRequestHandler.request, which is
 * given userRepository::getFreshToken; its block receives a token string that is sent with a
 * Bearer prefix. Failures from the list call reach the caller unchanged. The single-document call
 * logs each failure, reports it to analytics and turns an HTTP 500 into DocumentNotFound.
 */
package ru.prilatia.quality.mobile.core.data.repositories

import io.sentry.SentryLevel

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.HttpException

import ru.prilatia.quality.mobile.core.data.UnauthorizedRequestHandler
import ru.prilatia.quality.mobile.core.data.mappers.library.DocumentsMapper
import ru.prilatia.quality.mobile.core.data.network.api.DocumentsApi
import ru.prilatia.quality.mobile.core.domain.analytics.AnalyticsRepository
import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository
import ru.prilatia.quality.mobile.core.domain.library.LibraryRepository
import ru.prilatia.quality.mobile.core.domain.library.errors.DocumentNotFound
import ru.prilatia.quality.mobile.core.domain.library.models.Document
import ru.prilatia.quality.mobile.features.logging.logW

@Singleton
class LibraryRepositoryImpl @Inject constructor(
	private val documentsMapper: DocumentsMapper,
	private val documentsApi: DocumentsApi,
	private val userRepository: UserRepository,
	private val analyticsRepository: AnalyticsRepository,
) : LibraryRepository {

	/**
	 * Prefixes the token with the Bearer scheme, so abc becomes Bearer abc.
	 */
	private fun String.createBearerToken() = "Bearer $this"

	override suspend fun getDocumentList(): List<Document> {
		val response = UnauthorizedRequestHandler.request(userRepository::getFreshToken) {
			documentsApi.getDocuments(
				authToken = it.createBearerToken()
			)
		}

		return documentsMapper.mapToDocumentList(
			documentDtoList = response.documents
		)
	}

	/**
	 * Any failure, including one thrown while mapping, is caught, logged and reported before it is
	 * rethrown.
	 */
	override suspend fun getDocument(documentId: String): Document = runCatching {
		val backendDocument = UnauthorizedRequestHandler.request(userRepository::getFreshToken) {
			documentsApi.getDocumentById(
				authToken = it.createBearerToken(),
				documentId = documentId
			)
		}

		documentsMapper.mapToDocument(
			documentResponse = backendDocument
		)
	}.getOrElse { thr ->
		logW(TAG, "Failed to get document with id: $documentId", thr)
		analyticsRepository.sendReport(
			message = "Failed to getDocument. Error: $thr",
			sentryLevel = SentryLevel.ERROR
		)

		// The server answers 500 for an unknown document id
		when (thr) {
			is HttpException -> when {
				// Only status 500 is translated; other HTTP codes and non-HTTP errors reach the
				// plain rethrow below unchanged.
				thr.code() == 500 -> {
					val exception = DocumentNotFound(thr.message(), thr)

					throw exception
				}
			}
		}

		throw thr
	}

	companion object {
		private const val TAG = "LibraryRepositoryImpl"
	}
}
