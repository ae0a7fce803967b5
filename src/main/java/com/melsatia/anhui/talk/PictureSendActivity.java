package com.melsatia.anhui.talk;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melsatia.anhui.R;
import com.melsatia.anhui.app.BaseActivity;

public class PictureSendActivity extends BaseActivity {

    String imgPath;
    private static ImageView photoView;
    private static final int PICTRUE_REQUEST_CODE = 9;
    private Uri imageUri;
    private static final String TAG = "PictureSendActivity";
    private Button btn_confirm;
    private CheckBox checkBox;
    private ImageView iv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_send);
        photoView = (ImageView) findViewById(R.id.iv_photo_view);
        btn_confirm = (Button)findViewById(R.id.btn_confirm);
        checkBox = (CheckBox)findViewById(R.id.checkBox);
        imgPath = getIntent().getStringExtra("imgPath");
        // SDK 24 is the level from which the caller may send a content Uri instead of a raw file
        // path.
        if (Build.VERSION.SDK_INT>=24) {
            Log.i(TAG,"7.0");
            imageUri = getIntent().getParcelableExtra("imageUri");
            if(imageUri != null) {
                Log.i(TAG, imageUri.toString());
                Glide.with(this)
                        .load(imageUri)
                        .into(photoView);
            }else{
                Glide.with(this)
                .load("file://"+imgPath)
                        .into(photoView);
            }
        } else {
            Glide.with(this)
                    .load("file://"+imgPath)
                    .into(photoView);
        }

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // The checked box tells the caller whether to send the original picture.
                intent.putExtra("isOrigin", checkBox.isChecked());
                // This is null below API 24, or when no Uri extra came in, so the caller must then
                // use "imgPath".
                intent.putExtra("imgUri",imageUri);
                intent.putExtra("imgPath",imgPath);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }


}
