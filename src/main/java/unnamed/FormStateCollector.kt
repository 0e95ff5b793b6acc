/*
 * Forwards capture start, and reads of the primary or fallback future, to the session store's
 * camera control.
 */
package unnamed

class FormStateCollector(
    private val source: SessionStore,
) {
    suspend fun startCapture() = source.cameraControl().startCapture()

    suspend fun primaryCapture() = source.cameraControl().primaryFuture().read()

    suspend fun fallbackCapture() = source.cameraControl().fallbackFuture().read()
}
