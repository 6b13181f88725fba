/*
 * Gives the PUBG control view only the base profile view's callbacks.
 */
package com.daltanor.controller.annabelle.presentation.view.profile.pubg.control

import com.daltanor.controller.annabelle.presentation.view.profile.common.BaseProfileActivityView

interface PubGMappingActivityView : BaseProfileActivityView
