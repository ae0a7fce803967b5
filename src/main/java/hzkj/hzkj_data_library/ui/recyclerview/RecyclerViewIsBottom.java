/*
 * Tells whether a RecyclerView has come to rest with its last item showing.
 */
package hzkj.hzkj_data_library.ui.recyclerview;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewIsBottom {
    /**
     * 判断是否到了底部
     */
    public static boolean isVisBottom(RecyclerView recyclerView) {
        // Assumes a LinearLayoutManager or a subclass of it; any other manager makes the cast
        // throw.
        LinearLayoutManager _linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        //屏幕中最后一个可看到的item的位置
        int lastVisibleItemPosition = _linearLayoutManager.findLastVisibleItemPosition();
        //当前RecyclerView的所有子项个数
        int visibleItemCount = _linearLayoutManager.getChildCount();
        //当前RecyclerView的所有项的个数
        int totalItemCount = _linearLayoutManager.getItemCount();
        int scriollState = recyclerView.getScrollState();
        // Scroll state 0 is SCROLL_STATE_IDLE; for example, 20 items with item 19 visible give
        // true only once scrolling stops, and an empty list gives false.
        if (visibleItemCount > 0 && lastVisibleItemPosition == totalItemCount - 1 && scriollState == 0) {
            return true;
        }
        return false;
    }
}
