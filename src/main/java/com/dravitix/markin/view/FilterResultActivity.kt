/*
 * Reads the filter choices from the extras filter, array, lat, lng, check and checkLocation, and
 * hands them to FilterResultAdapter together with the loading indicator, on the
 * activity_search_result layout. The loading flag gates paging. A scroll to the end clears the
 * flag and requests the next page, and the adapter's onChanged sets it again.
 */
package com.dravitix.markin.view

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.dravitix.markin.R
import com.dravitix.markin.adapter.FilterResultAdapter
import com.wang.avi.AVLoadingIndicatorView

/**
 * Shows the companies that FilterVM's choices select in a 3-column grid and asks the adapter for
 * the next page while scrolling down, as SearchResultActivity does.
 */
class FilterResultActivity : BaseActivity() {

    /**
     * True while a new page may be requested. It starts true so that the first scroll to the end
     * can load.
     */
    private var loading = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_result)
        findViewById<TextView>(R.id.title_view).text = getString(R.string.search)
        findViewById<ImageButton>(R.id.back_arrow).setOnClickListener { finish() }

        // The array extra is read as a Serializable. A missing extra gives null, and an extra of
        // another type throws ClassCastException.
        @Suppress("UNCHECKED_CAST")
        val mAdapter = FilterResultAdapter(this, intent.getStringExtra("filter"),
                intent.getSerializableExtra("array") as ArrayList<Int>?,
                intent.getStringExtra("lat"), intent.getStringExtra("lng"), findViewById(R.id.avi),
                intent.getBooleanExtra("check", false), intent.getBooleanExtra("checkLocation", false))
        val mLayoutManager = GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = mLayoutManager
        recyclerView.adapter = mAdapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Load the next page once the end of the list is reached
                if (dy > 0 && loading &&
                        mLayoutManager.childCount + mLayoutManager.findFirstVisibleItemPosition() >= mLayoutManager.itemCount) {
                    loading = false
                    mAdapter.page++
                    mAdapter.getCompanyWs()
                    findViewById<AVLoadingIndicatorView>(R.id.avi).visibility = View.VISIBLE
                }
            }
        })
        mAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Only onChanged is overridden, so only notifyDataSetChanged re-arms paging. Range
            // notifications leave loading false.
            override fun onChanged() { loading = true }
        })
        findViewById<SwipeRefreshLayout>(R.id.srl).setOnRefreshListener { recreate() }
    }
}
