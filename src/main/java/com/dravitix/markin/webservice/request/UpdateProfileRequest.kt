/*
 * Holds a user profile update; only apiToken is required, the rest nullable.
 */
package com.dravitix.markin.webservice.request

data class UpdateProfileRequest(
    val apiToken: String,
    val name: String?,
    val email: String?,
    val phoneCodeId: String?,
    val phone: String?
)
