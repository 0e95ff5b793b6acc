/*
 * Singleton implementation that copies the generated BuildConfig.IS_NAZORAT value into isNazorat
 * when it is constructed.
 */
package ru.prilatia.quality.mobile.core.buildconfig

import javax.inject.Inject
import javax.inject.Singleton

import ru.prilatia.quality.mobile.BuildConfig

@Singleton
class QcheckBuildConfigImpl @Inject constructor() : QcheckBuildConfig {

    override val isNazorat: Boolean = BuildConfig.IS_NAZORAT

}
