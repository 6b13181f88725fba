/*
 * Content view for CustomSnackBar that inflates its own layout and shows either a labelled action
 * card or a tinted close icon, both reporting to a SetClickListener. The listener is read at click
 * time, so setListner may be called before or after showButton or showClose. Clicks with no
 * listener set do nothing.
 */
package com.daltanor.base.presentation.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.snackbar.ContentViewCallback
import com.daltanor.base.R

class CustomSnackBarView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), ContentViewCallback {

    init {
        inflate(context, R.layout.layout_snackbar_custom, this)
        //      Don't clip children to the padding
        clipToPadding = false
    }

    private var clickListener: SetClickListener? = null

    fun setListner(clickListener: SetClickListener) {
        this.clickListener = clickListener
    }

    /**
     * Hides the close icon and fills the card. The card's own visibility is never set back to
     * VISIBLE here, so calling this after showClose leaves the card hidden.
     */
    fun showButton(text: String, textColor: Int) {
        findViewById<AppCompatImageView>(R.id.ivClose).visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.cvText).text = text
        findViewById<AppCompatTextView>(R.id.cvText).setTextColor(textColor)
        findViewById<CardView>(R.id.cvBtn).setSingleOnClickListener {
            clickListener?.onClick()
        }
    }

    /**
     * Tints the icon's current drawable, then hides the card so only the close icon responds.
     */
    fun showClose(tintColor: Int) {
        DrawableCompat.setTint(findViewById<AppCompatImageView>(R.id.ivClose).drawable, tintColor)
        findViewById<AppCompatImageView>(R.id.ivClose).visibility = View.VISIBLE
        findViewById<CardView>(R.id.cvBtn).visibility = View.GONE
        findViewById<AppCompatImageView>(R.id.ivClose).setSingleOnClickListener {
            clickListener?.onClose()
        }
    }

    fun setText(text: String) {
        findViewById<AppCompatTextView>(R.id.tvMainTxt).text = text
    }

    fun setTextColor(textColor: Int) {
        findViewById<AppCompatTextView>(R.id.tvMainTxt).setTextColor(textColor)
    }

    /**
     * Left empty: the bar's own slide animation still runs, but the content has no separate
     * animation.
     */
    override fun animateContentIn(delay: Int, duration: Int) {}

    override fun animateContentOut(delay: Int, duration: Int) {}

    /**
     * onClick fires from the action card and onClose from the close icon.
     */
    interface SetClickListener {
        fun onClick()
        fun onClose()
    }
}
