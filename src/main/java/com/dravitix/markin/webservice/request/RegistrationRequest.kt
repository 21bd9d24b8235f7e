/*
 * Holds five non-null fields: name, phone code id, phone, email and password.
 */
package com.dravitix.markin.webservice.request

data class RegistrationRequest (
    val name: String,
    val phoneCodeId: Int,
    val phone: String,
    val email: String,
    val password: String
)
