/*
 * Holds a nullable Code array, null unless given at construction.
 */
package com.dravitix.markin.webservice.response

import com.dravitix.markin.model.Code
import com.dravitix.markin.webservice.StatusResponse

class PhoneCodesResponse(var codes: Array<Code>? = null) : StatusResponse()
