/*
 * Pairs a fixed id with a mutable number stored as text.
 */
package com.dravitix.markin.model

data class Code(
    val id: Int,
    var number: String
)
