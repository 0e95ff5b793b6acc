/*
 * Loads library documents from DocumentApi and reduces each response record to a DocumentItem of
 * id, title and url. Each request goes through FlowCollectorOwner.withFreshToken, with the auth
 * repository's getFreshToken as its first argument.
 */
package unnamed

import io.sentry.SentryLevel
import ru.prilatia.quality.mobile.core.data.network.data.library.GetDocumentByIdResponse
import ru.prilatia.quality.mobile.core.data.network.data.library.GetDocumentsResponse

class DocumentRepository(
    module: DocumentModule,
    private val api: DocumentApi,
    private val tokenProvider: AuthRepository,
    private val logger: AppLogger
) : DocumentSource {

    @Throws(DocumentException::class)
    suspend fun getDocument(id: String): DocumentItem = try {
        // The lambda ignores its token argument. The result is cast to the response type inside
        // the try, so a mismatch is logged and rethrown like any other failure.
        val response = FlowCollectorOwner.withFreshToken(
            tokenProvider::getFreshToken,
            { _: String? -> api.getDocument(id) }
        ) as GetDocumentByIdResponse

        val raw = response.document

        DocumentItem(
            raw.id,
            raw.title,
            raw.url
        )
    } catch (e: Throwable) {
        val msg = "Failed to getDocument. Error: $e"
        logger.log(msg, SentryLevel.ERROR)
        // Only an HttpError with code 500 becomes a DocumentException. Every other failure,
        // including other HTTP codes, is rethrown unchanged after logging.
        if (e is HttpError && e.code == 500) {
            throw DocumentException(e.message, e)
        } else {
            throw e
        }
    }

    /**
     * Unlike getDocument, this method neither logs nor wraps failures. An empty documents list
     * gives an empty result.
     */
    suspend fun getDocuments(): List<DocumentItem> {
        val response = FlowCollectorOwner.withFreshToken(
            tokenProvider::getFreshToken,
            { _: String? -> api.getDocuments() }
        ) as GetDocumentsResponse

        return response.documents.map { raw ->
            DocumentItem(
                raw.id,
                raw.title,
                raw.url
            )
        }
    }
}
