/*
 * Bridges page JavaScript to native viewers: a page calls _preview_file with a path and a type,
 * and the class opens an image viewer, a media player or the web file preview. Each constructor
 * fills one activity field, so one instance serves one host screen. The method picks the first
 * non-null field in a fixed order, switches to the main thread, and starts the matching activity
 * from that host.
 */
package com.melsatia.kotlin.util.web

import android.app.Activity
import android.webkit.JavascriptInterface

import com.melsatia.kotlin.lessonlibrary.domain.info.LessonLibraryRecoderInfoActivity
import com.melsatia.kotlin.lessonlibrary.domain.info.LessonLibraryStandardInfoActivity
import com.melsatia.kotlin.lessonresult.web.LessonResultInfoWebActivity
import com.melsatia.kotlin.talk.web.TalkInfoRemarkWebActivity
import com.melsatia.kotlin.util.preview.PreviewFileWebActivity

import hzkj.hzkj_data_library.ui.preview.PreImageViewActivity
import hzkj.hzkj_data_library.ui.video.VideoPlayActivity

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.uiThread

class HzkjJSMethod {

    /**
     * Only one of these four fields is non-null per instance, depending on which constructor was
     * used.
     */
    private var _lesson_result_info_activity: LessonResultInfoWebActivity? = null
    private var _lesson_library_standard_info_activity: LessonLibraryStandardInfoActivity? = null
    private var _lesson_library_recoder_info_activity: LessonLibraryRecoderInfoActivity? = null
    private var _talk_remark_activity: TalkInfoRemarkWebActivity? = null


    constructor(_lesson_result_info_activity: LessonResultInfoWebActivity) {
        this._lesson_result_info_activity = _lesson_result_info_activity
    }

    constructor(_lesson_library_standard_info_activity: LessonLibraryStandardInfoActivity) {
        this._lesson_library_standard_info_activity = _lesson_library_standard_info_activity
    }

    constructor(_lesson_library_recoder_info_activity: LessonLibraryRecoderInfoActivity) {
        this._lesson_library_recoder_info_activity = _lesson_library_recoder_info_activity
    }

    constructor(_talk_remark_activity: TalkInfoRemarkWebActivity) {
        this._talk_remark_activity = _talk_remark_activity
    }

    /**
     * Callable from page scripts only once the instance is added to a WebView as a JavaScript
     * interface.
     */
    @JavascriptInterface
    fun _preview_file(_path: String?, _type: String?) {
        // JavaScript interface calls arrive off the main thread, so the work hops through doAsync
        // to uiThread before any activity is started.
        doAsync {
            uiThread {
                var activity: Activity? = null
                // The order would matter only if several fields were set; each constructor shown
                // sets just one, so this simply finds that host.
                if (_talk_remark_activity != null) {
                    activity = _talk_remark_activity
                } else if (_lesson_library_standard_info_activity != null) {
                    activity = _lesson_library_standard_info_activity
                } else if (_lesson_library_recoder_info_activity != null) {
                    activity = _lesson_library_recoder_info_activity
                } else if (_lesson_result_info_activity != null) {
                    activity = _lesson_result_info_activity
                }
                // Types are matched exactly and are case-sensitive; a null or any other value,
                // such as "pdf", starts nothing.
                when (_type) {
                    "image" -> {
                        activity?.apply {
                            // The image viewer gets a one-element array holding the path, which
                            // may be null, and starts at index 0.
                            startActivity<PreImageViewActivity>(
                                    PreImageViewActivity._POSITION_NAME to 0,
                                    PreImageViewActivity._ARRAY_NAME to arrayOf(_path))
                        }
                    }

                    "mp3", "video" -> {
                        activity?.apply {
                            // Audio and video share the same player, and a null path is sent as an
                            // empty string.
                            startActivity<VideoPlayActivity>(
                                    "_video_path" to (_path ?: ""))
                        }
                    }

                    "file" -> {
                        activity?.apply {
                            // The path goes to PreviewFileWebActivity, which wraps it in the
                            // preview service URL.
                            startActivity<PreviewFileWebActivity>(
                                    PreviewFileWebActivity._FILE_PATH to _path)
                        }
                    }
                }
            }
        }
    }
}
