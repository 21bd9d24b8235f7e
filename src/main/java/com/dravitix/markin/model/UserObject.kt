/*
 * Immutable value holding a user's token, contact fields, phone code id and optional company.
 */
package com.dravitix.markin.model

data class UserObject(val apiToken: String?, val name: String?, val phone: String?,
                      val email:String?, val phoneCodeId: String,
                      val company: Company?)
