/*
 * Holds a company's contact, location, rating, keyword and image data; nested non-null objects
 * must also be Serializable for Java serialization to succeed.
 */
package com.dravitix.markin.model

import java.io.Serializable

/**
 * Defaults exist only for id, coordinates, counts and rate; every other argument must be passed.
 */
data class Company(
    val id: Int = 0,
    var name: String?,
    var phone: String?,
    var email: String?,
    var industry: Industry?,
    var description: Description?,
    var city: City?,
    val latitude: Double? = 0.0,
    val longitude: Double? = 0.0,
    var about: String?,
    var type: String?,
    var acceptanceStatus: String?,
    var logoUrl: String?,
    val nViews: Int? = 0,
    val nPoints: Int? = 0,
    val rate: Double? = 0.0,
    val keyword1: String?,
    val keyword2: String?,
    val keyword3: String?,
    val keyword4: String?,
    val keyword5: String?,
    var companyImages: ArrayList<CompanyImages>?

) : Serializable
