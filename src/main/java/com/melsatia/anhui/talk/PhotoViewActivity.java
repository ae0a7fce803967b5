/*
 * Shows one image full screen: the path from the "imgPath" extra is loaded into the view with
 * Glide, and tapping the image closes the screen.
 */
package com.melsatia.anhui.talk;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melsatia.anhui.R;
import com.melsatia.anhui.app.BaseActivity;

public class PhotoViewActivity extends BaseActivity implements View.OnClickListener{

    String imgPath;
    /**
     * Static, so every instance of this screen shares one reference, and the last one created
     * wins.
     */
    private static ImageView photoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        photoView = (ImageView) findViewById(R.id.iv_photo_view);
        imgPath = getIntent().getStringExtra("imgPath");
        Glide.with(this)
                .load(imgPath)
                .into(photoView);
        photoView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // The listener is only set on the image, so this check only tells it apart from other
        // views.
        if(view==photoView)
            finish();
    }

}
