/*
 * Holds a required, non-null API token together with a page number.
 */
package com.dravitix.markin.webservice.request

data class MessagesRequest (
    val apiToken: String,
    val page: Int
)
