/*
 * Carries a company id and an integer rate, plus a nullable token and device id.
 */
package com.dravitix.markin.webservice.request

data class RateCompanyRequest (
    val companyId: Int,
    val rate: Int,
    val apiToken: String?,
    val deviceId: String?
)
