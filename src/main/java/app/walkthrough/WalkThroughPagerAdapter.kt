/*
 * Gives ViewPager2 two WalkThroughFragment pages, passing each position as the "index" argument
 * the page reads back.
 */
package app.walkthrough

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class WalkThroughPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
            WalkThroughFragment().apply {
                arguments = Bundle().apply {
                    putInt("index", position)
                }
            }
}
