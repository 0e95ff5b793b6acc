package ru.prilatia.quality.mobile.core.domain.config.models

/**
 * Represents app update configuration.
 *
 * @property enabled Whether the update is enabled.
 * @property title Localized update title.
 * @property subtitle Localized update description/subtitle.
 * @property buttonTitle Localized label for the update confirmation button.
 */
data class UpdateData(
    val enabled: Boolean,
    val title: Map<String, String?>?,
    val subtitle: Map<String, String?>?,
    val buttonTitle: Map<String, String?>?,
) {
    /**
     * getDefault returns a disabled update with null maps, so readers of title, subtitle or
     * buttonTitle must handle null maps and null values inside them.
     */
    companion object {

        /**
         * Default configuration: disabled, with no texts.
         */
        fun getDefault() =
            UpdateData(
                enabled = false,
                title = null,
                subtitle = null,
                buttonTitle = null,
            )
    }
}
