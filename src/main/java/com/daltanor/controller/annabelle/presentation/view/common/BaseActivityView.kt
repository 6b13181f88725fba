/*
 * Marker interface for activity views that declares no members, implemented by BaseActivity.
 */
package com.daltanor.controller.annabelle.presentation.view.common

interface BaseActivityView {
}
