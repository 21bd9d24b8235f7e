/*
 * Shows a paged list of messages from a web service and keeps a "clear all" label in step with a
 * message count. The constructor sets the label, wires its click to a delete-all request, and
 * requests page zero if the network is up and the user is not a visitor. messageWs appends each
 * non-empty page and takes count from the response. removeAt lowers count by one row, and a
 * successful delete-all empties the list.
 */
package com.dravitix.markin.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.kaopiz.kprogresshud.KProgressHUD
import com.dravitix.markin.R
import com.dravitix.markin.databinding.ItemMessageBinding
import com.dravitix.markin.helper.CustomDialog
import com.dravitix.markin.helper.Utils
import com.dravitix.markin.model.Message
import com.dravitix.markin.model.UserData
import com.dravitix.markin.viewmodel.ItemMessageVM
import com.dravitix.markin.webservice.RetrofitWebService
import com.dravitix.markin.webservice.StatusResponse
import com.dravitix.markin.webservice.request.DeleteAllMessageRequest
import com.dravitix.markin.webservice.request.MessagesRequest
import com.dravitix.markin.webservice.response.MessageResponse
import com.wang.avi.AVLoadingIndicatorView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MessageAdapter(
    private val mActivity: Activity,
    val recyclerView: RecyclerView,
    val user: UserData,
    val text: TextView,
    val avi: AVLoadingIndicatorView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * returnArray hands out this same instance, so a caller that changes it must notify the
     * adapter itself.
     */
    private var arrayList: ArrayList<Message> = ArrayList()
    /**
     * Sent with MessagesRequest; messageWs reads it but never changes it, so loading more pages
     * means raising it before calling messageWs again.
     */
    var page = 0
    /**
     * Total reported by the server on the last non-empty page; removeAt counts it down by one per
     * removed row.
     */
    var count = 0

    init {

        if (count != 0) {
            text.text = "${mActivity.getString(R.string.clearall)}(${count - 1})"
        } else {
            text.text = "${mActivity.getString(R.string.clearall)}(0)"
        }

        // The label reads zero as soon as it is tapped, before the delete request answers and
        // whatever its outcome.
        text.setOnClickListener {
            deleteMessage()
            (it as TextView).text = "${mActivity.getString(R.string.clearall)}(0)"
        }

        // Visitors get a registration prompt instead of a fetch, so their list stays empty.
        if (Utils.isNetworkAvailable(mActivity)) {
            if (!user.isVisitor) {
                messageWs()
            } else {
                Utils.snackbar(mActivity, R.string.make_registration)
            }
        } else {
            Utils.snackbar(mActivity, R.string.internet_connection)
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_message,
                parent,
                false
            )
        return VH(binding)
    }

    /**
     * For example, count 5 becomes 4 and the label reads clearall(4). When count is already 0, the
     * list is left as it is and only the label is reset.
     */
    fun removeAt(position: Int) {
        if (count != 0) {
            text.text = "${mActivity.getString(R.string.clearall)}(${--count})"
            arrayList.removeAt(position)
            notifyItemRemoved(position)
            // Rebinds the rows after the removed one so that their bound positions match the
            // shifted list.
            notifyItemRangeChanged(position, arrayList.size)
        } else {
            text.text = "${mActivity.getString(R.string.clearall)}(0)"
        }
    }

    fun returnArray(): ArrayList<Message> = arrayList

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from item_message in onCreateViewHolder, so this cast matches each
        // row.
        val b = (holder as VH<*>).b as ItemMessageBinding
        val message: Message = arrayList[position]
        b.vm = ItemMessageVM(mActivity, message)
    }

    class VH<B : ViewDataBinding>(val b: B) : RecyclerView.ViewHolder(b.root)


    fun messageWs() {

        // The blocking progress dialog is only shown for the first page
        var progressHud: KProgressHUD? = null
        /**
         * Later pages rely on avi alone as the loading indicator.
         */
        if (page == 0) {
            progressHud = CustomDialog.kProgressHUD(mActivity)
        }


        RetrofitWebService.getService().createMessages(
            MessagesRequest(user.apiToken!!,page)
        ).enqueue(object : Callback<MessageResponse> {
            override fun onFailure(call: Call<MessageResponse>?, t: Throwable?) {
                t!!.printStackTrace()
                progressHud?.dismiss()
                avi.hide()
                avi.visibility = View.GONE
            }

            override fun onResponse(call: Call<MessageResponse>?, response: Response<MessageResponse>?) {
                avi.hide()
                avi.visibility = View.GONE
                progressHud?.dismiss()
                // A null body goes to onFailure with a new Throwable, so it is logged like a
                // network error; the hide and dismiss there run a second time.
                val body = response?.body() ?: return onFailure(call, Throwable())

                if (body.status == 200) {
                    if (body.messages.isNotEmpty()) {
                        // Appends this page to the list; an empty page keeps the current list
                        // and count.
                        arrayList.addAll(body.messages)
                        count = body.count
                        text.text = "${mActivity.getString(R.string.clearall)}(${body.count})"

                        notifyDataSetChanged()
                    }
                }
            }
        })
    }



    /**
     * Asks the server to delete all of the user's messages behind a blocking progress dialog, and
     * clears the list only on status 200; count is left unchanged here.
     */
    private fun deleteMessage() {

        val dia = CustomDialog.kProgressHUD(mActivity)

        RetrofitWebService.getService().createDeleteAllMessages(
            DeleteAllMessageRequest(user.apiToken!!)
        ).enqueue(object : Callback<StatusResponse>{
            override fun onFailure(call: Call<StatusResponse>?, t: Throwable?) {
                t!!.printStackTrace()
                dia?.dismiss()
            }

            override fun onResponse(call: Call<StatusResponse>?, response: Response<StatusResponse>?) {
                dia?.dismiss()

                val body = response!!.body() ?: return onFailure(call, Throwable())

                if (body.status==200){
                    arrayList.clear()
                    notifyDataSetChanged()
                }
            }

        })


    }

}
