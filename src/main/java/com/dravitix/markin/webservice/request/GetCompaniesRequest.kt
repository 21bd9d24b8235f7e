/*
 * Carries a page number plus a nullable token, device id, list of city ids and keyword.
 */
package com.dravitix.markin.webservice.request

data class GetCompaniesRequest (
    val apiToken: String?,
    val deviceId: String?,
    val cities: ArrayList<Int>?,
    val keyword: String?,
    val page: Int
)
