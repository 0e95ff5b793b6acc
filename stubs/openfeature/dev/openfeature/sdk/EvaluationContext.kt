// Stand-in for dev.openfeature.sdk.EvaluationContext / ImmutableContext of the OpenFeature Kotlin
// SDK, which no registry serves. Only the members the app and the flag provider call.
package dev.openfeature.sdk

interface EvaluationContext {
    fun getTargetingKey(): String
    fun asMap(): Map<String, Value>
}

class ImmutableContext(
    private val targetingKey: String = "",
    attributes: Map<String, Value> = emptyMap(),
) : EvaluationContext {
    private val attributes: Map<String, Value> = attributes.toMap()

    override fun getTargetingKey(): String = targetingKey
    override fun asMap(): Map<String, Value> = attributes

    override fun equals(other: Any?): Boolean =
        other is ImmutableContext && other.targetingKey == targetingKey && other.attributes == attributes

    override fun hashCode(): Int = 31 * targetingKey.hashCode() + attributes.hashCode()

    override fun toString() = "ImmutableContext(targetingKey=$targetingKey, attributes=$attributes)"
}
