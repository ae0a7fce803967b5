/*
 * Shows one points-shop item fetched by the goods_id from the launching intent. The screen has a
 * swipeable picture carousel with a dot indicator, the item's points and name, a stack of
 * description pictures, a quantity stepper, and a confirm button that opens the order confirmation
 * screen. The detail request runs from a pooled task. Its success handler parses the JSON into
 * ScoreGoodDetailBean, then fills the text, builds the carousel list, builds the dots and attaches
 * listeners in that order, because each step reads state that an earlier one sets. The bean,
 * picture list and dot views are fields shared between these steps and the page-change handler.
 */
package com.melsatia.anhui.mine.score;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.melsatia.anhui.R;
import com.melsatia.anhui.mine.score.adapter.ScoreGoodDetailVPAdapter;
import com.melsatia.anhui.mine.score.bean.ScoreGoodDetailBean;
import com.melsatia.anhui.util.CcImageLoaderUtil;
import com.melsatia.anhui.util.CcThreadPoolUtils;
import com.melsatia.anhui.util.WindowUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class ScoreGoodDetailActivity extends Activity implements View.OnClickListener {

    private static final String TAG = "ScoreGoodDetailActivity";

    private ViewPager vp_good_img;
    private LinearLayout ll_dots;
    private Button btn_back;
    private Button btn_add;
    private Button btn_min;
    private TextView tv_number;
    private Button btn_confirm;
    private TextView tv_point;
    private TextView tv_name;
    private LinearLayout ll_img_desc;

    /**
     * One dot per carousel picture, in picture order; stays null when the item has no pictures,
     * which the page-change handler checks.
     */
    private ArrayList<ImageView> mDots;
    /**
     * Carousel picture paths, built in initAdapter and reused by initDots and as the modulus in
     * the page-change handler.
     */
    private List<String> imgList;
    private String goods_id;

    private ScoreGoodDetailBean scoreGoodDetailBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_good_detail);

        initBundle();
        initView();
    }

    private void initBundle() {
        Intent intent = getIntent();
        goods_id = intent.getStringExtra("goods_id");
    }

    private void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowUtils.setTranslucentStatus(true, this);
        }

        vp_good_img = findViewById(R.id.vp_good_img);
        ll_dots = findViewById(R.id.ll_dots);
        btn_back = findViewById(R.id.btn_back);
        btn_add = findViewById(R.id.btn_add);
        btn_min = findViewById(R.id.btn_min);
        tv_number = findViewById(R.id.tv_number);
        btn_confirm = findViewById(R.id.btn_confirm);
        tv_point = findViewById(R.id.tv_point);
        tv_name = findViewById(R.id.tv_name);
        ll_img_desc = findViewById(R.id.ll_img_desc);

        // Listeners are only attached after the detail arrives; if the request fails, only the
        // back button is enabled.
        getDetail();
    }

    private void initData() {
        if (scoreGoodDetailBean == null) {
            return;
        }
        tv_point.setText("" + scoreGoodDetailBean.obj.score);
        tv_name.setText(scoreGoodDetailBean.obj.goods_name);
        initDesc();
    }

    /**
     * Adds one full-width image per description entry to ll_img_desc. With adjustViewBounds and a
     * wrap-content height, each image's height follows its aspect ratio, and its width is capped
     * at the window's visible frame width.
     */
    private void initDesc() {
        for (int i = 0; i < scoreGoodDetailBean.obj.goodsDesc.size(); i++) {
            ImageView view = new ImageView(this);
            view.setLayoutParams(new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setAdjustViewBounds(true);
            Rect frame = new Rect();
            ll_img_desc.getWindowVisibleDisplayFrame(frame);
            int statusBarHeight = frame.top;

            int screenWidth = frame.right - frame.left;
            int screenHeight = frame.bottom - frame.top;

            view.setMaxHeight(Integer.MAX_VALUE);
            view.setMaxWidth(screenWidth);

            CcImageLoaderUtil.getIns(this).display(scoreGoodDetailBean.obj.goodsDesc.get(i).file_path, view);
            ll_img_desc.addView(view);
        }
    }

    private void initDots() {
        // Must run after initAdapter, which fills imgList; with no pictures it returns before
        // mDots is created.
        if (imgList == null || imgList.size() == 0) {
            return;
        }
        mDots = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            ImageView img = new ImageView(this);
            // Dot size and padding are raw pixels, 35 by 35 with 5 on each side, not dip.
            img.setLayoutParams(new ViewGroup.LayoutParams(35, 35));
            img.setPadding(5, 5, 5, 5);
            img.setImageResource(R.drawable.score_intropageround);
            mDots.add(img);
            ll_dots.addView(img);
        }
        //默认选中第一个
        mDots.get(0).setImageResource(R.drawable.score_detail_intropagecur);
    }

    private void initAdapter() {

        if (scoreGoodDetailBean == null) {
            return;
        }
        imgList = new ArrayList<>();
        for (int i = 0; i < scoreGoodDetailBean.obj.goodsImages.size(); i++) {
            ImageView img = new ImageView(this);
            imgList.add(scoreGoodDetailBean.obj.goodsImages.get(i).file_path);
        }
        ScoreGoodDetailVPAdapter adapter = new ScoreGoodDetailVPAdapter(imgList, this);
        // The start index is the picture count times 10000, so 3 pictures start at item 30000.
        // Since 30000 % 3 is 0, that matches the first dot lit by initDots. The jump happens
        // before the page listener is attached, so it fires no selection.
        vp_good_img.setAdapter(adapter);
        //先滑动到一定的位置
        vp_good_img.setCurrentItem(imgList.size() * 10000);
    }

    /**
     * 设置监听
     */
    private void initListener() {
        vp_good_img.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Null means initDots found no pictures; returning here also keeps the modulus
                // below from dividing by zero.
                if (mDots == null) {
                    return;
                }
                ImageView image;
                for (int i = 0; i < mDots.size(); i++) {
                    image = mDots.get(i);
                    image.setImageResource(R.drawable.score_intropageround);
                }
                // The page index wraps onto the dot list by modulus, so position 30004 with 3
                // pictures lights dot 1.
                image = mDots.get(position % imgList.size());
                image.setImageResource(R.drawable.score_detail_intropagecur);
            }
        });
        btn_back.setOnClickListener(this);
        btn_add.setOnClickListener(this);
        btn_min.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == btn_back) {
            finish();
        } else if (v == btn_add) {
            // The stepper keeps its count only as the text of tv_number, so that text must parse
            // as an integer; add has no upper bound.
            int number = Integer.parseInt(tv_number.getText().toString());
            tv_number.setText("" + (number + 1));
        } else if (v == btn_min) {
            int number = Integer.parseInt(tv_number.getText().toString());
            // The count stops at 1: at 1 a press does nothing, and at 2 it goes to 1.
            if (number <= 1) {
                return;
            }
            tv_number.setText("" + (number - 1));
        } else if (v == btn_confirm) {
            // Points and id are passed as strings and the quantity as the displayed text. The
            // first carousel picture path is added only when the item has pictures; otherwise no
            // goods_image extra is set.
            Intent intent = new Intent(ScoreGoodDetailActivity.this, ScoreConfirmOrderActivity.class);
            intent.putExtra("score", "" + scoreGoodDetailBean.obj.score);
            intent.putExtra("id", "" + scoreGoodDetailBean.obj.id);
            intent.putExtra("goods_name", scoreGoodDetailBean.obj.goods_name);
            intent.putExtra("goods_number", tv_number.getText().toString());
            if (scoreGoodDetailBean.obj.goodsImages == null || scoreGoodDetailBean.obj.goodsImages.size() == 0) {

            } else {
                intent.putExtra("goods_image", "" + scoreGoodDetailBean.obj.goodsImages.get(0).file_path);
            }
            startActivity(intent);
        }
    }

    /**
     * The GET sends goods_id as a query parameter from a task handed to CcThreadPoolUtils.
     */
    public void getDetail() {
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                OkHttpUtils
                        .get()
                        .url("https://www.score-shop.example/api/goods/selectGoodsDetail")
                        .addParams("goods_id", goods_id)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                Log.e(TAG, "selectGoodsDetail failed", e);
                                btn_back.setOnClickListener(ScoreGoodDetailActivity.this);
                            }

                            @Override
                            public void onResponse(String response) {
                                Log.i(TAG, response);
                                Gson gson = new Gson();
                                scoreGoodDetailBean = gson.fromJson(response, ScoreGoodDetailBean.class);
                                // initAdapter must come before initDots, which needs imgList, and
                                // initListener comes last so the carousel's initial jump is
                                // already done when the page listener is attached.
                                initData();
                                initAdapter();
                                initDots();
                                initListener();
                            }
                        });
            }
        });
    }
}
