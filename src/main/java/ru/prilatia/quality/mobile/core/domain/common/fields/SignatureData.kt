/*
 * Serializable signature record with every field nullable.
 */
package ru.prilatia.quality.mobile.core.domain.common.fields

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("SignatureData")
data class SignatureData(
    val mobileImageId: String?,
    val backendImageId: String?,
    val firstName: String?,
    val lastName: String?,
    val userId: String?,
    val wishToSign: Boolean?,
) {
    /**
     * True if the mobile image id or either name is null or empty; backendImageId, userId and
     * wishToSign are not checked.
     */
    fun isEmpty(): Boolean {
        return mobileImageId.isNullOrEmpty() || firstName.isNullOrEmpty() || lastName.isNullOrEmpty()
    }
}
