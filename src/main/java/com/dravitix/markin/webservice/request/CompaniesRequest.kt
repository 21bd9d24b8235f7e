/*
 * JSON body of search filters for companies. Every field is nullable, and default Gson omits null
 * fields, so an unset filter is left out of the request.
 */
package com.dravitix.markin.webservice.request

import com.dravitix.markin.model.Description
import com.dravitix.markin.model.Industry
import java.util.ArrayList

data class CompaniesRequest(
    val cities: ArrayList<Int>?,
    val descriptions: ArrayList<Description>?,
    val industries: ArrayList<Industry>?,
    val keyword: String?,
    val latitude: Double?,
    val longitude: Double?,
    val sortByView: Boolean?,
    val page: Int?
)
