/*
 * Holds a nullable Industry array, null by default, on top of StatusResponse.
 */
package com.dravitix.markin.webservice.response

import com.dravitix.markin.model.Industry
import com.dravitix.markin.webservice.StatusResponse

class IndustriesResponse(var industries: Array<Industry>? = null) : StatusResponse()
