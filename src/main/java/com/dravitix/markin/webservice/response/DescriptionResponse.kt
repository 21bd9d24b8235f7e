/*
 * Holds a nullable Description array that defaults to null and can be reassigned later.
 */
package com.dravitix.markin.webservice.response

import com.dravitix.markin.model.Description
import com.dravitix.markin.webservice.StatusResponse

class DescriptionResponse(var descriptions: Array<Description>? = null) : StatusResponse()
