/*
 * Lists library documents and fetches one by id, returning a nullable Document and declaring
 * DocumentNotFound as thrown.
 */
package ru.prilatia.quality.mobile.core.domain.library

import ru.prilatia.quality.mobile.core.domain.library.errors.DocumentNotFound
import ru.prilatia.quality.mobile.core.domain.library.models.Document

interface LibraryRepository {
    suspend fun getDocumentList(): List<Document>

    @Throws(DocumentNotFound::class)
    suspend fun getDocument(documentId: String): Document?
}
