/*
 * Data class whose equality, copy and toString use only the non-null user, not inherited fields.
 */
package com.dravitix.markin.webservice.response

import com.dravitix.markin.model.UserObject
import com.dravitix.markin.webservice.StatusResponse

data class LoginResponse(
    val user: UserObject
) : StatusResponse()
