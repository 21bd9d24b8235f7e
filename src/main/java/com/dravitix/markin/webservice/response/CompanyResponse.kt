/*
 * Carries a nullable userCount and a non-null list of Company, which every construction must
 * supply.
 */
package com.dravitix.markin.webservice.response

import com.dravitix.markin.model.Company
import com.dravitix.markin.webservice.StatusResponse

import java.util.ArrayList

class CompanyResponse (
    val userCount : Int?,
    val companies : ArrayList<Company>
) : StatusResponse()
