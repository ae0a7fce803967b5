/*
 * Pages through a fixed list of fragments, taking the page count from that list and titles from a
 * parallel array.
 */
package hzkj.hzkj_data_library.ui.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class BaseFragmentPagerAdapter/**
 * @param _tab_title 标签标题数组
 */(_fragment_manager: FragmentManager, val _tab_fragment: ArrayList<Fragment>,
    /**标签的标题*/
    val _tab_title: Array<String>) : FragmentPagerAdapter(_fragment_manager) {

    override fun getItem(position: Int): Fragment {
        return _tab_fragment[position]
    }

    override fun getCount(): Int {
        return _tab_fragment.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Missing titles become empty: with three fragments and two titles, position 2 gets "".
        return if (position >= _tab_title.size) ""
        else _tab_title[position]
    }

}
