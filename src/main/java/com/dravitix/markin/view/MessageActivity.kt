/*
 * Lists messages in a paged RecyclerView, fetching further pages as the user scrolls and deleting
 * a message when its row is swiped. MessageAdapter owns the list and the page counter, and it
 * loads pages through messageWs. The scroll listener and the adapter observer share the loading
 * flag: the listener clears it when it asks for a page, and the observer sets it again once the
 * adapter reports a change. On a swipe, the adapter's list is copied into arrayList, and
 * deleteMessage then sends the delete request for that position. Both the back arrow and the
 * system back button open HomeActivity.
 */
package com.dravitix.markin.view

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dravitix.markin.R
import com.dravitix.markin.adapter.MessageAdapter
import com.dravitix.markin.helper.CustomDialog
import com.dravitix.markin.helper.SwipeToDeleteCallback
import com.dravitix.markin.helper.Utils
import com.dravitix.markin.model.Message
import com.dravitix.markin.webservice.RetrofitWebService
import com.dravitix.markin.webservice.request.DeleteMessageRequest
import com.dravitix.markin.webservice.StatusResponse

import kotlinx.android.synthetic.main.activity_message.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MessageActivity : BaseActivity() {

    var pastVisibleItems: Int = 0
    var visibleItemCount: Int = 0
    var totalItemCount: Int = 0
    /**
     * This is a snapshot of the adapter's list. deleteMessage reads it by adapter position, so it
     * is refreshed on each swipe before the delete is sent.
     */
    var arrayList: ArrayList<Message> = ArrayList()
    /**
     * True while another page may be requested.
     */
    private var loading = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message)
        title_view.text = getString(R.string.message)
        back_arrow.setOnClickListener {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }

        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        val adapter = MessageAdapter(this, recyclerView, user, clearAll, avi)
        recyclerView.addItemDecoration(DividerItemDecoration(this, RecyclerView.VERTICAL))
        recyclerView.adapter = adapter

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls, where dy is greater than 0, can trigger a page load.
                if (dy > 0) {
                    visibleItemCount = layoutManager.childCount
                    totalItemCount = layoutManager.itemCount
                    pastVisibleItems = layoutManager.findFirstVisibleItemPosition()

                    // Request the next page once the end of the list is reached
                    if (loading) {
                        // Example: with 10 rows visible, the first visible row at position 40 and
                        // 50 items in total, 10 + 40 >= 50, so the next page is requested.
                        if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                            // Clearing the flag stops further page requests until the adapter
                            // shows the page asked for.
                            loading = false
                            adapter.page++
                            adapter.messageWs()
                            avi.visibility = View.VISIBLE
                        }
                    }
                }
            }
        })

        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Only a full notifyDataSetChanged reaches onChanged; range notifications such as
            // notifyItemRangeInserted go to other observer methods and do not reset loading.
            override fun onChanged() { loading = true }
        })

        val swipeHandler = object : SwipeToDeleteCallback(this) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val adapter = recyclerView.adapter as MessageAdapter
                arrayList = adapter.returnArray()
                if (Utils.isNetworkAvailable(this@MessageActivity)) {
                    deleteMessage(adapter, viewHolder.adapterPosition)
                } else {
                    Utils.snackbar(this@MessageActivity, R.string.internet_connection)
                    // Rebinding the swiped row brings it back into view, since nothing was
                    // deleted.
                    adapter.notifyItemChanged(viewHolder.adapterPosition)
                }
            }
        }
        val itemTouchHelper = ItemTouchHelper(swipeHandler)
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // super.onBackPressed already finishes the activity; HomeActivity is then started
        // explicitly.
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    fun deleteMessage(adapter: MessageAdapter, position: Int) {
        // The progress dialog is dismissed in both callbacks, whatever the outcome.
        val hud = CustomDialog.kProgressHUD(this)
        // The request carries the user's API token and the id of the message at the swiped
        // position in the snapshot.
        RetrofitWebService.getService().createDeleteMessage(
            DeleteMessageRequest(
                user.apiToken,
                arrayList[position].id
            )
        ).enqueue(object :
            Callback<StatusResponse> {
            override fun onFailure(call: Call<StatusResponse>?, t: Throwable?) {
                t!!.printStackTrace()
                hud?.dismiss()
                // the swiped row comes back, as the message was not deleted
                adapter.notifyItemChanged(position)
            }

            override fun onResponse(
                call: Call<StatusResponse>?,
                response: Response<StatusResponse>?
            ) {
                hud?.dismiss()
                // Retrofit returns a null body for unsuccessful HTTP responses; that case goes
                // through onFailure, so the row is restored there too.
                val mResponse = response!!.body() ?: return onFailure(call, Throwable())
                // Any status other than 200 leaves the list unchanged and shows the row again.
                if (mResponse.status == 200) {
                    adapter.removeAt(position)
                } else adapter.notifyItemChanged(position)
            }
        })
    }
}
