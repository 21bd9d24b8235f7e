/*
 * Pairs an optional API token with a required, non-null string token.
 */
package com.dravitix.markin.webservice.request

data class FirebaseNotificationRequest (
    val apiToken: String?,
    val token: String
)
