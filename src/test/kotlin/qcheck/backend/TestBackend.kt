package qcheck.backend

/**
 * The backend stand-in of the running job test. Its package stays outside Robolectric's sandbox
 * (AppTestRunner), so the runner and the test see the same server.
 */
object TestBackend {
    @Volatile
    var server: BackendServer? = null

    fun start() {
        server = BackendServer.start().also { System.setProperty("qcheck.backend", it.baseUrl) }
    }

    fun stop() {
        server?.stop()
        server = null
        System.clearProperty("qcheck.backend")
    }
}
