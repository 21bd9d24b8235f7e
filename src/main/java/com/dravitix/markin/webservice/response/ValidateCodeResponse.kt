/*
 * Data class requiring both tmpApiToken and apiToken as non-null strings.
 */
package com.dravitix.markin.webservice.response

import com.dravitix.markin.webservice.StatusResponse

data class ValidateCodeResponse(
    val tmpApiToken: String,
    val apiToken: String
) : StatusResponse()
