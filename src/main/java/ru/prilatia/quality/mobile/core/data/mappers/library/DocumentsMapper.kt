/*
 * Converts library document payloads from the network layer into domain Document objects, both for
 * a list response and for a single-document response; each mapping copies id, title and url
 * unchanged.
 */
package ru.prilatia.quality.mobile.core.data.mappers.library

import javax.inject.Inject
import ru.prilatia.quality.mobile.core.data.network.data.library.GetDocumentByIdResponse
import ru.prilatia.quality.mobile.core.data.network.data.library.GetDocumentsResponse
import ru.prilatia.quality.mobile.core.domain.library.models.Document

class DocumentsMapper @Inject constructor() {

    /**
     * Keeps the input order, and an empty list gives an empty list.
     */
    fun mapToDocumentList(documentDtoList: List<GetDocumentsResponse.Document>): List<Document> {
        return documentDtoList.map {
            Document(
                id = it.id,
                title = it.title,
                url = it.url,
            )
        }
    }

    fun mapToDocument(documentResponse: GetDocumentByIdResponse): Document {
        val document = documentResponse.document
        return Document(
            id = document.id,
            title = document.title,
            url = document.url
        )
    }
}
