/*
 * Starts two separate coroutines when the checklist component is set up. One fetches remote config
 * and stores force-update info only when an update is required. The other sets the feature
 * context, applies defaults and logs any failure.
 */
package unnamed

fun ChecklistComponentImpl.setupFeatureFlagContext() {
    launch {
        // features-flags
        runCatching {
            // If any of these three calls fails, an empty ForceUpdateInfo() is used instead, and
            // the state changes only when shouldUpdate is true.
            featureFlagService.awaitRemoteFetch()
            featureFlagService.fetchRemoteConfig()

            featureFlagService.getForceUpdateInfo()
        }.getOrElse { ForceUpdateInfo() }
            .takeIf { it.shouldUpdate }
            ?.let { forceUpdateInfo ->
                _state.value = _state.value.copy(forceUpdateInfo = forceUpdateInfo)
            }
    }
    launch {
        runCatching {
            featureContextService.set()
            applyFeatureFlagDefaults()
        }.onFailure {
            logger.warn("setupFeatureFlagContext failed, error: $it")
        }
    }
}
