/*
 * Shows up to six games of one genre as icon-and-title tiles inside a row of the discovery list.
 * Each holder loads the game's appIcon through Fresco and sets its title. A tap on a tile is
 * passed back through GameDiscoveryListListener with the game found at the tile's current position
 * in list.
 */
package com.daltanor.controller.presentation.view.discovery.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeController
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.daltanor.base.presentation.view.custom.setSingleOnClickListener
import com.daltanor.controller.R
import com.daltanor.controller.presentation.model.discovery.Game

import timber.log.Timber

class DiscoveryGameAdapter(
    var context: Context,
    var list: List<Game>,
    internal val listener: GameDiscoveryListListener?) : RecyclerView.Adapter<DiscoveryGameAdapter.GameHolder>() {

    interface GameDiscoveryListListener {
        fun onGameListItemClicked(game: Game)
    }

    /**
     * Inner, so the click handler reads the adapter's list and listener rather than copies held by
     * the holder.
     */
    inner class GameHolder(private val context: Context, private val view: View) :
        RecyclerView.ViewHolder(view) {

        init {
            // The whole tile is the click target, and adapterPosition is read at click time, so
            // the game reported is the one currently bound to that tile.
            view.setSingleOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setSingleOnClickListener
                listener?.onGameListItemClicked(list[adapterPosition])
            }
        }

        fun populate(game: Game) {
            view.apply {

                val uri = Uri.parse(game.appIcon)
                val request = ImageRequestBuilder.newBuilderWithSource(uri)
                    .build()
                // Handing the view's existing controller to setOldController lets Fresco swap the
                // image in place when a recycled holder is bound to another game.
                val controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setOldController(findViewById<SimpleDraweeView>(R.id.ivGame).controller)
                    .build() as PipelineDraweeController

                findViewById<SimpleDraweeView>(R.id.ivGame).controller = controller
                Timber.e("name ${game.title}")
                findViewById<AppCompatTextView>(R.id.tvGameName).text = game.title

            }
        }
    }

    /**
     * Every tile inflates item_discovery_game, whatever the viewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameHolder {
        return GameHolder(context, LayoutInflater.from(context).inflate(R.layout.item_discovery_game, parent, false))
    }

    // At most six games are shown per genre
    override fun getItemCount(): Int {
        // For example, 9 games give a count of 6, so only positions 0 to 5 are bound; 4 games give
        // a count of 4.
        return if (list.size <= 6) list.size else 6
    }

    override fun onBindViewHolder(holder: GameHolder, position: Int) {
        holder.populate(list[position])
    }

}
