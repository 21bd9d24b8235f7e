/*
 * Holds an email and name that must be set before reading.
 */
package com.dravitix.markin.model

class Info {
    lateinit var email:String
    lateinit var name:String
}
