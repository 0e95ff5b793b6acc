/*
 * Builds the app's HTTP stack for the singleton component, in dependency order: one logging
 * interceptor and one Gson, a main OkHttpClient with the shared interceptors, a copy of that
 * client with no read timeout for the AI chat stream, and one Retrofit on the main client that
 * creates every API interface. All Retrofit APIs therefore share one client, one interceptor chain
 * and one Gson converter. A JVM system property can redirect every request of the main client, and
 * of its streaming copy, to another origin.
 */
package ru.prilatia.quality.mobile.core.di.modules

import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Qualifier
import javax.inject.Singleton
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.prilatia.quality.mobile.BuildConfig
import ru.prilatia.quality.mobile.core.data.interceptors.ErrorInterceptor
import ru.prilatia.quality.mobile.core.data.interceptors.HeaderInterceptor
import ru.prilatia.quality.mobile.core.data.interceptors.SentryHeaderInterceptor
import ru.prilatia.quality.mobile.core.data.network.api.AIExpertApi
import ru.prilatia.quality.mobile.core.data.network.api.AccountApi
import ru.prilatia.quality.mobile.core.data.network.api.ChecklistApi
import ru.prilatia.quality.mobile.core.data.network.api.DocumentsApi
import ru.prilatia.quality.mobile.core.data.network.api.EmployeeApi
import ru.prilatia.quality.mobile.core.data.network.api.FilesApi
import ru.prilatia.quality.mobile.core.data.network.api.FormulaCalculationApi
import ru.prilatia.quality.mobile.core.data.network.api.LogbooksApi
import ru.prilatia.quality.mobile.core.data.network.api.NotificationsApi
import ru.prilatia.quality.mobile.core.data.network.api.OAuthApi
import ru.prilatia.quality.mobile.core.data.network.api.PushApi
import ru.prilatia.quality.mobile.core.data.network.api.SignatureApi
import ru.prilatia.quality.mobile.core.data.network.api.SubscriptionsApi
import ru.prilatia.quality.mobile.core.data.network.api.TaskApi
import ru.prilatia.quality.mobile.core.data.network.service.AIStreamChatService
import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository

/**
 * The client used for the AI chat's event stream.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class StreamingOkHttpClient

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    @Provides
    @Singleton
    fun provideLoggingInterceptor(): HttpLoggingInterceptor = HttpLoggingInterceptor().apply {
        // BODY logs headers and full bodies in debug builds; NONE in release builds turns logging
        // off without taking the interceptor out of the chain.
        level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
    }

    /**
     * With the JVM system property [BACKEND_PROPERTY] set (e.g. http://127.0.0.1:8080), every
     * request goes to that origin: its scheme, host and port replace the request's own. Unset,
     * requests go where the code sends them.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(
        loggingInterceptor: HttpLoggingInterceptor,
        errorInterceptor: ErrorInterceptor,
        headerInterceptor: HeaderInterceptor,
        sentryHeaderInterceptor: SentryHeaderInterceptor,
    ): OkHttpClient = OkHttpClient.Builder()
        .apply { System.getProperty(BACKEND_PROPERTY)?.let { addInterceptor(backendOriginInterceptor(it)) } }
        .addInterceptor(errorInterceptor)
        .addInterceptor(headerInterceptor)
        .addInterceptor(sentryHeaderInterceptor)
        .addInterceptor(loggingInterceptor)
        .build()

    /**
     * Same interceptors as the main client; no read timeout, since an event stream stays open
     * while the answer is written.
     */
    @Provides
    @Singleton
    @StreamingOkHttpClient
    fun provideStreamingOkHttpClient(okHttpClient: OkHttpClient): OkHttpClient = okHttpClient.newBuilder()
        .readTimeout(0, TimeUnit.SECONDS)
        .build()

    /**
     * A default Gson, shared by Retrofit's converter and the streaming chat service, so both parse
     * JSON the same way.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()

    /**
     * Wraps the shared Gson, so any Gson setting changed in provideGson also applies to Retrofit
     * bodies.
     */
    @Provides
    @Singleton
    fun provideGsonConverterFactory(gson: Gson): GsonConverterFactory = GsonConverterFactory.create(gson)

    /**
     * Every API method names its absolute URL, so the base URL is only Retrofit's required root.
     */
    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient, gsonConverterFactory: GsonConverterFactory): Retrofit =
        Retrofit.Builder()
            .baseUrl(BuildConfig.BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(gsonConverterFactory)
            .build()

    /**
     * Takes the StreamingOkHttpClient-qualified client, so streamed answers are not cut off by the
     * main client's read timeout; without the qualifier it would get the main client.
     */
    @Provides
    @Singleton
    fun provideAIStreamChatService(
        @StreamingOkHttpClient streamingClient: OkHttpClient,
        gson: Gson,
        userRepository: UserRepository,
    ): AIStreamChatService = AIStreamChatService(streamingClient, gson, userRepository)

    /**
     * Each API below is a Retrofit proxy on the one shared Retrofit, so all of them go through the
     * same client, interceptors and converter.
     */
    @Provides
    @Singleton
    fun provideLogbookApi(retrofit: Retrofit): LogbooksApi = retrofit.create(LogbooksApi::class.java)

    @Provides
    @Singleton
    fun provideFilesApi(retrofit: Retrofit): FilesApi = retrofit.create(FilesApi::class.java)

    @Provides
    @Singleton
    fun provideFormulaCalculationApi(retrofit: Retrofit): FormulaCalculationApi =
        retrofit.create(FormulaCalculationApi::class.java)

    @Provides
    @Singleton
    fun provideAccountApi(retrofit: Retrofit): AccountApi = retrofit.create(AccountApi::class.java)

    @Provides
    @Singleton
    fun provideSignatureApi(retrofit: Retrofit): SignatureApi = retrofit.create(SignatureApi::class.java)

    @Provides
    @Singleton
    fun provideOAuthApi(retrofit: Retrofit): OAuthApi = retrofit.create(OAuthApi::class.java)

    @Provides
    @Singleton
    fun providePushApi(retrofit: Retrofit): PushApi = retrofit.create(PushApi::class.java)

    @Provides
    @Singleton
    fun provideAIExpertApi(retrofit: Retrofit): AIExpertApi = retrofit.create(AIExpertApi::class.java)

    @Provides
    @Singleton
    fun provideChecklistApi(retrofit: Retrofit): ChecklistApi = retrofit.create(ChecklistApi::class.java)

    @Provides
    @Singleton
    fun provideTasksApi(retrofit: Retrofit): TaskApi = retrofit.create(TaskApi::class.java)

    @Provides
    @Singleton
    fun provideEmployeeApi(retrofit: Retrofit): EmployeeApi = retrofit.create(EmployeeApi::class.java)

    @Provides
    @Singleton
    fun provideNotificationsApi(retrofit: Retrofit): NotificationsApi = retrofit.create(NotificationsApi::class.java)

    @Provides
    @Singleton
    fun provideDocumentsApi(retrofit: Retrofit): DocumentsApi = retrofit.create(DocumentsApi::class.java)

    @Provides
    @Singleton
    fun provideSubscriptionsApi(retrofit: Retrofit): SubscriptionsApi = retrofit.create(SubscriptionsApi::class.java)

    /**
     * Only scheme, host and port come from the origin; the request keeps its own path, query and
     * fragment, and any path in the origin is dropped. For example, an https request on port 443
     * becomes http on port 8080 if the property names an http origin on 8080, with its path
     * unchanged.
     */
    private fun backendOriginInterceptor(origin: String): Interceptor {
        // Parsed once, when the client is built: a malformed property makes toHttpUrl throw and
        // client creation fail. A missing port yields the scheme's default port (80 or 443), not
        // the request's own port.
        val backend = origin.toHttpUrl()
        return Interceptor { chain ->
            val request = chain.request()
            val url = request.url.newBuilder()
                .scheme(backend.scheme)
                .host(backend.host)
                .port(backend.port)
                .build()
            // This interceptor is added first, so the error, header, Sentry and logging
            // interceptors after it all see the rewritten URL.
            chain.proceed(request.newBuilder().url(url).build())
        }
    }

    companion object {
        /**
         * The key is read only when provideOkHttpClient runs, so setting it after the client is
         * built has no effect on that client.
         */
        const val BACKEND_PROPERTY = "qcheck.backend"
    }
}
