/*
 * Data class pairing a nullable list of Ads with a nullable changeTime integer.
 */
package com.dravitix.markin.webservice.response

import com.dravitix.markin.model.Ads
import com.dravitix.markin.webservice.StatusResponse

import java.util.ArrayList

data class AdsResponse(
    val ads: ArrayList<Ads>?,
    val changeTime: Int?) : StatusResponse()
