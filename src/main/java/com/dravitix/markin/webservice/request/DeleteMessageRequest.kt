/*
 * Holds an optional API token and the integer id of a message.
 */
package com.dravitix.markin.webservice.request

data class DeleteMessageRequest (
    val apiToken: String?,
    val messageId: Int
)
