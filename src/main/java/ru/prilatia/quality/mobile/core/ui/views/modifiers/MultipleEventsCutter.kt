package ru.prilatia.quality.mobile.core.ui.views.modifiers

/**
 * Позволяет устранить влияние бесконечных нажатий для обработчиков событий.
 *
 * Экземпляр этого объекта следует хранить в **[remember]**
 *
 * @see executeEvent
 */
class MultipleEventsCutter {

    /**
     * Zero makes the first event pass for any realistic debounce.
     */
    private var lastEventExecutionTimeMs: Long = 0

    /**
     * Обрабатывает событие c отсечкой нажатия/взаимодействия [debounce]
     * @param debounce отсечка нажатия в милисекундах.
     * @param event event.
     */
    fun executeEvent(
        debounce: Long = 1000L,
        event: () -> Unit,
    ) {
        val now = System.currentTimeMillis()
        // Rejected taps do not restart the window: with debounce 1000, taps at 0, 600 and 1100 ms
        // run the first and third.
        if (now - lastEventExecutionTimeMs >= debounce) {
            lastEventExecutionTimeMs = now
            event.invoke()
        }
    }
}
