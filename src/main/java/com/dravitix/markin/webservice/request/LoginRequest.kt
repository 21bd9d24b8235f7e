/*
 * Groups five nullable strings: phone, password, social token, name and email.
 */
package com.dravitix.markin.webservice.request

data class LoginRequest(
    val phone: String?,
    val password: String?,
    val socialToken: String?,
    val name: String?,
    val email: String?
)
