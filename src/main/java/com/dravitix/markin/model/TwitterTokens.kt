package com.dravitix.markin.model

/**
 * Both fields are mutable, and equality and hashCode follow their current values.
 */
data class TwitterTokens(var token:String,var secret:String)
