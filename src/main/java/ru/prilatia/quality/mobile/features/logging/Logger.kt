package ru.prilatia.quality.mobile.features.logging

fun logW(tag: String, log: String) {
}

fun logW(tag: String, log: String, error: Throwable) {
}

/**
 * throwable may be null when there is no throwable to attach.
 */
fun logE(tag: String, message: String, throwable: Throwable? = null) {
}
