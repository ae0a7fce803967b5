/*
 * Builds a horizontally scrolling bar chart from parallel id, percent and name lists, indexed by
 * position in num_list. Each bar's height is max_height times its percent, treated as a
 * design-unit value and scaled to the screen through AutoUtils.getPercentHeightSize. The bar whose
 * id equals the selected id gets its own colour and is scrolled into view. onCreateView inflates
 * once and finds the container views. _set_select_id and then _init_bar_data are called after
 * that, since the build writes into those views.
 */
package hzkj.hzkj_data_library.ui.chart;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hzkj.pro.hzkj_android_data.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class ChartBarNoAutoFragment extends Fragment {

    public View _view = null;
    public LinearLayout _bar_linear = null;
    public HorizontalScrollView _bar_scroll = null;

    private int _color_i = 0;
    private String _select_id = "";
    private long _animator_time = 0;
    /**
     * Design-unit width per bar slot, scaled by AutoUtils.getPercentWidthSize to get the pixel
     * step for scrolling.
     */
    private int _measure_width = 125;
    /**
     * Index of the matched bar from the latest build; stays 0 without a match.
     */
    private int _scroll_position = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating only on the first call keeps one view, and its bars, across later onCreateView
        // calls.
        if (_view == null) {
            _view = inflater.inflate(R.layout.fragment_chart_bar_layout, container, false);
            _init_layout(_view);
        }
        return _view;
    }

    public void _init_layout(View views) {
        _bar_linear = views.findViewById(R.id._chart_bar_linear);
        _bar_scroll = views.findViewById(R.id._chart_bar_scroll);
    }

    /**
     * Read during the next _init_bar_data; null disables highlighting.
     */
    public void _set_select_id(String id){
        _select_id = id;
    }

    public void _init_bar_data(int max_height, ArrayList<String> id_list, ArrayList<String> num_list, ArrayList<String> name_list) {

        // Reset so a build without a match scrolls to the first bar.
        _scroll_position = 0;
        _animator_time = 300;
        // Clearing first makes each call replace the bars rather than add to them.
        _bar_linear.removeAllViews();
        // With zero max_height or a null num or name list, nothing is drawn and no scroll is
        // posted.
        if (max_height != 0 && num_list != null && name_list != null) {
            for (int i = 0; i < num_list.size(); i++) {
                _animator_time += 200;

                // new item
                if (getActivity() != null) {

                    View item_view = View.inflate(getActivity(), R.layout.fragment_chart_bar_item_layout, null);
                    AutoUtils.auto(item_view);


                    // 滑动选定
                    View _item = item_view.findViewById(R.id._chart_bar_item_view);
                    // With duplicate matching ids, the later index wins.
                    if (_select_id != null && _select_id.equals(id_list.get(i))) {
                        _scroll_position = i;
                        _item.setBackgroundColor(Color.parseColor("#D81B60"));
                    } else {
                        _item.setBackgroundColor(Color.parseColor("#00acc1"));
                    }

                    TextView _name = item_view.findViewById(R.id._chart_bar_item_name);
                    TextView _id = item_view.findViewById(R.id._chart_bar_item_id);
                    TextView _progress = item_view.findViewById(R.id._chart_bar_item_progress);

                    String _str_name = name_list.get(i);
                    // Names of length 15 or more are cut to 15 characters plus "...", e.g. 18
                    // characters become 15 and the suffix.
                    if (name_list.get(i) != null && name_list.get(i).length() >= 15) {
                        _str_name = _str_name.substring(0, 15) + "...";
                    }

                    _name.setText(_str_name);
                    _id.setText(id_list.get(i));
                    _progress.setText(num_list.get(i) + "%");

                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) _item.getLayoutParams();
                    // A non-integer num string makes parseInt throw; max_height 400 and "25" give
                    // 100 design units, which AutoUtils.getPercentHeightSize converts to pixels
                    // for this screen.
                    params.height =  AutoUtils.getPercentHeightSize((int) (max_height * (Integer.parseInt(num_list.get(i)) / 100.0)));
                    _item.setLayoutParams(params);

                    _bar_linear.addView(item_view);
                }
            }

            // 滑动到当前位置
            Log.e("positonwidth", _scroll_position * AutoUtils.getPercentWidthSize(_measure_width) + "");
            {
                _bar_scroll.setSmoothScrollingEnabled(true);
                // new Handler() uses the calling thread's looper, so call this from such a thread;
                // waiting 100 ms lets the added bars lay out before the scroll.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Scrolls to matched index times scaled slot width, e.g. index 2 goes to 2
                        // * getPercentWidthSize(125).
                        _bar_scroll.smoothScrollTo(AutoUtils.getPercentWidthSize(_measure_width) * _scroll_position, 0);
                    }
                }, 100L);
            }

        }
    }
}
