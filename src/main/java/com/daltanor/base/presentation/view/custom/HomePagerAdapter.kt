/*
 * Pager adapter whose pages and titles are registered up front with addFragment and then served by
 * position.
 */
package com.daltanor.base.presentation.view.custom

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class HomePagerAdapter(fragmentManager: FragmentManager) : SmartFragmentStatePagerAdapter(fragmentManager) {

    private val mFragmentTitleList: MutableList<String> = ArrayList()

    override fun getItem(position: Int): Fragment {
        // Returns the fragment stored at this position in the base class's registeredFragments;
        // the page count is that collection's size.
        return registeredFragments[position] as Fragment
    }

    override fun getPageTitle(position: Int): CharSequence {
        return mFragmentTitleList[position]
    }

    fun addFragment(position: Int, fragment: Fragment, title: String) {
        registeredFragments.put(position, fragment)
        // Titles are stored in call order, not by position, so addFragment must be called with
        // positions 0, 1, 2 in sequence for titles to match pages.
        mFragmentTitleList.add(title)
    }

    override fun getCount(): Int {
        return registeredFragments.size()
    }
}
