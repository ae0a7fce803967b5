/*
 * Serves three fixed exchange-record tabs, titled from titles, each a new
 * ScoreExchangeRecordFragment. Each fragment gets a status argument: "" for the first tab, "r" for
 * the second and "t" for the third.
 */
package com.melsatia.anhui.mine.score.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melsatia.anhui.mine.score.fragment.ScoreExchangeRecordFragment;

public class ScoreExchangeRecordVPAdapter extends FragmentPagerAdapter {

    String[] titles = {"全部", "待发货", "已发货"};

    public ScoreExchangeRecordVPAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Holds only the fragment most recently built; getItem creates a new one every time the pager
     * asks for a position.
     */
    private Fragment fragment;

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Positions map to the titles entries in order, so a new tab needs both a title and a
        // matching case.
        switch (position) {
            case 0:
                fragment = new ScoreExchangeRecordFragment("");
                break;
            case 1:
                fragment = new ScoreExchangeRecordFragment("r");
                break;
            case 2:
                fragment = new ScoreExchangeRecordFragment("t");
                break;
            default:
                fragment = null;
                break;
        }
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }

}
