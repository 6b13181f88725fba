/*
 * Shows the mapped controls as cards, each with a left and a right key image. Tapping a card
 * passes its control to the listener for remapping, and the cancel or dummy view removes it. The
 * adapter owns the mutable list: adding, replacing and removing all change it and then redraw
 * every row with notifyDataSetChanged. lastFocused carries the index of the card that should take
 * focus when it is next bound, and it is set by addItem and removeItem.
 */
package com.daltanor.controller.annabelle.presentation.view.profile.classic.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.daltanor.base.presentation.view.custom.setSingleOnClickListener
import com.daltanor.controller.annabelle.R
import com.daltanor.controller.annabelle.presentation.model.MappedControl

class ClassicKeyMapAdapter(
    var context: Context,
    var keyMapList: MutableList<MappedControl>,
    private val listener: onKeyItemClick?
) : RecyclerView.Adapter<ClassicKeyMapAdapter.KeyMapHolder>() {
    /**
     * A value of -1 means no card asks for focus, since no position ever equals it.
     */
    var lastFocused: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeyMapHolder {
        return KeyMapHolder(context, LayoutInflater.from(context).inflate(R.layout.item_classic_key_map, parent, false))
    }

    override fun getItemCount(): Int {
        return keyMapList.size
    }

    override fun onBindViewHolder(holder: KeyMapHolder, position: Int) {
        holder.populate(keyMapList[position])
        if (lastFocused == position) {
            // Focus is asked for only while a row is bound, so it takes effect during the full
            // redraw that follows an add or a remove.
            holder.itemView.findViewById<CardView>(R.id.keyContainer).requestFocus()
        }
    }

    internal fun removeItem(position: Int) {
        // The listener is called before the removal, so it gets the control while it is still in
        // the list.
        listener?.onUnAssignControl(keyMapList[position])
        keyMapList.removeAt(position)
        notifyDataSetChanged()
        // For example, removing position 3 moves focus to 2, while removing position 0 keeps focus
        // at 0, which is now the next item. If the list is empty, no row matches.
        lastFocused = if(position>0) (position - 1) else position
    }

    inner class KeyMapHolder(private val context: Context, private val view: View) :
        RecyclerView.ViewHolder(view) {

        init {
            view.findViewById<CardView>(R.id.keyContainer).setSingleOnClickListener {
                // adapterPosition is read at click time, so the callback follows rows that shifted
                // after earlier removals.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setSingleOnClickListener
                listener?.onRemapItemClick(keyMapList[adapterPosition])
            }

            view.findViewById<AppCompatImageView>(R.id.ivCancel).setSingleOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setSingleOnClickListener
                removeItem(adapterPosition)
            }

            view.findViewById<View>(R.id.ivDummyClick).setSingleOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setSingleOnClickListener
                removeItem(adapterPosition)
            }
        }

        fun populate(key: MappedControl) {
            val image1 = view.findViewById<AppCompatImageView>(R.id.ivLeftKey)
            image1.setImageResource(key.leftImageId)
            val image2 = view.findViewById<AppCompatImageView>(R.id.ivRightKey)
            image2.setImageResource(key.rightImageId)
        }

    }

    interface onKeyItemClick {
        fun onRemapItemClick(control: MappedControl)
        fun onUnAssignControl(control: MappedControl)
    }

    fun addItem(currentMapping: MappedControl) {
        // An existing entry is replaced only when exactly one uses the same left key
        val existingControl = keyMapList.singleOrNull { it.leftKeyId == currentMapping.leftKeyId }
        if(existingControl != null){
            keyMapList.remove(existingControl)
        }
        keyMapList.add(currentMapping)
        // A new or replacing entry is always appended, so focus goes to the end of the list. For
        // example, a size of 4 after the add gives a lastFocused of 3.
        lastFocused = keyMapList.size - 1
        notifyDataSetChanged()
    }

    fun setItems(mapping:List<MappedControl>){
        // From here on the adapter works on the passed list itself, so later add and remove calls
        // change that list.
        keyMapList = mapping as MutableList<MappedControl>
        notifyDataSetChanged()
    }

}
