package com.dravitix.markin.model

class CompanyImages {
     /**
      * Can't be assigned outside this class and starts at 0.
      */
     var id: Int = 0
        private set
     var img_url: String? = ""
}
