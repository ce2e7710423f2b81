/*
 * Makes a ViewPager2 page through a fragment list endlessly by reporting Int.MAX_VALUE pages and
 * mapping each page back into the list.
 */
package app.clock.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class InfiniteFragmentAdapter(fragment: Fragment?, fragmentList: ArrayList<Fragment>) :
    FragmentStateAdapter(fragment!!) {

    val fragments = fragmentList

    override fun createFragment(position: Int): Fragment {
        // Example: with 3 fragments, position 7 maps to 7 % 3 = 1; an empty list makes this modulo
        // divide by zero.
        val realPosition = position % fragments.size
        return fragments[realPosition]
    }

    override fun getItemViewType(position: Int): Int {
        // An empty list is counted as size 1 so this modulo cannot divide by zero.
        val realCount = fragments.size.let { if (it <= 0) 1 else it }
        return super.getItemViewType(position % realCount)
    }

    override fun getItemCount(): Int {
        return Int.MAX_VALUE
    }
}
