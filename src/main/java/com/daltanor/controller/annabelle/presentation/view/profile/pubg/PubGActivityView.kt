/*
 * Adds one callback the presenter uses to open the PUBG mapping screen.
 */
package com.daltanor.controller.annabelle.presentation.view.profile.pubg

import com.daltanor.controller.annabelle.presentation.view.profile.common.BaseProfileActivityView

interface PubGActivityView : BaseProfileActivityView {
    fun showPubGMapping()
}
