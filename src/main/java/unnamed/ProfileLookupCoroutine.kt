/*
 * Turns a profile UUID into its logbook UUID with LogbookRepository2.findLogbook. It then either
 * sends a logbook update or fetches the logbook image, passing along the three stored keys; mode
 * picks which on every call.
 */
package unnamed

class ProfileLookupCoroutine(private val repo: LogbookRepository2,
                             private val primaryKey: String,
                             private val secondaryKey: String,
                             private val tertiaryKey: String, private val mode: Byte) {

  suspend operator fun invoke(
     profileUuid: String
  ) = when (mode.toInt()) {
      // Mode 0 sends the update; any other value, negatives included, fetches the image.
      0 -> updateLogbook(profileUuid)
      else -> fetchLogbookImage(profileUuid)
    }

  private suspend fun updateLogbook(profileUuid: String) {
    val logbookUuid = LogbookRepository2.findLogbook(profileUuid)

    repo.apiClient.updateLogbook(
      logbookUuid,
      this.primaryKey,
      this.secondaryKey,
      this.tertiaryKey
    )
  }

  private suspend fun fetchLogbookImage(profileUuid: String): Any? {
    val logbookUuid = LogbookRepository2.findLogbook(profileUuid)

    // The logbook UUID goes last here, while the update call takes it first.
    return repo.apiClient.fetchLogbookImage(
      this.primaryKey,
      this.secondaryKey,
      this.tertiaryKey,
      logbookUuid
    )
  }
}
