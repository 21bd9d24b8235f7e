package com.dravitix.markin.model

class Description {
     var id: Int = 0
        private set
     /**
      * Reading before assignment throws. id is read-only outside the class.
      */
     lateinit var name: String
}
