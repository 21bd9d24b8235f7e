/*
 * Holds a code to check; code is required, phone and apiToken may be null.
 */
package com.dravitix.markin.webservice.request

data class ValidateCodeRequest(
    val phone: String?,
    val apiToken: String?,
    val code: String
)
