/*
 * Key function that returns null for every item it receives.
 */
package ru.prilatia.quality.mobile.features.dashboard.ai_expert.ui

object AIExpertChatNoKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
