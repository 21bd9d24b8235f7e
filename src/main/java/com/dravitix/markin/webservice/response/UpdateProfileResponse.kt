/*
 * Carries a nullable list of photo strings and one nullable logo string.
 */
package com.dravitix.markin.webservice.response

import com.dravitix.markin.webservice.StatusResponse

import java.util.ArrayList

class UpdateProfileResponse(
    val photo: ArrayList<String>?,
    val logo: String?
) : StatusResponse()
