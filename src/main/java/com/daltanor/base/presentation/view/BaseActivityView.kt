/*
 * Declares the single callback a view exposes for closing its activity.
 */
package com.daltanor.base.presentation.view

interface BaseActivityView {

    fun finishActivity()

}
