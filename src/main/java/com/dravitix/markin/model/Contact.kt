/*
 * Holds a phone and email that must be assigned before being read.
 */
package com.dravitix.markin.model

class Contact(){
    lateinit var phone : String
    lateinit var email : String
}
