// Stand-in for the maker's qqkj_library ImageUtil (no registry serves that library): loads pictures from the web
// or the device into ImageViews, handing the work on to Glide.
package qqkj.qqkj_library.imageload;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class ImageUtil {

    private static final ImageUtil _ins = new ImageUtil();

    public static ImageUtil getIns() {
        return _ins;
    }

    /** Sets Glide up for the application. */
    public void _init_image(Context _context) {
        Glide.get(_context);
    }

    public void _load_http_image_none(String _url, ImageView _view) {
        Glide.with(_view).load(_url).into(_view);
    }

    /** _placeholder shows while loading and when it fails; 0 for none. */
    public void _load_http_image_none(String _url, ImageView _view, int _placeholder) {
        Glide.with(_view).load(_url).apply(new RequestOptions().placeholder(_placeholder).error(_placeholder)).into(_view);
    }

    /** Cropped to a circle; _placeholder shows while loading and when it fails. */
    public void _load_http_image_circle(String _url, ImageView _view, int _placeholder) {
        Glide.with(_view).load(_url).apply(RequestOptions.circleCropTransform().placeholder(_placeholder).error(_placeholder)).into(_view);
    }

    public void _load_sdcard_image_none(String _path, ImageView _view) {
        Glide.with(_view).load(_path == null ? null : new File(_path)).into(_view);
    }
}
