/*
 * JSON body for changePassword: the tmpApiToken plus the new password to set.
 */
package com.dravitix.markin.webservice.request

data class ChangePasswordRequest(val tmpApiToken: String, val newPassword: String)
