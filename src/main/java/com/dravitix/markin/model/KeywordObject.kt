/*
 * Pairs a keyword string with an id that may be null.
 */
package com.dravitix.markin.model

data class KeywordObject(
        val id: Int?,
        val keyword: String
)
