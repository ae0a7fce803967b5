/*
 * Adds swipe-to-reveal menus to a ListView. It wraps the caller's adapter so that each row becomes
 * a Row holding the adapter's view, plus a menu placed just past the right edge; opening a menu
 * means scrolling the Row sideways. One tracker, swipe, runs from both the intercept and touch
 * callbacks and remembers the touched Row and the one left open. The creator must be set before
 * rows are built, because each Row asks for it only in its constructor.
 */
package com.melsatia.anhui.util.widget.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list whose rows, swiped to the left, show the buttons of a menu (made by the SwipeMenuCreator for each row); a
 * tap on a button tells the listener, and the row closes again unless the listener answers true. One row is open at
 * a time.
 */
public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        /** @return true to keep the row open */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private final int touchSlop;
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    /**
     * Where the gesture began and the touched row's scroll at that moment, so a drag can also
     * start from a menu that is already open.
     */
    private float downX, downY;
    private int downScroll;
    private boolean swiping;
    /**
     * touched is the row under the current gesture; opened is the one row left showing its menu,
     * or null.
     */
    private Row touched, opened;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        onMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(final ListAdapter adapter) {
        // The wrapper forwards counts, ids, view types and observers to the caller's adapter, so
        // data-set changes still refresh this list; only getView changes.
        super.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public Object getItem(int position) {
                return adapter.getItem(position);
            }

            @Override
            public long getItemId(int position) {
                return adapter.getItemId(position);
            }

            @Override
            public int getViewTypeCount() {
                return adapter.getViewTypeCount();
            }

            @Override
            public int getItemViewType(int position) {
                return adapter.getItemViewType(position);
            }

            @Override
            public void registerDataSetObserver(DataSetObserver observer) {
                adapter.registerDataSetObserver(observer);
            }

            @Override
            public void unregisterDataSetObserver(DataSetObserver observer) {
                adapter.unregisterDataSetObserver(observer);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled view is always a Row, because this wrapper made it. The adapter gets
                // the Row's previous content back as its own convertView, and bind resets the
                // scroll, so a reused row never appears with its menu open.
                Row row = convertView == null ? new Row(getContext()) : (Row) convertView;
                row.bind(position, adapter.getView(position, row.content, row));
                return row;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return swipe(event) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While a swipe runs, the list itself receives a cancel instead of the real event, so it
        // neither scrolls nor treats the gesture as a tap on the row.
        if (swipe(event)) {
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** Follows a sideways drag of a row; true while the drag is the row's. */
    private boolean swipe(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                swiping = false;
                // The child index is the adapter position minus the first visible position; for
                // example, position 7 with 5 first visible is child 2.
                int position = pointToPosition((int) downX, (int) downY);
                touched = position == INVALID_POSITION ? null : (Row) getChildAt(position - getFirstVisiblePosition());
                downScroll = touched == null ? 0 : touched.getScrollX();
                // A new touch elsewhere closes the open row at once; touching the open row itself
                // leaves it open for this gesture.
                if (opened != null && opened != touched) {
                    opened.scrollTo(0, 0);
                    opened = null;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                // A swipe starts only once the horizontal travel passes the slop and exceeds the
                // vertical travel; after that it stays a swipe until the finger lifts.
                if (touched != null && !swiping && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    swiping = true;
                }
                if (swiping) {
                    // Dragging left scrolls right, clamped between 0 and the menu width. Example:
                    // with a 300 px menu and downScroll 0, dx -120 gives 120 and dx -500 gives
                    // 300.
                    touched.scrollTo(Math.max(0, Math.min(touched.menu.getWidth(), (int) (downScroll - dx))), 0);
                }
                return swiping;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!swiping) {
                    return false;
                }
                swiping = false;
                // Snaps to whichever end is nearer: with a 300 px menu, a release at 151 opens it
                // fully and a release at 150 closes it.
                boolean open = touched.getScrollX() > touched.menu.getWidth() / 2;
                touched.scrollTo(open ? touched.menu.getWidth() : 0, 0);
                opened = open ? touched : null;
                return true;
            default:
                return false;
        }
    }

    /** A row: the adapter's view across the whole width, and the menu's buttons just right of it. */
    private class Row extends ViewGroup {

        View content;
        final LinearLayout menu;
        int position;

        Row(Context context) {
            super(context);
            menu = new LinearLayout(context);
            addView(menu);
            // Without a creator the row has an empty menu of zero width, so a swipe clamps to 0
            // and nothing opens.
            if (menuCreator != null) {
                final SwipeMenu swipeMenu = new SwipeMenu();
                menuCreator.create(swipeMenu);
                for (int i = 0; i < swipeMenu.items.size(); i++) {
                    SwipeMenuItem item = swipeMenu.items.get(i);
                    TextView button = new TextView(context);
                    button.setBackground(item.background);
                    button.setText(item.title);
                    button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize);
                    button.setTextColor(item.titleColor);
                    button.setGravity(Gravity.CENTER);
                    final int index = i;
                    button.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // position is read from the Row field at tap time, so it follows the
                            // latest bind rather than the position when the button was made.
                            if (onMenuItemClickListener == null || !onMenuItemClickListener.onMenuItemClick(position, swipeMenu, index)) {
                                scrollTo(0, 0);
                                opened = null;
                            }
                        }
                    });
                    menu.addView(button, new LinearLayout.LayoutParams(item.width, LayoutParams.MATCH_PARENT));
                }
            }
        }

        /**
         * The content is replaced only when the adapter returned a different view; index 0 keeps
         * the content ahead of the menu among the children.
         */
        void bind(int position, View view) {
            this.position = position;
            scrollTo(0, 0);
            if (view != content) {
                if (content != null) {
                    removeView(content);
                }
                content = view;
                addView(content, 0);
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            LayoutParams params = content.getLayoutParams();
            // The content is forced to the full row width; its height follows its own layout
            // params and defaults to wrap content. The menu then takes exactly that height.
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightMeasureSpec, 0, params == null ? LayoutParams.WRAP_CONTENT : params.height));
            int height = content.getMeasuredHeight();
            menu.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            content.layout(0, 0, right - left, bottom - top);
            // The menu starts at the right edge and stays off screen until the row scrolls; a 1080
            // px row with a 300 px menu places it at 1080 to 1380.
            menu.layout(right - left, 0, right - left + menu.getMeasuredWidth(), bottom - top);
        }
    }
}
