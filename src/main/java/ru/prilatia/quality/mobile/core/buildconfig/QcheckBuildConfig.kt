/*
 * Declares one build-time flag, isNazorat, for other code to query.
 */
package ru.prilatia.quality.mobile.core.buildconfig

interface QcheckBuildConfig {

    val isNazorat: Boolean

}
