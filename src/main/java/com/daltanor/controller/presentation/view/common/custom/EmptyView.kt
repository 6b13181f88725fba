/*
 * Placeholder shown in place of a list: either a loading spinner, or an image with a title and a
 * message, and optionally the "add manually" card (R.id.cvAddManually) whose click the host sets.
 * The host shows it through showProgress or showEmptyView and takes it away with hideProgress.
 */
package com.daltanor.controller.presentation.view.common.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.daltanor.controller.R

class EmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_empty_view, this, true)
    }

    fun showEmptyView(@DrawableRes image: Int, title: String, msg: String, showAdd: Boolean = false) {
        findViewById<View>(R.id.pbEmpty).visibility = View.GONE
        findViewById<AppCompatImageView>(R.id.ivEmpty).setImageResource(image)
        findViewById<AppCompatTextView>(R.id.tvEmptyTitle).text = title
        findViewById<AppCompatTextView>(R.id.tvEmptyMsg).text = msg
        findViewById<View>(R.id.cvAddManually).visibility = if (showAdd) View.VISIBLE else View.GONE
        findViewById<View>(R.id.llEmpty).visibility = View.VISIBLE
        visibility = View.VISIBLE
    }

    fun showProgress() {
        findViewById<View>(R.id.llEmpty).visibility = View.GONE
        findViewById<View>(R.id.pbEmpty).visibility = View.VISIBLE
        visibility = View.VISIBLE
    }

    /**
     * Hides the spinner; the view itself stays only when keepVisible is true, showing its empty
     * content again.
     */
    fun hideProgress(keepVisible: Boolean) {
        findViewById<View>(R.id.pbEmpty).visibility = View.GONE
        if (keepVisible) findViewById<View>(R.id.llEmpty).visibility = View.VISIBLE
        visibility = if (keepVisible) View.VISIBLE else View.GONE
    }

    fun isVisible(): Boolean = visibility == View.VISIBLE
}
