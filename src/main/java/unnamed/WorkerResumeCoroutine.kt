/*
 * Calls start on the ActionRunner when mode is 0 and run for any other mode value.
 */
package unnamed

class WorkerResumeCoroutine(private val owner: ActionRunner, private val mode: Byte) {

  suspend operator fun invoke(
  ) = when (mode.toInt()) {
      0 -> start(this.owner)
      else -> run(this.owner)
    }

  private suspend fun start(
    target: ActionRunner
  ) {
    target.start()
  }

  private suspend fun run(
    target: ActionRunner
  ) {
    target.run()
  }
}
