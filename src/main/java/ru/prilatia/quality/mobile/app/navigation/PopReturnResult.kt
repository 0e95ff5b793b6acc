/*
 * Declares two constants, DATA and EMPTY, with no logic attached to them.
 */
package ru.prilatia.quality.mobile.app.navigation

enum class PopReturnResult {
    DATA,
    EMPTY,
}
