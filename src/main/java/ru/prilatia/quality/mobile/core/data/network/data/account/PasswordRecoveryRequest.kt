/*
 * JSON request body with the username whose password recovery is asked.
 */
package ru.prilatia.quality.mobile.core.data.network.data.account

import com.google.gson.annotations.SerializedName

data class PasswordRecoveryRequest(
    @SerializedName("username") val username: String
)
