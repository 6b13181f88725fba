/*
 * View helpers: a click listener that ignores repeated taps arriving within a short interval (null
 * removes the listener), and the search for the view group a snackbar attaches to (the nearest
 * CoordinatorLayout, else the window's content frame).
 */
package com.daltanor.base.presentation.view.custom

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

private const val SINGLE_CLICK_INTERVAL_MS = 600L

fun View.setSingleOnClickListener(onClick: ((View) -> Unit)?) {
    if (onClick == null) return setOnClickListener(null)
    var lastClickTime = -SINGLE_CLICK_INTERVAL_MS
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < SINGLE_CLICK_INTERVAL_MS) return@setOnClickListener
        lastClickTime = now
        onClick(it)
    }
}

fun View.findSuitableParent(): ViewGroup? {
    var view: View? = this
    var fallback: ViewGroup? = null
    while (view != null) {
        if (view is CoordinatorLayout) return view
        if (view is FrameLayout) {
            if (view.id == android.R.id.content) return view
            fallback = view
        }
        view = view.parent as? View
    }
    return fallback
}
