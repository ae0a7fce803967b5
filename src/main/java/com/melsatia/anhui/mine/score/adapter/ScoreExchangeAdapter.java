/*
 * Pages over one Fragment per goods class, taking tab titles from the class list at the same
 * index. fragmentList and scoreGoodClassBean.obj are used as parallel lists: page i is titled
 * obj[i].class_name, so obj needs at least as many entries as fragmentList.
 */
package com.melsatia.anhui.mine.score.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melsatia.anhui.mine.score.bean.ScoreGoodClassBean;

import java.util.List;

public class ScoreExchangeAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;
    private ScoreGoodClassBean scoreGoodClassBean;

    public ScoreExchangeAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList, ScoreGoodClassBean scoreGoodClassBean) {
        super(fm);
        this.fragmentList = fragmentList;
        this.scoreGoodClassBean = scoreGoodClassBean;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A null list reports zero pages, so the pager does not ask for any item.
        if (fragmentList == null)
            return null;
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        if (fragmentList == null)
            return 0;
        return fragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The title is read by position with no null or bounds check on the bean.
        return scoreGoodClassBean.obj.get(position).class_name;
    }

}
