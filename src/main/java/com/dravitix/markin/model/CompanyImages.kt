/*
 * Serializable holder for one company image's URL, with an id not settable outside the class.
 */
package com.dravitix.markin.model

import java.io.Serializable

class CompanyImages : Serializable {
     var id: Int = 0
        private set
     var img_url: String? = ""
}
