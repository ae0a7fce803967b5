/*
 * Builds a full-screen popup menu anchored at the bottom, with a title row, up to four optional
 * action rows and a bottom button. The Context constructor inflates the layout and wires the
 * bottom button. Callers then chain setTitle and setFirstBtn through setFourthBtn, each of which
 * returns the menu, and finally call show. Action rows are looked up lazily on first use, and
 * their click handlers close the menu before running the caller's listener. The bottom button
 * reports through the OnButtonClick callback set with setOnButtonClick.
 */
package com.melsatia.anhui.util.photo.imageutil.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.melsatia.anhui.R;
import com.melsatia.anhui.util.photo.CcStringUtil;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 底部弹出菜单
 */
public class PopBottomMenu extends PopupWindow implements OnClickListener {
    /** Context */
    protected Context context;
    /** 默认标题 **/
    public final String defaultTitle = "请确认选择";

    public PopBottomMenu() {

    }

    /**
     * Only this constructor inflates the content view and finds the title and bottom views. The
     * other constructors leave contentView and the row fields null, so setTitle and the button
     * setters need an instance built this way.
     */
    public PopBottomMenu(Context context) {
        super(context);
        this.context = context;
        initUI();
        setAnimationStyle(R.style.anim_popup_dir);
        // A background drawable is set alongside focusable and outside-touchable so that touches
        // outside the window can close it.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public PopBottomMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopBottomMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** 按钮样式 **/
    LinearLayout pop_l0;
    /**
     * pop_lN holds a row and pop_lN_btn holds its button, with pop_l0 as the title row. Rows 1 to
     * 4 stay null until their setter first runs.
     */
    Button pop_l0_btn;
    LinearLayout pop_l1;
    Button pop_l1_btn;
    LinearLayout pop_l2;
    Button pop_l2_btn;
    LinearLayout pop_l3;
    Button pop_l3_btn;
    LinearLayout pop_l4;
    Button pop_l4_btn;
    LinearLayout pop_bottom;
    Button pop_bottom_btn;
    View contentView;

    /**
     * Callback for the title and bottom buttons. onClick dismisses the menu before invoking it.
     */
    public interface OnButtonClick {
        public void clickTitle();
        public void clickBottom();
    }

    OnButtonClick onButtonClick;

    /**
     * Replaces any earlier callback and returns this so it chains with the other setters. Null is
     * accepted, because onClick checks for it before each call.
     */
    public PopBottomMenu setOnButtonClick(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
        return this;
    }

    public void show(View parent) {
        // Gravity.BOTTOM is used with zero offsets, but initUI sizes the window MATCH_PARENT in
        // both directions, so the popup still spans the whole parent window.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    private void initUI() {
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        contentView = View.inflate(context, R.layout.default_popupwindows_bottom_menu, null);
        // Only touches that reach the content view itself, meaning no child button consumed them,
        // close the menu. Returning false leaves the event unconsumed.
        contentView.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return false;
            }
        });
        pop_l0 = (LinearLayout) contentView.findViewById(R.id.pop_l0);
        pop_l0_btn = (Button) contentView.findViewById(R.id.pop_l0_btn);
        pop_bottom = (LinearLayout) contentView.findViewById(R.id.pop_bottom);
        pop_bottom_btn = (Button) contentView.findViewById(R.id.pop_bottom_btn);
        pop_bottom_btn.setOnClickListener(this);
        // AutoUtils adjusts the inflated view's sizes before the view becomes the window's
        // content.
        AutoUtils.auto(contentView);
        setContentView(contentView);
    }

    /**
     * visibility is applied directly to the title row, so View.GONE hides it. textColor is a color
     * resource id, not a color value, and 0 keeps the layout's color. A title that
     * CcStringUtil.checkNotEmpty rejects, for example an empty string, is replaced by
     * defaultTitle.
     */
    public PopBottomMenu setTitle(String title, int textColor, int visibility) {
        pop_l0.setVisibility(visibility);
        if (textColor != 0) {
            pop_l0_btn.setTextColor(context.getResources().getColor(textColor));
        }
        if (!CcStringUtil.checkNotEmpty(title)) {
            title = defaultTitle;
        }
        pop_l0_btn.setText(title);
        return this;
    }

    /**
     * The row and its button are found once and cached, so a later call only updates the text,
     * color and listener. The row is made visible on every call. The wrapping listener dismisses
     * the menu first and then forwards the click if a listener was given. Passing null gives a
     * button that only closes the menu.
     */
    public PopBottomMenu setFirstBtn(String title, int textColor, android.view.View.OnClickListener onClickListener) {
        if (pop_l1 == null) {
            pop_l1 = (LinearLayout) contentView.findViewById(R.id.pop_l1);
        }
        if (pop_l1_btn == null) {
            pop_l1_btn = (Button) contentView.findViewById(R.id.pop_l1_btn);
        }
        pop_l1.setVisibility(View.VISIBLE);
        pop_l1_btn.setText(title);
        if (textColor != 0) {
            pop_l1_btn.setTextColor(context.getResources().getColor(textColor));
        }
        pop_l1_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
        return this;
    }

    /**
     * Same steps as setFirstBtn, applied to the second row.
     */
    public PopBottomMenu setSecondBtn(String title, int textColor, android.view.View.OnClickListener onClickListener) {
        if (pop_l2 == null) {
            pop_l2 = (LinearLayout) contentView.findViewById(R.id.pop_l2);
        }
        if (pop_l2_btn == null) {
            pop_l2_btn = (Button) contentView.findViewById(R.id.pop_l2_btn);
        }
        pop_l2.setVisibility(View.VISIBLE);
        pop_l2_btn.setText(title);
        if (textColor != 0) {
            pop_l2_btn.setTextColor(context.getResources().getColor(textColor));
        }
        pop_l2_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
        return this;
    }

    /**
     * Same steps as setFirstBtn, applied to the third row.
     */
    public PopBottomMenu setThirdBtn(String title, int textColor, android.view.View.OnClickListener onClickListener) {
        if (pop_l3 == null) {
            pop_l3 = (LinearLayout) contentView.findViewById(R.id.pop_l3);
        }
        if (pop_l3_btn == null) {
            pop_l3_btn = (Button) contentView.findViewById(R.id.pop_l3_btn);
        }
        pop_l3.setVisibility(View.VISIBLE);
        pop_l3_btn.setText(title);
        if (textColor != 0) {
            pop_l3_btn.setTextColor(context.getResources().getColor(textColor));
        }
        pop_l3_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
        return this;
    }

    /**
     * Same steps as setFirstBtn, applied to the fourth row.
     */
    public PopBottomMenu setFourthBtn(String title, int textColor, android.view.View.OnClickListener onClickListener) {
        if (pop_l4 == null) {
            pop_l4 = (LinearLayout) contentView.findViewById(R.id.pop_l4);
        }
        if (pop_l4_btn == null) {
            pop_l4_btn = (Button) contentView.findViewById(R.id.pop_l4_btn);
        }
        pop_l4.setVisibility(View.VISIBLE);
        pop_l4_btn.setText(title);
        if (textColor != 0) {
            pop_l4_btn.setTextColor(context.getResources().getColor(textColor));
        }
        pop_l4_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
        return this;
    }

    @Override
    public void onClick(View v) {
        // A title click dismisses only when a callback is set. The bottom button always dismisses,
        // then calls clickBottom if a callback is set.
        switch (v.getId()) {
            case R.id.pop_l0_btn:
                if (onButtonClick != null) {
                    dismiss();
                    onButtonClick.clickTitle();
                }
                break;
            case R.id.pop_bottom_btn:
                dismiss();
                if (onButtonClick != null) {
                    onButtonClick.clickBottom();
                    break;
                }
        }

    }

}
