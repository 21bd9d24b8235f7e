/*
 * Carries a non-null API token together with the old and new password strings.
 */
package com.dravitix.markin.webservice.request

data class UpdatePasswordRequest (
    val apiToken: String,
    val oldPassword: String,
    val newPassword: String
)
