/*
 * Shows the image named by the "url" extra in the layout's image view, loaded by Glide, which also
 * plays animated GIFs.
 */
package com.melsatia.org.util.file

import android.os.Bundle
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.melsatia.anhui.R
import com.melsatia.anhui.app.BaseActivity

class GifViewActivity: BaseActivity() {

    var url: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, so url is never null.
        url = intent.getStringExtra("url") ?: ""
        this.setContentView(R.layout.item_image_detail_fragment)
        val img = findViewById<ImageView>(R.id.image)
        Glide.with(this).load(url).into(img)
    }
}
