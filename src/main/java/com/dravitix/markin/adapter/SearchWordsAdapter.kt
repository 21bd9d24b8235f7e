/*
 * Drives a list of up to five search-word input rows. The row count lives in the shared companion
 * list searchWord, whose entries are all 1, so only their number matters. The constructor clears
 * it and adds one entry per word in searchWordUpdate, or a single entry for an empty row. A row's
 * plus button adds a row while that row's field is not blank, and rows take their text from
 * searchWordUpdate by position.
 */
package com.dravitix.markin.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dravitix.markin.R
import com.dravitix.markin.databinding.ItemSearchWordBinding

class SearchWordsAdapter(
        private val mActivity: Activity,
        var searchWordUpdate: ArrayList<String>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    init {
        // One input row per existing word, or a single empty row
        searchWord.clear()
        if (searchWordUpdate.isNullOrEmpty()){
            searchWord.add(1)
        }else{
            for (item in searchWordUpdate!!){
                searchWord.add(1)
            }
        }
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
                DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_search_word,
                        parent,
                        false
                )
        return VH(binding)
    }

    /**
     * Shared by every instance and exposed to Java as static, so building a new adapter clears the
     * rows counted for any other instance.
     */
    companion object{
        @JvmStatic
        var searchWord = ArrayList<Int>()
    }

    override fun getItemCount(): Int {
        return searchWord.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val b = (holder as VH<*>).b as ItemSearchWordBinding
        // Set again on each bind, replacing the listener left from the row's previous position.
        b.plus.setOnClickListener {

            if (b.searchInput.text.isNullOrBlank()){
                b.searchInput.error = mActivity.getString(R.string.enter_search_word)
            }else{
                // Caps the list at five rows: from 4 entries a tap makes 5, and further taps add
                // nothing.
                if (searchWord.size < 5) {
                    searchWord.add(1)
                    notifyItemInserted(position + 1)
                }
            }
        }
        // Rows are filled from searchWordUpdate by position; rows added after them get the hint.
        if (searchWordUpdate.isNullOrEmpty() || position >= searchWordUpdate!!.size){
            b.searchInput.hint = mActivity.getString(R.string.search_word)
        }else{
            b.searchInput.setText(searchWordUpdate!![position])
        }

    }

    class VH<B : ViewDataBinding>(val b: B) : RecyclerView.ViewHolder(b.root)
}
