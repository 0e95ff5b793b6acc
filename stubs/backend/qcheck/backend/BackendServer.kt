// Stand-in for the app's backend (no server can be had): a small working HTTP server on loopback
// serving exactly the endpoints the app calls (Retrofit APIs, the AI chat stream, OFREP flags,
// Remote Config values), with in-memory state seeded from stubs/backend/seed.json.
//
// The app reaches it through the JVM system property qcheck.backend=http://127.0.0.1:PORT, which
// replaces scheme, host and port of every request; paths stay as the app sends them.
//
// Tests:   val backend = BackendServer.start()          // free loopback port, default seed
//          System.setProperty("qcheck.backend", backend.baseUrl)
//          backend.requests / backend.inspect { state -> ... } / backend.stop()
// Alone:   qcheck.backend.BackendServer [port (8080)] [seed.json]
package qcheck.backend

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class BackendServer private constructor(
    /** The server's state; read it under its lock (see [inspect]). */
    val state: BackendState,
    private val server: HttpServer,
    private val executor: ExecutorService,
) {
    private val auth = Auth(state)
    private val routes = Routes().also { r ->
        accountRoutes(r, state, auth)
        checklistRoutes(r, state)
        logbookRoutes(r, state)
        taskRoutes(r, state)
        notificationRoutes(r, state)
        aiRoutes(r, state)
        flagRoutes(r, state)
    }.all
    private val log = mutableListOf<RecordedRequest>()

    val port: Int get() = server.address.port

    /** "http://127.0.0.1:PORT", the value for the qcheck.backend system property. */
    val baseUrl: String get() = "http://127.0.0.1:$port"

    /** Every request that reached the server, oldest first. */
    val requests: List<RecordedRequest> get() = synchronized(log) { log.toList() }

    /** The requests whose method and path match (path with {placeholders} or exact). */
    fun requests(method: String, pathPattern: String): List<RecordedRequest> {
        val parts = pathPattern.split('/').filter { it.isNotEmpty() }
        return requests.filter { q ->
            val seg = q.path.split('/').filter { it.isNotEmpty() }
            q.method == method && seg.size == parts.size && parts.indices.all { parts[it].startsWith("{") || parts[it] == seg[it] }
        }
    }

    fun clearRequests() = synchronized(log) { log.clear() }

    /** Runs [block] under the state lock, so it sees no half-done request. */
    fun <T> inspect(block: (BackendState) -> T): T = synchronized(state) { block(state) }

    /** A valid access token for a user, for tests that call the server directly. */
    fun accessToken(userId: String): String = synchronized(state) { auth.issueAccessToken(state.users.getValue(userId)) }

    fun stop() {
        server.stop(0)
        executor.shutdownNow()
    }

    private fun handle(call: Call) {
        val record = RecordedRequest(call.method, call.path, call.query, call.recordedHeaders(), call.recordedBody(), state.now())
        synchronized(log) { log += record }
        try {
            val matched = routes.firstNotNullOfOrNull { r -> r.match(call)?.let { r to it } }
                ?: throw if (routes.any { r -> r.matchPath(call.segments) != null }) ApiError(405, 12, "method not allowed")
                else ApiError(404, 5, "no such endpoint: ${call.method} ${call.path}")
            val (route, params) = matched
            call.params = params
            if (route.auth) synchronized(state) { auth.authenticate(call) }
            record.userId = call.userId
            if (route.locked) synchronized(state) { route.handler(call) } else route.handler(call)
        } catch (e: ApiError) {
            if (call.status == 0) call.respond(e.status, e.body())
        } catch (e: Handled) {
            // The handler replied itself.
        } catch (e: Throwable) {
            System.err.println("qcheck backend: ${call.method} ${call.path} failed: $e")
            e.printStackTrace()
            if (call.status == 0) call.respond(500, ApiError(500, 13, "internal error: $e").body())
        } finally {
            record.status = call.status
            call.exchange.close()
        }
    }

    companion object {
        /**
         * Starts the server on 127.0.0.1:[port] (0: a free port) with the state from [seed]
         * (default: stubs/backend/seed.json found above the working directory).
         */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, seed: String? = null): BackendServer {
            val state = Seed.load(Seed.locate(seed))
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 64)
            val executor = Executors.newCachedThreadPool { r -> Thread(r, "qcheck-backend").apply { isDaemon = true } }
            val backend = BackendServer(state, server, executor)
            server.executor = executor
            server.createContext("/") { exchange -> backend.handle(Call(exchange)) }
            server.start()
            return backend
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val backend = start(args.getOrNull(0)?.toInt() ?: 8080, args.getOrNull(1))
            println("QCheck backend stand-in listening on ${backend.baseUrl}")
            println("Run the app with -Dqcheck.backend=${backend.baseUrl}")
            Thread.currentThread().join()
        }
    }
}
