/*
 * Holds the status number decoded from responses that carry nothing else.
 */
package com.dravitix.markin.webservice

open class StatusResponse {
    var status = 0
}
