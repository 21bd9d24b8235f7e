/*
 * Builds spinner adapters that show a hint until the user picks an item, and label each row by the
 * item's type. Callers go through makeHintAdapter in the companion object; the class's own
 * constructor fields play no part in it.
 */
package com.dravitix.markin.helper

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dravitix.markin.R
import com.dravitix.markin.model.City
import com.dravitix.markin.model.Code
import com.dravitix.markin.model.Description
import com.dravitix.markin.model.Industry
import com.dravitix.markin.model.UserData
import me.srodrigo.androidhintspinner.HintAdapter

class MethodSpinner(val mActivity: Activity,val user: UserData) {


    companion object {
        @JvmStatic
        fun makeHintAdapter(hint : String, list: Array<Any>,mActivity: Activity): HintAdapter<Any> {
            // The array is turned into a List for the adapter, and both the rows and the hint use
            // the item_spinner layout.
            return object : HintAdapter<Any>(mActivity, R.layout.item_spinner,hint, list.toList()){
                /**
                 * City, Industry and Description rows show name, Code rows show number, and any
                 * other type keeps the layout's default text.
                 */
                override fun getCustomView(position: Int, convertView: View?, parent: ViewGroup): View {
                    val item = getItem(position)
                    val view = inflateLayout(parent, false)
                    val tv = view.findViewById<TextView>(R.id.text1)
                    if (item is City) {
                        tv.text = item.name
                    } else if (item is Industry) {
                        tv.text =item.name
                    } else if (item is Description) {
                        tv.text =item.name
                    } else if (item is Code) {
                        tv.text =item.number
                    }
                    return view

                }

                /**
                 * The row is inflated against the parent for layout parameters but never attached,
                 * whatever attachToRoot is passed.
                 */
                override fun inflateLayout(root: ViewGroup, attachToRoot: Boolean): View {
                    return LayoutInflater.from(root.context)
                        .inflate(R.layout.item_spinner, root, false)

                }
            }
        }



    }
}
