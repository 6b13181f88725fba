/*
 * Shows a list of mapped game controls, each with its key image and action name. It tracks one
 * selected action by its actionIndex, not by list position. A click stores the new selection,
 * tells the listener, and redraws every row so the highlight moves. Callers can replace the list
 * and selection together, or change one action's key in place.
 */
package com.daltanor.controller.annabelle.presentation.view.profile.pubg.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.daltanor.base.presentation.view.custom.setSingleOnClickListener
import com.daltanor.controller.annabelle.R
import com.daltanor.controller.annabelle.presentation.model.MappedGameControl

class PubGActionAdapter(
    var context: Context,
    var list: List<MappedGameControl>,
    private val listener: onPubGItemClick?
) : RecyclerView.Adapter<PubGActionAdapter.PubGHolder>() {

    /**
     * -1 means no action is selected, as long as no item uses -1 as its actionIndex.
     */
    private var selectedKey: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PubGHolder {
        val inflater = LayoutInflater.from(context)
        return PubGHolder(context, inflater.inflate(R.layout.item_pubg_action, parent, false))
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: PubGHolder, position: Int) {
        holder.populate(list[position])
        holder.itemView.apply {
            setSingleOnClickListener {
                    // With no listener, a click does nothing and the selection stays as it is.
                    listener?.let {
                        selectedKey = list[position].actionIndex
                        it.onPubGActionSelect(list[position])
                        notifyDataSetChanged()
                    }
                }
            // Both branches set the background views, because a recycled row may still hold the
            // other state's look.
            isSelected = selectedKey == list[position].actionIndex

            if (isSelected) {
                findViewById<View>(R.id.viewBtBackground).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.tvPubgAction).
                        background = ContextCompat.getDrawable(this@PubGActionAdapter.context, R.drawable.bg_action)
            } else {
                findViewById<View>(R.id.viewBtBackground).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.tvPubgAction)
                        .setBackgroundResource(R.color.transparent)
            }
        }
    }

    /**
     * index is an actionIndex to select, not a position in options.
     */
    fun updateItems(options: List<MappedGameControl>, index: Int) {
        list = options
        selectedKey = index
        notifyDataSetChanged()
    }

    fun updateMapping(indexId: Int, tId: Int, imageId: Int) {
        // The item is changed only when exactly one entry has this actionIndex. With zero or
        // duplicate matches nothing changes, but the list still redraws. The item is changed in
        // place, so anyone holding the same MappedGameControl sees the new key.
        val selList =  list!!.filter { it.actionIndex == indexId }
        var selItem : MappedGameControl? = if (selList.size == 1) selList[0] else null
        selItem?.keyImageId = imageId
        selItem?.keyId = tId

        notifyDataSetChanged()
    }

    interface onPubGItemClick {
        fun onPubGActionSelect(item: MappedGameControl)
    }

    class PubGHolder(
        private val context: Context,
        private val view: View
    ) : RecyclerView.ViewHolder(view) {

        fun populate(key: MappedGameControl) {
            // keyImageId is nullable, and binding a control whose keyImageId is null throws.
            view.findViewById<AppCompatImageView>(R.id.ivPubgButton).setImageResource(
                key.keyImageId!!
            )
            view.findViewById<AppCompatTextView>(R.id.tvPubgAction).apply {
                text = key.name
            }
        }
    }
}
