/*
 * Builds the discovery screen's list of genre sections. Each row shows a genre name, an optional
 * featured game with image and description, and a nested list of that genre's games served by
 * DiscoveryGameAdapter. Each row's holder sets up the nested list once, when it is created, from
 * the device orientation: a horizontal strip in portrait or a three-column grid in landscape. Its
 * populate method then fills that list on each bind. Clicks on the featured image, the see-all
 * link and the nested game items all go to the one optional GameDiscoveryListener, and setItems
 * swaps the whole list before redrawing every row.
 */
package com.daltanor.controller.presentation.view.discovery.adapter

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeController
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.daltanor.base.presentation.view.custom.GridItemDecoration
import com.daltanor.base.presentation.view.custom.HorizotalItemDecoration
import com.daltanor.base.presentation.view.custom.setSingleOnClickListener
import com.daltanor.controller.R
import com.daltanor.controller.presentation.model.discovery.Game
import com.daltanor.controller.presentation.model.discovery.GameByGenre

import timber.log.Timber

class DiscoveryAdapter(
    val context: Context,
    internal var list: List<GameByGenre>,
    internal val listener: GameDiscoveryListener?) : RecyclerView.Adapter<DiscoveryAdapter.ViewHolder>() {


    /**
     * Callback for the screen hosting the list; both methods are reached only when a listener was
     * passed, because every call goes through a null-safe listener reference.
     */
    interface GameDiscoveryListener {
        fun onSeAllGenreClicked(genre: String)
        fun onGameListClicked(game: Game)
    }

    /**
     * Inner, so the click handlers read the adapter's current list and listener at click time
     * rather than values captured when the row was bound.
     */
    inner class ViewHolder(private val context: Context, private val view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * Both lateinit fields are assigned only in the landscape branch of init, so they may be
         * read only when the orientation is landscape, which is the only case in which populate
         * touches them.
         */
        private lateinit var gridLayoutManager: GridLayoutManager
        private var spancount: Int = 3
        private lateinit var gridItemDecoration: GridItemDecoration

        init {
            val orientation = context.resources.configuration.orientation
            // Orientation is read once per holder, so a holder keeps the layout chosen at
            // creation; item spacing comes from the _15sdp dimension in portrait and _13sdp in
            // landscape.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                view.findViewById<RecyclerView>(R.id.rvCategoryGames).layoutManager = LinearLayoutManager(this@ViewHolder.context, RecyclerView.HORIZONTAL, false)
                view.findViewById<RecyclerView>(R.id.rvCategoryGames).addItemDecoration(HorizotalItemDecoration(context.resources.getDimensionPixelSize(R.dimen._15sdp)))
            } else {
                gridItemDecoration = GridItemDecoration(spancount, context.resources.getDimensionPixelSize(R.dimen._13sdp))
                gridLayoutManager = GridLayoutManager(this@ViewHolder.context, spancount)
                view.findViewById<RecyclerView>(R.id.rvCategoryGames).layoutManager = gridLayoutManager
                view.findViewById<RecyclerView>(R.id.rvCategoryGames).addItemDecoration(gridItemDecoration)
            }
            // The item is looked up by adapterPosition when the click happens, so after setItems
            // it reads whatever item is now at that position; a row without a featured game does
            // nothing on this click.
            view.findViewById<SimpleDraweeView>(R.id.ivFavouriteGame).setSingleOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setSingleOnClickListener
                list[adapterPosition].featuredGame?.let {
                    listener?.onGameListClicked(it)
                }
            }
            view.findViewById<AppCompatTextView>(R.id.tvSeeAll).setSingleOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setSingleOnClickListener
                listener?.onSeAllGenreClicked(list[adapterPosition].genre)
            }
        }

        fun populate(item: GameByGenre) {
            view.findViewById<AppCompatTextView>(R.id.tvCategoryName).text = item.genre
            // In landscape, a row with no featured game gives the grid the row's full width, so
            // the columns go from 3 to 6. The decoration gets the same count so that its spacing
            // matches the columns.
            if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                gridLayoutManager.spanCount = if (item.featuredGame == null) 6 else spancount
                gridItemDecoration.spancount = if (item.featuredGame == null) 6 else spancount
            }
            // A new nested adapter is made on every bind; its item clicks are forwarded as
            // onGameListClicked, the same callback the featured image uses.
            view.findViewById<RecyclerView>(R.id.rvCategoryGames).adapter = DiscoveryGameAdapter(context, item.games, object : DiscoveryGameAdapter.GameDiscoveryListListener {
                override fun onGameListItemClicked(game: Game) {
                    listener?.onGameListClicked(game)
                }

            })
            item.featuredGame?.let {
                view.findViewById<AppCompatTextView>(R.id.tvGameTitle).text = it.title
                Timber.d("it.title ${it.title}")

                view.findViewById<AppCompatTextView>(R.id.tvGameDes).text = it.shortDescription

                // Only the first feature image is loaded, and passing the view's current
                // controller as the old one lets Fresco reuse it instead of building fresh state
                // on each bind.
                if (it.featureImages.isNotEmpty()) {
                    val uri = Uri.parse(it.featureImages[0])
                    val request = ImageRequestBuilder.newBuilderWithSource(uri)
                        .build()
                    val controller = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(request)
                        .setOldController(view.findViewById<SimpleDraweeView>(R.id.ivFavouriteGame).controller)
                        .build() as PipelineDraweeController

                    view.findViewById<SimpleDraweeView>(R.id.ivFavouriteGame).controller = controller
                } else {
                    view.findViewById<SimpleDraweeView>(R.id.ivFavouriteGame).setImageURI(null as Uri?)
                }
            }
            // All five featured-game views are toggled from the same null check, so a row without
            // a featured game shows only its genre name, its see-all link and its nested list.
            view.findViewById<LinearLayout>(R.id.featureItem).visibility =
                if (item.featuredGame == null) View.GONE else View.VISIBLE
            view.findViewById<AppCompatTextView>(R.id.tvGameTitle).visibility =
                if (item.featuredGame == null) View.GONE else View.VISIBLE
            view.findViewById<View>(R.id.view).visibility =
                if (item.featuredGame == null) View.GONE else View.VISIBLE
            view.findViewById<AppCompatTextView>(R.id.tvGameDes).visibility =
                if (item.featuredGame == null) View.GONE else View.VISIBLE
            view.findViewById<SimpleDraweeView>(R.id.ivFavouriteGame).visibility =
                if (item.featuredGame == null) View.GONE else View.VISIBLE

        }
    }


    /**
     * Every row inflates item_single_game; viewType is not consulted, since all rows share one
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscoveryAdapter.ViewHolder {
        return ViewHolder(context, LayoutInflater.from(context).inflate(R.layout.item_single_game, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: DiscoveryAdapter.ViewHolder, position: Int) {
        holder.populate(list[position])
    }

    /**
     * Stores the given list reference as is, and notifyDataSetChanged rebinds every row, which
     * rebuilds each nested adapter.
     */
    fun setItems(gamesByGenre: List<GameByGenre>) {
        list = gamesByGenre
        notifyDataSetChanged()
    }

}
