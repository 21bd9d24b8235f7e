/*
 * Data class carrying unseen as a non-null String rather than a number.
 */
package com.dravitix.markin.webservice.response

import com.dravitix.markin.webservice.StatusResponse

data class UnseenMessageResponse(val unseen: String) : StatusResponse()
