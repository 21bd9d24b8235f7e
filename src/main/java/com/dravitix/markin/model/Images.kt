/*
 * Immutable value with nullable id, file and action, compared field by field.
 */
package com.dravitix.markin.model

data class Images(
    val companyImageId: Int?,
    val file: String?,
    val action: String?
)
