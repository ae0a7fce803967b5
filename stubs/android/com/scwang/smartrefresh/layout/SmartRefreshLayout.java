// Stand-in for SmartRefreshLayout (library not served): a ViewGroup around one content view. A pull down
// at the top of the content refreshes, a pull up at its end (or, with auto load more, a scroll that reaches
// its end) loads more; the listeners are called and the header or footer stays out until finished.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pulls are detected only by intercepting touch events; the library's layout also takes part in
 * nested scrolling, which this stub does not.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_IDLE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_PULL_UP = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_LOADING = 4;

    private static DefaultRefreshHeaderCreater headerCreater;
    private static DefaultRefreshFooterCreater footerCreater;

    private final RefreshHeader header;
    private final RefreshFooter footer;
    private final int headerHeight;
    private final int footerHeight;
    private final int touchSlop;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;
    private boolean scrollContentWhenLoaded = true;
    private int state = STATE_IDLE;
    /** Offset of the content: above 0 while pulled down, below 0 while pulled up. */
    private float spinner;
    private float downY;
    private ValueAnimator animator;

    private final ViewTreeObserver.OnScrollChangedListener scrollListener = this::autoLoadMore;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        // The XML attributes are passed only to ViewGroup and never read, so srl attributes set in
        // a layout file have no effect here, unlike the library, which reads them.
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        headerHeight = (int) (60 * density);
        footerHeight = (int) (50 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = headerCreater != null ? headerCreater.createRefreshHeader(context, this) : new MaterialHeader(context);
        footer = footerCreater != null ? footerCreater.createRefreshFooter(context, this) : new BallPulseFooter(context);
        addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, footerHeight));
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        headerCreater = creater;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        footerCreater = creater;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableScrollContentWhenLoaded(boolean enabled) {
        scrollContentWhenLoaded = enabled;
        return this;
    }

    /** Starts a refresh as if the user had pulled, once the layout has been laid out. */
    public boolean autoRefresh() {
        if (!canRefresh()) {
            return false;
        }
        post(() -> {
            if (state == STATE_IDLE && canRefresh()) {
                startRefresh();
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> {
            if (state == STATE_REFRESHING) {
                state = STATE_IDLE;
                header.onAnimating(false);
                animateSpinner(0);
            }
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(() -> {
            if (state != STATE_LOADING) {
                return;
            }
            state = STATE_IDLE;
            footer.onAnimating(false);
            View content = getContent();
            if (scrollContentWhenLoaded && content != null && content.canScrollVertically(1)) {
                // the content scrolls up by the footer's height, so what was loaded shows where the footer was
                int distance = (int) -spinner;
                cancelAnimator();
                setSpinner(0);
                if (content instanceof AbsListView) {
                    ((AbsListView) content).scrollListBy(distance);
                } else {
                    content.scrollBy(0, distance);
                }
            } else {
                animateSpinner(0);
            }
        }, delayed);
        return this;
    }

    /** After a scroll that brought the content to its end. */
    private void autoLoadMore() {
        View content = getContent();
        if (state == STATE_IDLE && enableAutoLoadMore && canLoadMore() && content != null
                && content.canScrollVertically(-1) && !content.canScrollVertically(1)) {
            startLoadMore();
        }
    }

    private boolean canRefresh() {
        return enableRefresh && refreshListener != null;
    }

    private boolean canLoadMore() {
        return enableLoadMore && loadMoreListener != null;
    }

    private void startRefresh() {
        state = STATE_REFRESHING;
        animateSpinner(headerHeight);
        header.onAnimating(true);
        refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        state = STATE_LOADING;
        animateSpinner(-footerHeight);
        footer.onAnimating(true);
        loadMoreListener.onLoadMore(this);
    }

    /** The one child that is neither the header nor the footer. */
    private View getContent() {
        // Every child counts as content, even one that is itself a header or footer; the library
        // would take such an XML child as its header or footer, while this stub returns the first
        // other child it meets.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header.getView() && child != footer.getView()) {
                return child;
            }
        }
        return null;
    }

    private void setSpinner(float value) {
        spinner = value;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(value);
        }
        header.onMoving(Math.max(0, value) / headerHeight);
        footer.onMoving(Math.max(0, -value) / footerHeight);
    }

    private void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    private void animateSpinner(float target) {
        cancelAnimator();
        animator = ValueAnimator.ofFloat(spinner, target);
        animator.setDuration(250);
        animator.addUpdateListener(animation -> setSpinner((Float) animation.getAnimatedValue()));
        animator.start();
    }

    /** Takes the gesture when it pulls down at the content's top or up at its end. */
    private boolean beginPull(float dy) {
        View content = getContent();
        if (dy > touchSlop && canRefresh() && (content == null || !content.canScrollVertically(-1))) {
            state = STATE_PULL_DOWN;
            return true;
        }
        if (dy < -touchSlop && canLoadMore() && (content == null || !content.canScrollVertically(1))) {
            state = STATE_PULL_UP;
            return true;
        }
        return false;
    }

    private void release() {
        if (state == STATE_PULL_DOWN) {
            if (spinner >= headerHeight) {
                startRefresh();
            } else {
                state = STATE_IDLE;
                animateSpinner(0);
            }
        } else if (state == STATE_PULL_UP) {
            if (-spinner >= footerHeight) {
                startLoadMore();
            } else {
                state = STATE_IDLE;
                animateSpinner(0);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return state == STATE_IDLE && beginPull(event.getY() - downY);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (state == STATE_IDLE) {
                    beginPull(dy);
                }
                // the content follows the finger at half its distance
                if (state == STATE_PULL_DOWN) {
                    cancelAnimator();
                    setSpinner(Math.max(0, dy / 2));
                } else if (state == STATE_PULL_UP) {
                    cancelAnimator();
                    setSpinner(Math.min(0, dy / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View content = getContent();
        if (Build.VERSION.SDK_INT >= 23 && content != null) {
            content.setOnScrollChangeListener((view, scrollX, scrollY, oldScrollX, oldScrollY) -> autoLoadMore());
        } else {
            getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        cancelAnimator();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        View content = getContent();
        int contentWidth = 0;
        int contentHeight = 0;
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            contentWidth = content.getMeasuredWidth();
            contentHeight = content.getMeasuredHeight();
        }
        int width = resolveSize(contentWidth + horizontalPadding, widthMeasureSpec);
        int height = resolveSize(contentHeight + verticalPadding, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width - horizontalPadding), MeasureSpec.EXACTLY);
        header.getView().measure(innerWidth, MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
        footer.getView().measure(innerWidth, MeasureSpec.makeMeasureSpec(footerHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int innerLeft = getPaddingLeft();
        int innerTop = getPaddingTop();
        int innerRight = right - left - getPaddingRight();
        int innerBottom = bottom - top - getPaddingBottom();
        View content = getContent();
        if (content != null) {
            content.layout(innerLeft, innerTop, innerLeft + content.getMeasuredWidth(), innerTop + content.getMeasuredHeight());
        }
        // the header waits above the content, the footer below it; both come in with the spinner
        header.getView().layout(innerLeft, innerTop - headerHeight, innerRight, innerTop);
        footer.getView().layout(innerLeft, innerBottom, innerRight, innerBottom + footerHeight);
    }
}
