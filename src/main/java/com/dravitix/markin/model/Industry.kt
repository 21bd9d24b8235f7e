/*
 * Serializable id and name pair; name must be assigned before reading.
 */
package com.dravitix.markin.model

import java.io.Serializable

class Industry : Serializable {
     var id: Int = 0
        private set
     lateinit var name: String
}
