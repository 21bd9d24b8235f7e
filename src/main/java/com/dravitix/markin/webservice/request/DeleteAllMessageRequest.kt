/*
 * JSON body for deleteAllMessage, carrying only the apiToken.
 */
package com.dravitix.markin.webservice.request

data class DeleteAllMessageRequest(val apiToken: String)
