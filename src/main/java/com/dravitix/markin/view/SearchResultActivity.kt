/*
 * Shows search or filter results in a three-column grid and loads further pages as the user
 * scrolls to the end. The intent supplies the starting items ("array"), which loader to use
 * ("search"), an optional keyword, and where back leads ("home"). The loading flag is shared by
 * the scroll listener, which clears it when it asks the adapter for the next page, and the adapter
 * observer, which sets it again on onChanged. Pull-to-refresh recreates the activity, so the list
 * and page restart from the intent's items.
 */
package com.dravitix.markin.view

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.dravitix.markin.R
import com.dravitix.markin.adapter.HomeAdapter
import com.dravitix.markin.viewmodel.AdsVM
import com.wang.avi.AVLoadingIndicatorView

class SearchResultActivity : BaseActivity() {


    /**
     * "home" sends back navigation to HomeActivity; any other value, including null, sends it to
     * FilterActivity.
     */
    var home: String? = null
    /**
     * This and the two other counters are refreshed on each downward scroll and only feed the
     * end-of-list test.
     */
    var pastVisibleItems: Int = 0
    lateinit var search: String
    var totalItemCount: Int = 0
    var visibleItemCount: Int = 0
    /**
     * True while another page may be requested.
     */
    private var loading = true
    /**
     * Stays empty when the intent has no keyword.
     */
    private var keyword = ""
    private var arrayList = ArrayList<Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_result)

        home = intent.getStringExtra("home")
        // The "search" extra is required; a missing one throws here.
        search = intent.getStringExtra("search")!!
        if (null != intent.getStringExtra("keyword"))
            keyword = intent.getStringExtra("keyword")!!
        // The parcelable list from the intent becomes the adapter's starting data.
        arrayList = intent.getParcelableArrayListExtra<Parcelable>("array") as java.util.ArrayList<Any>
        findViewById<TextView>(R.id.title_view).text = getString(R.string.search)
        findViewById<ImageButton>(R.id.back_arrow).setOnClickListener {
            if (home == "home") {
                startActivity(Intent(this, HomeActivity::class.java))
                finish()
            } else {
                startActivity(Intent(this, FilterActivity::class.java))
                finish()
            }
        }
        val mAdapter = HomeAdapter(this, search, arrayList, null, findViewById(R.id.avi),keyword)
        // Three columns per row, scrolling vertically.
        val mLayoutManager = GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false)

        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = mLayoutManager
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Load the next page once the end of the list is reached
                if (dy > 0) {
                    visibleItemCount = mLayoutManager.childCount
                    totalItemCount = mLayoutManager.itemCount
                    pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition()
                    if (loading) {
                        // For example, 9 visible children starting at position 21 with 30 items
                        // total gives 9 + 21 = 30, which meets the total and triggers the next
                        // page.
                        if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                            // Clearing the flag stops this listener from asking for more pages
                            // until the adapter shows the page asked for.
                            loading = false
                            // The page is raised before the call so the adapter fetches the
                            // following page, not the current one again.
                            mAdapter.page++
                            if (search == "search") {
                                mAdapter.getCompanySearch()
                            } else {
                                mAdapter.getCompanyWs()
                            }
                            findViewById<AVLoadingIndicatorView>(R.id.avi).visibility = View.VISIBLE
                        }
                    }
                }
            }
        })
        // Only a full data-set change re-arms loading; range notifications such as item inserts do
        // not call onChanged on this observer.
        mAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { loading = true }
        })
        // The AdsVM instance is not kept; it is built with this activity and the flipper layout.
        AdsVM(this, findViewById(R.id.flipper_layout))
        findViewById<SwipeRefreshLayout>(R.id.srl).setOnRefreshListener {
            recreate()
        }
    }

    /**
     * Back behaves like the toolbar arrow, opening HomeActivity or FilterActivity depending on
     * home.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (home == "home") {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        } else {
            startActivity(Intent(this, FilterActivity::class.java))
            finish()
        }
    }
}
