/*
 * Feeds a fixed list of fragments to a ViewPager2, hosted either by an activity (type 1) or by a
 * parent fragment (type 0). createFragment and getItemCount return the same list entry and size in
 * every branch, so type only records which host constructor was used.
 */
package app.clock.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter: FragmentStateAdapter {

    val type: Int

    val fragments: List<Fragment>

    constructor(activity: FragmentActivity, fragmentList: List<Fragment>) : super(activity) {
        type = 1
        fragments = fragmentList
    }

    constructor(fragment: Fragment, fragmentList: List<Fragment>) : super(fragment) {
        type = 0
        fragments = fragmentList
    }

    override fun createFragment(position: Int) = when(type) {
        0 -> fragments[position]
        1 -> fragments[position]
        else -> fragments[position]
    }

    override fun getItemCount(): Int = when(type) {
        0 -> fragments.size
        1 -> fragments.size
        else -> fragments.size
    }
}
