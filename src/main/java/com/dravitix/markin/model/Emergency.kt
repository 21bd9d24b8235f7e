/*
 * Plain mutable holder pairing a name with a phone number.
 */
package com.dravitix.markin.model

class Emergency (var phone : String , var name : String){

}
