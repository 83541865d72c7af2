/*
 * Supplies the two tab fragments to a ViewPager, with the tab count chosen by the caller.
 */
package com.app.riciclario.Adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.app.riciclario.Fragment.ConsultFragment
import com.app.riciclario.Fragment.ServiceFragment

/**
 * fm must not be null, because the !! throws a NullPointerException otherwise.
 */
class ViewPagerAdapter(fm: FragmentManager?, var totalTabs: Int) :
    FragmentPagerAdapter(fm!!) {

    override fun getItem(position: Int): Fragment {
        // Any position past 1 falls back to ConsultFragment.
        return when (position) {
            0 -> ConsultFragment()
            1 -> ServiceFragment()
            else -> ConsultFragment()
        }
    }
    override fun getCount(): Int {
        return totalTabs
    }
}
