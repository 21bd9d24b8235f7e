/*
 * Holds the values of a company profile update as one immutable data class value.
 */
package com.dravitix.markin.webservice.request

import com.dravitix.markin.model.Images

/**
 * Only apiToken is non-null; every other field, including the five keyword slots, may be null.
 */
data class UpdateProfileCompany(
    val apiToken: String,
    val logo: String?,
    val name: String?,
    val phone: String?,
    val type: String?,
    val email: String?,
    val latitude: Double?,
    val longitude: Double?,
    val about: String?,
    val cityId: Int?,
    val industryId: Int?,
    val descriptionId:Int?,
    val images:ArrayList<Images>?,
    val kewword1:String?,
    val kewword2:String?,
    val kewword3:String?,
    val kewword4:String?,
    val kewword5:String?
)
