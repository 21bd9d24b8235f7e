/*
 * Holds a nullable City array, which defaults to null when constructed without arguments.
 */
package com.dravitix.markin.webservice.response

import com.dravitix.markin.model.City
import com.dravitix.markin.webservice.StatusResponse

class CityResponse(var cities: Array<City>? = null) : StatusResponse()
