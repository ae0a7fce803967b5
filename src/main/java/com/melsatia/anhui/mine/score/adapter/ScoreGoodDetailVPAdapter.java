/*
 * Shows goods-detail images as a looping pager: it reports Integer.MAX_VALUE pages and maps each
 * page to a URL by taking the position modulo the list size. Each page is a new ImageView filled
 * through CcImageLoaderUtil and added to the container, and destroyItem removes it again.
 */
package com.melsatia.anhui.mine.score.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.melsatia.anhui.util.CcImageLoaderUtil;

import java.util.List;

public class ScoreGoodDetailVPAdapter extends PagerAdapter {
    private List<String> mViews;
    private Context context;

    public ScoreGoodDetailVPAdapter(List<String> mViews, Context context) {
        this.mViews = mViews;
        this.context = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With no URLs, no view is added and null is returned for the page.
        if (mViews == null || mViews.size() == 0) {
            return null;
        }

        ImageView iv_pager = new ImageView(context);
        iv_pager.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Wraps around the list: with 3 URLs, page 7 shows index 7 % 3 = 1.
        CcImageLoaderUtil.getIns(context).display(mViews.get(position % mViews.size()), iv_pager);

        ViewGroup viewGroup = (ViewGroup) iv_pager.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(iv_pager);
        }
        container.addView(iv_pager);

        return iv_pager;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    @Override
    public int getCount() {

        // A count this large lets the user keep swiping in either direction from a starting page
        // without reaching an end.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The page key is the ImageView itself, as returned by instantiateItem.
        return view == o;
    }
}
