/*
 * Shows key press options as images. Disabled options are dimmed, and a tap on an option with an
 * image reports it to the listener. selectedKey holds the keyId of the current choice, so tapping
 * that choice again does nothing. updateItems replaces the list and the selection together and
 * then redraws.
 */
package com.daltanor.controller.annabelle.presentation.view.profile.classic.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.daltanor.base.presentation.view.custom.setSingleOnClickListener
import com.daltanor.controller.annabelle.R
import com.daltanor.controller.annabelle.presentation.model.KeyPressOption

class ClassicKeyPressAdapter(
    var context: Context,
    var keyMapList: List<KeyPressOption>,
    private val listener: onRemapItemClick?
) : RecyclerView.Adapter<ClassicKeyPressAdapter.RemapMapHolder>() {

    /**
     * Holds a keyId, not a list index, and -1 means nothing is selected.
     */
    private var selectedKey: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RemapMapHolder {
        return RemapMapHolder(context, LayoutInflater.from(context).inflate(R.layout.item_key_map, parent, false))
    }

    private var lastPosition: Int = -1

    /**
     * selected must be a keyId, because clicks compare it with each option's keyId.
     */
    fun updateItems(list: List<KeyPressOption>, selected: Int) {
        keyMapList = list
        selectedKey = selected
        notifyDataSetChanged()

    }

    override fun getItemCount(): Int {
        return keyMapList.size
    }

    override fun onBindViewHolder(holder: RemapMapHolder, position: Int) {
        holder.populate(keyMapList[position])
        holder.itemView.setSingleOnClickListener {
            // An option whose keyImageId is 0 has no image and ignores taps.
            if(keyMapList[position].keyImageId== 0) return@setSingleOnClickListener
            // For example, with selectedKey at 5, tapping keyId 5 does nothing, while tapping
            // keyId 7 sets it to 7 and notifies the listener. No redraw follows.
            if (selectedKey != keyMapList[position].keyId) {
                selectedKey = keyMapList[position].keyId
                listener?.onRemapSelect(keyMapList[position])
            }
        }
    }

    interface onRemapItemClick {
        fun onRemapSelect(index: KeyPressOption)
    }

    class RemapMapHolder(private val context: Context, private val view: View) :
        RecyclerView.ViewHolder(view) {

        fun populate(key: KeyPressOption) {
            // A zero id clears the image view.
            if(key.keyImageId != 0) view.findViewById<AppCompatImageView>(R.id.ivRemap).setImageResource(key.keyImageId) else view.findViewById<AppCompatImageView>(R.id.ivRemap).setImageDrawable(null)
            // A disabled option shows at 30% opacity, and an enabled one at full opacity.
            view.isEnabled = !key.isDisabled
            view.alpha = if(view.isEnabled) 1f else 0.3f
        }


    }

}
