/*
 * JSON body for complain; a null apiToken is left out of the JSON.
 */
package com.dravitix.markin.webservice.request

data class ComplainRequest(
    val apiToken: String?,
    val cityId: Int,
    val content: String,
)
