/*
 * Holds an ad's id with optional image and link URLs.
 */
package com.dravitix.markin.model

data class Ads(
        val id: Int,
        val imgUrl: String?,
        val linkUrl: String?
)
