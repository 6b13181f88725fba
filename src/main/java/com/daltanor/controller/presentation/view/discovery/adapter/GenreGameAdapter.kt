/*
 * Shows a list of Game entries as rows of item_genre_game. Each row has the game's icon, loaded
 * through Fresco, its title and rating, and a button whose label and colours depend on whether the
 * game is installed. Clicks on the button and on the whole row go to the optional
 * GenreGameListener, along with the Game at the holder's current position. The click handlers read
 * the adapter's current list, and so does binding, so both always index the same list.
 */
package com.daltanor.controller.presentation.view.discovery.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeController
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.daltanor.base.presentation.view.custom.setSingleOnClickListener
import com.daltanor.controller.R
import com.daltanor.controller.presentation.model.discovery.Game
import timber.log.Timber

class GenreGameAdapter(
  var context: Context,
  var list: List<Game>,
  val listener: GenreGameListener?
) : RecyclerView.Adapter<GenreGameAdapter.GameHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameHolder {
    return GameHolder(
        context,
        LayoutInflater.from(context).inflate(R.layout.item_genre_game, parent, false)
    )
  }

  override fun getItemCount() = list.size

  override fun onBindViewHolder(holder: GameHolder, position: Int) {
    val game = list[position]
    holder.populate(game)
  }

  /**
   * Inner so the click handlers can reach the adapter's list and listener. The context is passed
   * in separately and is only used to resolve strings and colours.
   */
  inner class GameHolder(private val context: Context, private val view: View) :
      RecyclerView.ViewHolder(view) {

    /**
     * The listeners are attached once, when the holder is created, not on every bind. They look up
     * the Game by adapterPosition at click time, so a recycled holder reports the game it
     * currently shows.
     */
    init {
      view.findViewById<CardView>(R.id.cvBtn).setSingleOnClickListener {
        // With a null listener, both clicks do nothing.
        if (adapterPosition == RecyclerView.NO_POSITION) return@setSingleOnClickListener
        listener?.onGameButtonItemClicked(list[adapterPosition])
      }
      view.setSingleOnClickListener {
        if (adapterPosition == RecyclerView.NO_POSITION) return@setSingleOnClickListener
        listener?.onGameListItemClicked(list[adapterPosition])
      }
    }

    fun populate(game: Game) {

      val uri = Uri.parse(game.appIcon)
      val imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
          .build()

      // Passing the view's existing controller lets Fresco reuse it when this holder is rebound to
      // another game.
      val controller = Fresco.newDraweeControllerBuilder()
          .setImageRequest(imageRequest)
          .setOldController(view.findViewById<SimpleDraweeView>(R.id.ivGame).controller)
          .build() as PipelineDraweeController

      view.findViewById<SimpleDraweeView>(R.id.ivGame)
          .hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FOCUS_CROP

      view.findViewById<SimpleDraweeView>(R.id.ivGame).controller = controller

      Timber.e("name ${game.title}")

      view.findViewById<AppCompatTextView>(R.id.tvGameName).text = game.title
      view.findViewById<AppCompatRatingBar>(R.id.ratingBar).rating = game.rating
      // An installed game shows the play label on a dark jungle green card with lime text. Any
      // other game shows the get label on a lime card with black text.
      view.findViewById<AppCompatTextView>(R.id.cvText).text = if (game.isInstalled)
        context.resources.getString(R.string.play) else context.resources.getString(R.string.get)
      view.findViewById<CardView>(R.id.cardInner).setCardBackgroundColor(
          if (game.isInstalled) ContextCompat.getColor(context,
              R.color.colorDarkJungleGreen) else ContextCompat.getColor(context,
              R.color.colorLimeGreen)
      )
      view.findViewById<AppCompatTextView>(R.id.cvText).setTextColor(
          if (game.isInstalled) ContextCompat.getColor(context,
              R.color.colorLimeGreen) else ContextCompat.getColor(context,
              R.color.colorBlack)
      )
    }
  }

  interface GenreGameListener {

    fun onGameButtonItemClicked(game: Game)

    fun onGameListItemClicked(game: Game)
  }
}
