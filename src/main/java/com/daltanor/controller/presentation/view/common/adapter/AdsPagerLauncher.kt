/*
 * Lays out up to four featured game cards in a RecyclerView, each with a Fresco-loaded image, a
 * usage time and a card whose corner radius can change. In landscape, each card is narrowed to a
 * share of the screen width. Screen metrics are read from the activity window when a holder is
 * created, and every later bind reuses them. Items, the listener and the corner radius come in
 * through setItems, setAdsListener and setCornerRadius, and the two setters refresh all bound
 * cards.
 */
package com.daltanor.controller.presentation.view.common.adapter

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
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

class AdsPagerLauncher(var context: Context, private var list: List<MainFeaturedGame>) :
    RecyclerView.Adapter<AdsPagerLauncher.ViewHolder>() {

    /**
     * Filled in onCreateViewHolder; it holds zeros until the first holder is created, and binds
     * only run after that.
     */
    private val displayMetrics = DisplayMetrics()

    interface AdsListener {
        fun onAdsClicked(game: MainFeaturedGame)
    }

    fun setItems(games: List<MainFeaturedGame>) {
        list = games
        notifyDataSetChanged()
    }

    fun getItems(position: Int): MainFeaturedGame = list[position]

    var listener: AdsListener? = null
    private var cornerRadiusItem: Float = 24f
    private val defaultRadius: Float = 24f


    fun setAdsListener(listener: AdsListener) {
        this.listener = listener
    }

    /**
     * Uses the same formula, 24 + 24 * offset, so offset -0.25 gives 18. Values under 5 skip the
     * refresh, although the field keeps them.
     */
    fun setCornerRadius(offset: Float) {
        cornerRadiusItem = defaultRadius - defaultRadius * offset * -1
        if (cornerRadiusItem < 5) return
        Timber.e("setCornerRadius $cornerRadiusItem ---- $offset")
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        (context as AppCompatActivity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_hot_month_game, parent, false)
        return ViewHolder(context, view)
    }

    override fun getItemCount(): Int = if (list.size > 4) 4
    else list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.populate(list[position])
    }

    inner class ViewHolder(private val context: Context, private val view: View) :
        RecyclerView.ViewHolder(view) {

        init {
            view.setSingleOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setSingleOnClickListener
                listener?.onAdsClicked(list[adapterPosition])
            }
        }

        fun populate(gameUsage: MainFeaturedGame) {
            // In landscape, the card width is the screen width divided by 2.3, so 2300 px gives
            // 1000 px and about two and a third cards fit. In portrait, the inflated width is left
            // untouched.
            if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                view.layoutParams.width = (displayMetrics.widthPixels / 2.3).toInt()
            val imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(gameUsage.appImageUrl))
                .build()
            // The old controller is handed over so Fresco can reuse it on recycled holders.
            val draweeController = Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setOldController(view.findViewById<SimpleDraweeView>(R.id.ivFavouriteGame).controller)
                .build() as PipelineDraweeController
            view.findViewById<SimpleDraweeView>(R.id.ivFavouriteGame).controller = draweeController
            // The usage block is hidden when timeUsage is empty and shown otherwise.
            view.findViewById<ConstraintLayout>(R.id.gameInfo).visibility =
                if (gameUsage.timeUsage.isEmpty()) View.GONE else View.VISIBLE
            view.findViewById<AppCompatTextView>(R.id.tvTotalTime).text = gameUsage.timeUsage
            view.findViewById<CardView>(R.id.cvPagerItem).radius = cornerRadiusItem
        }
    }
}
