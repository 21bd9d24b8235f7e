/*
 * Pairs a mutable, non-null list of Message with a fixed integer count.
 */
package com.dravitix.markin.webservice.response

import com.dravitix.markin.model.Message
import com.dravitix.markin.webservice.StatusResponse

import java.util.ArrayList

class MessageResponse(
    var messages: ArrayList<Message>,
    val count: Int
) : StatusResponse()
