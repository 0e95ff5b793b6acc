/*
 * A one-method contract for releasing something; watchFlow returns one to stop its collection.
 */
package ru.prilatia.quality.mobile.core.ui.viewModel

interface Closeable {
    fun close()
}
