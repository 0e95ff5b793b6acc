/*
 * Builds a copy of each outgoing request with extra headers and sends that copy on. The saved
 * language is read synchronously first, so the calling OkHttp thread blocks until that flow emits
 * or completes.
 */
package ru.prilatia.quality.mobile.core.data.interceptors

import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull
import okhttp3.Interceptor
import okhttp3.Response
import ru.prilatia.quality.mobile.core.data.mappers.localization.LanguageMapper
import ru.prilatia.quality.mobile.core.misc.LocaleHelper

/**
* Interceptor добавляющий к каждому запросу дополнительные хедеры:
* Accept (если не задан), версию приложения, платформу, идентификатор запроса
* и язык интерфейса (сохранённый язык из LocaleHelper, если он есть).
* */

class HeaderInterceptor @Inject constructor(
    private val localeHelper: LocaleHelper,
    private val languageMapper: LanguageMapper
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        // A new id is made on every call of intercept. SentryHeaderInterceptor reads this header
        // back to tag Sentry events.
        val xRequestId = UUID.randomUUID().toString()
        // firstOrNull yields null if the flow completes without emitting, and then no
        // Accept-Language header is sent.
        val language = runBlocking {
            withContext(Dispatchers.IO) {
                localeHelper
                    .listenSavedLanguage()
                    .firstOrNull()
                    ?.let(languageMapper::mapToNetworkLang)
            }
        }

        val request = chain.request()
        val builder = request.newBuilder().apply {
            // addHeader appends rather than replaces, so this check keeps an Accept header that
            // the caller already set from being duplicated.
            if (request.header("Accept") == null) {
                addHeader("Accept", "application/json")
            }
        }

        builder
            .addHeader("x-app-version", "2.8.0")
            .addHeader("x-platform", "android")
            .addHeader("x-request-id", xRequestId)
            .apply {
                if (language != null) {
                    addHeader("Accept-Language", language)
                }
            }


        return chain.proceed(builder.build())
    }
}
