/*
 * Wraps one nullable Company alongside whatever StatusResponse itself carries.
 */
package com.dravitix.markin.webservice.response

import com.dravitix.markin.model.Company
import com.dravitix.markin.webservice.StatusResponse

class CompanyInfoResponse(
    val company: Company?
) : StatusResponse()
