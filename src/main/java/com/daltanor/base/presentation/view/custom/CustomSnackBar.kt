/*
 * Snackbar built on the Material transient bottom bar, with a CustomSnackBarView inflated from
 * layout_snackbar as its content. make finds a host ViewGroup from any view and joins the two.
 */
package com.daltanor.base.presentation.view.custom

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.daltanor.base.R

/**
 * content serves as both the shown view and the ContentViewCallback.
 */
class CustomSnackBar(parent: ViewGroup, val content: CustomSnackBarView) :
    BaseTransientBottomBar<CustomSnackBar>(parent, content, content) {
    init {
        // Clears the wrapper's padding so the custom content reaches its edges.
        view.setPadding(0, 0, 0, 0)
    }

    companion object {
        fun make(view: View): CustomSnackBar {
            // Throws IllegalArgumentException when no host is found.
            val suitableParent: ViewGroup = view.findSuitableParent()
                ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
            val customView = LayoutInflater.from(view.context).inflate(
                R.layout.layout_snackbar, suitableParent, false
            ) as CustomSnackBarView
            return CustomSnackBar(
                suitableParent, customView
            )
        }
    }
}
