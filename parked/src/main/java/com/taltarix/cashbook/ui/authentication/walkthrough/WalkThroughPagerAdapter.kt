/*
 * Gives a ViewPager2 its two walkthrough pages, creating a new WalkThroughFragment for position 0
 * or 1.
 */
package com.taltarix.cashbook.ui.authentication.walkthrough

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class WalkThroughPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment)  {

  override fun getItemCount(): Int = 2

  override fun createFragment(position: Int): Fragment {
    return WalkThroughFragment.newInstance(position)
  }
}
