/*
 * Feeds up to four featured games into a RecyclerView, such as a ViewPager2, with each page
 * showing the game's image loaded through Fresco, its usage time and a rounded card. The owner
 * supplies items through setItems, a click listener through setAdsListener and a corner radius
 * factor through setCornerRadius. Both setters rebind every page. Each tap reports the game at the
 * tapped holder's current position.
 */
package com.daltanor.controller.presentation.view.common.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeController
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.daltanor.base.presentation.view.custom.setSingleOnClickListener
import com.daltanor.controller.R
import com.daltanor.controller.presentation.model.launcher.MainFeaturedGame
import timber.log.Timber

class AdsPager2Adapter(
    var context: Context,
    private var list: List<MainFeaturedGame>
) :
    RecyclerView.Adapter<AdsPager2Adapter.ViewHolder>() {

    /**
     * Called once per debounced tap on a page, with that page's game.
     */
    interface AdsListener {
        fun onAdsClicked(game: MainFeaturedGame)
    }

    fun setItems(games: List<MainFeaturedGame>) {
        list = games
        notifyDataSetChanged()
    }

    fun getItems(position: Int): MainFeaturedGame = list[position]

    var listener: AdsListener? = null
    /**
     * Radius applied to every card at its next bind; it starts equal to defaultRadius.
     */
    private var cornerRadiusItem: Float = 24f
    private val defaultRadius: Float = 24f
    fun setAdsListener(listener: AdsListener) {
        this.listener = listener
    }

    /**
     * The radius is 24 plus 24 times offset, so offset -0.5 gives 12 and offset 0 gives 24. Below
     * 5, for example offset -0.9 giving 2.4, no refresh is requested, but the field already holds
     * the new value and any later bind uses it.
     */
    fun setCornerRadius(offset: Float) {
        cornerRadiusItem = defaultRadius - defaultRadius * offset * -1
        if (cornerRadiusItem < 5) return
        Timber.e("setCornerRadius $cornerRadiusItem ---- $offset")
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_viewpager_ads, parent, false)
        return ViewHolder(context, view)
    }

    /**
     * Caps the pages at four; an empty list yields zero, so onBindViewHolder is never called.
     */
    override fun getItemCount(): Int = if (list.size > 4) 4
    else list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.populate(list[position])
    }

    inner class ViewHolder(private val context: Context, private val view: View) :
        RecyclerView.ViewHolder(view) {

        init {
            // adapterPosition is read when the tap happens, so the game matches the holder's
            // current position in list rather than the one it was created for.
            view.setSingleOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setSingleOnClickListener
                listener?.onAdsClicked(list[adapterPosition])
            }
        }

        fun populate(gameUsage: MainFeaturedGame) {
            val imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(gameUsage.appImageUrl))
                .build()
            // Passing the old controller lets Fresco reuse it when a recycled holder loads a new
            // image.
            val draweeController = Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setOldController(view.findViewById<SimpleDraweeView>(R.id.ivFavouriteGame).controller)
                .build() as PipelineDraweeController
            view.findViewById<SimpleDraweeView>(R.id.ivFavouriteGame).controller = draweeController
            // The info block is hidden when timeUsage is empty and shown otherwise.
            view.findViewById<ConstraintLayout>(R.id.gameInfo).visibility =
                if (gameUsage.timeUsage.isEmpty()) View.GONE else View.VISIBLE
            view.findViewById<AppCompatTextView>(R.id.tvTotalTime).text = gameUsage.timeUsage
            view.findViewById<CardView>(R.id.cvPagerItem).radius = cornerRadiusItem
        }
    }
}
