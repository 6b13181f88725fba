/*
 * Transition set that animates a view's bounds, transform and image matrix all at the same time
 * rather than one after another.
 */
package com.daltanor.base.presentation.view

import androidx.transition.ChangeBounds
import androidx.transition.ChangeImageTransform
import androidx.transition.ChangeTransform
import androidx.transition.TransitionSet

class CustomTransition() : TransitionSet() {
    init {
        ordering = ORDERING_TOGETHER
        addTransition(ChangeBounds()).addTransition(ChangeTransform()).addTransition(ChangeImageTransform())
    }
}
