/*
 * Sends the stored AE, AF and AWB metering regions to the camera graph's session. A null region
 * list is replaced by a single MeteringDefaults.DEFAULT_REGION. The session is acquired for this
 * one update3A call and closed by use. If a CancellationException is thrown, the method logs it
 * when debug logging is on and returns CameraController.CANCELED_RESULT.
 */
package unnamed

import android.hardware.camera2.params.MeteringRectangle
import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred

internal class CameraRegionsUpdater(
    private val cameraController: CameraController,
    private val aeRegions: List<MeteringRectangle>? = null,
    private val afRegions: List<MeteringRectangle>? = null,
    private val awbRegions: List<MeteringRectangle>? = null,
) {

    suspend fun update3aRegions(): Deferred<Result3A> {
        if (CameraLog.isDebugEnabled("CXCP")) {
            Log.d("CXCP", "UseCaseCameraRequestControlImpl#update3aRegions")
        }
        try {
            cameraController.graphContext.graph.acquireSession().use { session ->
                return session.update3A(
                    aeRegions = aeRegions ?: listOf(MeteringDefaults.DEFAULT_REGION),
                    afRegions = afRegions ?: listOf(MeteringDefaults.DEFAULT_REGION),
                    awbRegions = awbRegions ?: listOf(MeteringDefaults.DEFAULT_REGION),
                )
            }
        } catch (e: CancellationException) {
            if (CameraLog.isDebugEnabled("CXCP")) {
                Log.d("CXCP", "Cannot acquire the CameraGraph.Session", e)
            }
        }
        // This line is reached only after the catch, because a successful update returns from
        // inside use.
        return CameraController.CANCELED_RESULT
    }
}
