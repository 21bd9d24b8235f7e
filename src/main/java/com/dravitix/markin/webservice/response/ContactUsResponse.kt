/*
 * Wraps one non-null Contact in the mutable contacts property.
 */
package com.dravitix.markin.webservice.response

import com.dravitix.markin.model.Contact
import com.dravitix.markin.webservice.StatusResponse

class ContactUsResponse(var contacts: Contact) : StatusResponse()
