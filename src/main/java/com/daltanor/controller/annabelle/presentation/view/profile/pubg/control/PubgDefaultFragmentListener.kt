/*
 * Declares a listener type that adds no members to BaseFragment.BaseFragmentListener.
 */
package com.daltanor.controller.annabelle.presentation.view.profile.pubg.control

import com.daltanor.base.presentation.view.BaseFragment

interface PubgDefaultFragmentListener : BaseFragment.BaseFragmentListener
