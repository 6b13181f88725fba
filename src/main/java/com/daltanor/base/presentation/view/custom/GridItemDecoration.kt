/*
 * Even spacing for a grid of spanCount columns: every column gets the same width of gaps, with the
 * outer edges spaced too when includeEdge is set. In landscape the first row sits flush with the
 * top, so the short screen keeps its height for the items.
 */
package com.daltanor.base.presentation.view.custom

import android.content.res.Configuration
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean = true,
    private val orientation: Int = Configuration.ORIENTATION_PORTRAIT
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        val firstRow = position < spanCount
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (firstRow && orientation != Configuration.ORIENTATION_LANDSCAPE) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (!firstRow) outRect.top = spacing
        }
    }
}
