/*
 * Mutable city id and name, serializable so it can travel inside a Company.
 */
package com.dravitix.markin.model

import java.io.Serializable

data class City(
    var id: Int,
    var name: String
) : Serializable
