/*
 * Pager adapter that keeps the page fragments by position in registeredFragments. A page the pager
 * instantiates (also one restored from saved state) replaces the entry at its position; entries are
 * never removed, so subclasses can serve their pages from the array.
 */
package com.daltanor.base.presentation.view.custom

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

abstract class SmartFragmentStatePagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager) {

    protected val registeredFragments = SparseArray<Fragment>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        registeredFragments.put(position, fragment)
        return fragment
    }
}
