/*
 * Lists the two login kinds a user can pick: phone or email.
 */
package ru.prilatia.quality.mobile.features.authorization.viewmodel.models.authorization

enum class AuthType {
    PHONE,
    EMAIL
}
