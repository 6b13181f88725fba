/*
 * RecyclerView adapter that shows game apps as name-and-icon tiles, capped at twelve items until
 * seeAll expands the list. Taps and long presses both go to the listener's onGameListItemClicked,
 * and a long press sends showLaunchOption true. The isFirstTime flag is shared by getItemCount,
 * seeAll, reset and setList, and each of those mutators calls notifyDataSetChanged so the count is
 * read again.
 */
package com.daltanor.controller.presentation.view.launcher.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.daltanor.base.presentation.view.custom.setSingleOnClickListener
import com.daltanor.controller.R
import com.daltanor.controller.presentation.model.launcher.GameApp

class GameListAdapter(
    private val context: Context,
    private var apps: List<GameApp>,
    val listener: GameListListener?
) : RecyclerView.Adapter<GameListAdapter.GameHolder>() {

    private var isFirstTime = true

    interface GameListListener {
        fun onGameListItemClicked(showLaunchOption: Boolean = false, gameApp: GameApp)
    }

    inner class GameHolder(private val context: Context, private val view: View) :
        RecyclerView.ViewHolder(view) {

        init {
            view.setSingleOnClickListener {
                // Reads apps at click time through adapterPosition, so it follows the current list
                // after setList; a tap sends the default showLaunchOption false.
                apps.getOrNull(adapterPosition)?.let { listener?.onGameListItemClicked(gameApp = it) }
            }
        }

        fun populate(app: GameApp) {
            view.findViewById<AppCompatTextView>(R.id.tvGameName).apply {
                text = app.name
            }

            // The icon loads asynchronously and shows the placeholder until it is ready;
            // DiskCacheStrategy.AUTOMATIC lets Glide choose what to cache on disk.
            Glide.with(context)
                .load(app.appIcon)
                .placeholder(R.drawable.ic_place_holder_normal)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(view.findViewById<AppCompatImageView>(R.id.ivGame))

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameHolder {
        val inflater = LayoutInflater.from(context)
        return GameHolder(
            context = context,
            view = inflater.inflate(
                R.layout.item_game,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        // Example: with 20 apps the count is 12 while collapsed and 20 after seeAll; with 8 apps
        // it is 8 either way.
        return if (apps.size > 12) {
            if (isFirstTime) 12 else apps.size
        } else {
            apps.size
        }
    }

    fun seeAll() {
        isFirstTime = false
        notifyDataSetChanged()
    }

    fun reset() {
        isFirstTime = true
        notifyDataSetChanged()
    }

    fun setList(list: List<GameApp>) {
        isFirstTime = true
        apps = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: GameHolder, position: Int) {
        holder.populate(apps[position])
        // The long-click listener is set again on every bind, so the position it captures matches
        // the item now shown.
        holder.itemView.findViewById<ConstraintLayout>(R.id.layGame).setOnLongClickListener {
            listener?.onGameListItemClicked(true, apps[position])
            true
        }
    }
}
