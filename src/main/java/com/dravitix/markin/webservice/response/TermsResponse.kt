/*
 * Data class with one mutable, nullable terms string on top of StatusResponse.
 */
package com.dravitix.markin.webservice.response

import com.dravitix.markin.webservice.StatusResponse

data class TermsResponse(var terms: String?) : StatusResponse()
