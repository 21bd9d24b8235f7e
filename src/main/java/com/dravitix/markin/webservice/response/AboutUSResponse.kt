/*
 * Data class holding one nullable aboutUs text on top of StatusResponse.
 */
package com.dravitix.markin.webservice.response

import com.dravitix.markin.webservice.StatusResponse

data class AboutUSResponse(var aboutUs : String?): StatusResponse()
