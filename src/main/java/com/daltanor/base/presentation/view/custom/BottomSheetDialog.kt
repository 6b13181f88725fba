/*
 * Bottom sheet with a title, a body, a progress indicator and a positive and a negative button.
 * newInstance gives the sheet its background colour. Every setter stores its value, applies it at
 * once when the sheet is on screen, and returns the sheet, so calls can be chained before or after
 * show. Button presses go to the listeners; the sheet does not dismiss itself.
 */
package com.daltanor.base.presentation.view.custom

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.daltanor.base.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetDialog : BottomSheetDialogFragment() {

    private var title = ""
    private var body = ""
    private var positiveText = ""
    private var negativeText = ""
    private var titleTextColor: Int? = null
    private var bodyTextColor: Int? = null
    private var negativeTextColor: Int? = null
    private var negativeStrokeColor: Int? = null
    private var positiveBackgroundColorRes: Int? = null
    private var progressVisibility = View.GONE
    private var cancelVisibility = View.VISIBLE
    private var positiveVisibility = View.VISIBLE
    private var positiveAlpha = 1f
    private var positiveListener: OnPositiveListener? = null
    private var negativeListener: OnNegativeListener? = null

    fun newInstance(backgroundColor: Int): BottomSheetDialog {
        arguments = Bundle().apply { putInt(KEY_BACKGROUND_COLOR, backgroundColor) }
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.layout_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { view.setBackgroundColor(it.getInt(KEY_BACKGROUND_COLOR)) }
        view.findViewById<AppCompatButton>(R.id.btSheetPositive).setSingleOnClickListener { positiveListener?.onOk(it) }
        view.findViewById<AppCompatButton>(R.id.btSheetNegative).setSingleOnClickListener { negativeListener?.onCancel(it) }
        applyValues()
    }

    private fun applyValues() {
        val root = view ?: return
        root.findViewById<AppCompatTextView>(R.id.tvSheetTitle).apply {
            text = title
            titleTextColor?.let { setTextColor(it) }
        }
        root.findViewById<AppCompatTextView>(R.id.tvSheetBody).apply {
            text = body
            bodyTextColor?.let { setTextColor(it) }
        }
        root.findViewById<View>(R.id.pbSheetProgress).visibility = progressVisibility
        root.findViewById<AppCompatButton>(R.id.btSheetPositive).apply {
            text = positiveText
            visibility = positiveVisibility
            alpha = positiveAlpha
            positiveBackgroundColorRes?.let {
                ViewCompat.setBackgroundTintList(this, ContextCompat.getColorStateList(context, it))
            }
        }
        root.findViewById<AppCompatButton>(R.id.btSheetNegative).apply {
            text = negativeText
            visibility = cancelVisibility
            negativeTextColor?.let { setTextColor(it) }
            negativeStrokeColor?.let {
                (background?.mutate() as? GradientDrawable)?.setStroke(resources.getDimensionPixelOffset(R.dimen._1sdp), it)
            }
        }
    }

    private fun update(change: () -> Unit): BottomSheetDialog {
        change()
        applyValues()
        return this
    }

    fun setTitle(title: String) = update { this.title = title }

    fun setBody(body: String) = update { this.body = body }

    fun setPositiveText(text: String) = update { positiveText = text }

    fun setNegativeText(text: String) = update { negativeText = text }

    fun setTitleTextColor(color: Int) = update { titleTextColor = color }

    fun setBodyTextColor(color: Int) = update { bodyTextColor = color }

    fun setNegativeTextColor(color: Int) = update { negativeTextColor = color }

    fun setNegativeStrokeTint(context: Context, color: Int) = update { negativeStrokeColor = color }

    fun setPositiveBackgroundTint(context: Context, colorRes: Int) = update { positiveBackgroundColorRes = colorRes }

    fun setProgressVisibility(visibility: Int) = update { progressVisibility = visibility }

    fun setCancelVisibility(visibility: Int) = update { cancelVisibility = visibility }

    fun setPositiveVisibility(visibility: Int) = update { positiveVisibility = visibility }

    fun setPositiveAlpha(alpha: Float) = update { positiveAlpha = alpha }

    fun setPositiveClickListener(listener: OnPositiveListener) = update { positiveListener = listener }

    fun setNegativeClickListener(listener: OnNegativeListener) = update { negativeListener = listener }

    interface OnPositiveListener {
        fun onOk(view: View)
    }

    interface OnNegativeListener {
        fun onCancel(view: View)
    }

    companion object {
        private const val KEY_BACKGROUND_COLOR = "background_color"
    }
}
