package hzkj.hzkj_data_library.ui.camera

import android.app.Activity
import android.content.Intent

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

import hzkj.hzkj_data_library.ui.memory.MemoryUtil

/**
 * 相机辅助类
 */
class CameraUtil {

    /**
     * 获取视频(内存不足3G时不显示拍摄按钮)
     */
    @Synchronized
    fun _get_video_all(_context: Activity, _max: Int) {
        val i = MemoryUtil.getTotalRam()
        // A reading of 0 is not treated as low memory, so it falls through to the branch with the
        // capture button. Only a nonzero value below 3 hides the camera and caps clip length.
        if (i < 3 && i != 0) {
            // This low-memory branch offers gallery picks only. It limits selectable clips to
            // between 3 and 20 seconds and recording to 15 seconds.
            PictureSelector.create(_context)
                    .openGallery(PictureMimeType.ofVideo())//图片 or 视频 ofImage or ofVideo
                    .isCamera(false) // 是否显示拍照按钮
                    .maxSelectNum(_max)// 最大图片选择数量
                    .minSelectNum(1)// 最小图片选择数量
                    .imageSpanCount(3)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .videoMaxSecond(20)
                    .videoMinSecond(3)
                    .recordVideoSecond(15)
                    .videoQuality(1)// 视频录制质量 0 or 1
                    .previewVideo(true)// 是否可预览视频
                    .forResult(188)// 结果回调onActivityResult code
        } else {
            // With enough memory, or when the reading is 0, capture is offered and recording may
            // last up to 300 seconds. No gallery duration filter is set here.
            PictureSelector.create(_context)
                    .openGallery(PictureMimeType.ofVideo())//图片 or 视频 ofImage or ofVideo
                    .isCamera(true) // 是否显示拍照按钮
                    .maxSelectNum(_max)// 最大图片选择数量
                    .minSelectNum(1)// 最小图片选择数量
                    .imageSpanCount(3)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .recordVideoSecond(300)
                    .videoQuality(1)// 视频录制质量 0 or 1
                    .previewVideo(true)// 是否可预览视频
                    .forResult(188)// 结果回调onActivityResult code
        }
    }

    /**
     * 获取照片
     */
    @Synchronized
    fun _get_image_all(_context: Activity, _max: Int) {
        // The check matches _get_video_all: 0 counts as not low, so only 1 or 2 hides the camera
        // button.
        val i = MemoryUtil.getTotalRam()
        // The two branches differ only in isCamera. Any other option changed in one branch should
        // be changed in the other as well.
        if (i < 3 && i != 0) {
            PictureSelector.create(_context)
                    .openGallery(PictureMimeType.ofImage())//图片 or 视频 ofImage or ofVideo
                    .isCamera(false) // 是否显示拍照按钮
                    .maxSelectNum(_max)// 最大图片选择数量
                    .minSelectNum(1)// 最小图片选择数量
                    .imageSpanCount(3)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .previewImage(false)// 是否可预览图片
                    .isZoomAnim(false)// 图片列表点击 缩放效果 默认true
                    .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                    .compress(true)// 是否压缩
                    .isGif(false)// 是否显示gif图片
                    .minimumCompressSize(10)// 小于10kb的图片不压缩
                    .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                    .cropCompressQuality(90)// 裁剪压缩质量
                    .forResult(188)// 结果回调onActivityResult code
        } else {
            PictureSelector.create(_context)
                    .openGallery(PictureMimeType.ofImage())//图片 or 视频 ofImage or ofVideo
                    .isCamera(true) // 是否显示拍照按钮
                    .maxSelectNum(_max)// 最大图片选择数量
                    .minSelectNum(1)// 最小图片选择数量
                    .imageSpanCount(3)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .previewImage(false)// 是否可预览图片
                    .isZoomAnim(false)// 图片列表点击 缩放效果 默认true
                    .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                    .compress(true)// 是否压缩
                    .isGif(false)// 是否显示gif图片
                    .minimumCompressSize(10)// 小于10kb的图片不压缩
                    .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                    .cropCompressQuality(90)// 裁剪压缩质量
                    .forResult(188)// 结果回调onActivityResult code
        }
    }

    /**
     * 获取照片(只允许访问本地相册)
     * @param _pic_model 单选或多选  PictureConfig.SINGLE PictureConfig.MULTIPLE
     * @param _max 最大选中个数
     */
    @Synchronized
    fun _get_image_picker(_context: Activity, _pic_model: Int, _max: Int) {
        // This picker never shows the camera button, whatever the memory reading. The caller
        // chooses single or multiple selection through _pic_model.
        PictureSelector
                .create(_context)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()，图片.ofImage()，视频.ofVideo()，音频.ofAudio()
                .isCamera(false)//是否显示拍照按钮 true or false
                .maxSelectNum(_max)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(_pic_model)/* 单选模式 PictureConfig.SINGLE
                                    多选模式 PictureConfig.MULTIPLE*/
                .previewImage(false)// 是否可预览图片 true or false
                .isZoomAnim(false)// 图片列表点击缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .compress(true)// 是否压缩 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .minimumCompressSize(10)// 小于10kb的图片不压缩
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(90)// 裁剪压缩质量
                .forResult(188)// 结果回调onActivityResult code
    }

    /**
     * 获取照片(内存不足3G时访问本地相册，否则打开相机)
     * @param _pic_model 单选或多选  PictureConfig.SINGLE PictureConfig.MULTIPLE
     * @param _max 最大选中个数
     */
    @Synchronized
    fun _get_image_camera(_context: Activity, _pic_model: Int, _max: Int) {
        // The memory check decides the whole flow. A nonzero value below 3 opens the gallery; 0 or
        // 3 and above opens the camera directly.
        val i = MemoryUtil.getTotalRam()
        if (i < 3 && i != 0) {
            PictureSelector
                    .create(_context)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()，图片.ofImage()，视频.ofVideo()，音频.ofAudio()
                    .isCamera(false)//是否显示拍照按钮 true or false
                    .maxSelectNum(_max)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(3)// 每行显示个数 int
                    .selectionMode(_pic_model)/* 单选模式 PictureConfig.SINGLE
                                    多选模式 PictureConfig.MULTIPLE*/
                    .previewImage(false)// 是否可预览图片 true or false
                    .isZoomAnim(false)// 图片列表点击缩放效果 默认true
                    .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                    .compress(true)// 是否压缩 true or false
                    .isGif(false)// 是否显示gif图片 true or false
                    .minimumCompressSize(10)// 小于10kb的图片不压缩
                    .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                    .cropCompressQuality(90)// 裁剪压缩质量
                    .forResult(188)// 结果回调onActivityResult code
        } else {
            // The camera path turns image preview on, while the gallery branch and the other
            // pickers turn it off.
            PictureSelector
                    .create(_context)
                    .openCamera(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()，图片.ofImage()，视频.ofVideo()，音频.ofAudio()
                    .previewImage(true)// 是否可预览图片 true or false
                    .isZoomAnim(false)// 图片列表点击缩放效果 默认true
                    .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                    .compress(true)// 是否压缩 true or false
                    .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                    .cropCompressQuality(90)// 裁剪压缩质量
                    .forResult(188)// 结果回调onActivityResult code
        }
    }

    /**
     * 获取照片(只打开相机)
     * @param _pic_model 单选或多选  PictureConfig.SINGLE PictureConfig.MULTIPLE
     * @param _max 最大选中个数
     */
    @Synchronized
    fun _get_image_only_camera(_context: Activity, _pic_model: Int, _max: Int) {
        // This opens the camera directly, unlike the openGallery calls elsewhere, with the same
        // compression settings as the gallery pickers.
        PictureSelector
                .create(_context)
                .openCamera(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()，图片.ofImage()，视频.ofVideo()，音频.ofAudio()
                .isCamera(true)//是否显示拍照按钮 true or false
                .maxSelectNum(_max)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(_pic_model)/* 单选模式 PictureConfig.SINGLE
                                    多选模式 PictureConfig.MULTIPLE*/
                .previewImage(false)// 是否可预览图片 true or false
                .isZoomAnim(false)// 图片列表点击缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .compress(true)// 是否压缩 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .minimumCompressSize(10)// 小于10kb的图片不压缩
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(90)// 裁剪压缩质量
                .forResult(188)// 结果回调onActivityResult code
    }

    /**
     * 获取视频(本地相册)
     * @param _pic_model 单选或多选  PictureConfig.SINGLE PictureConfig.MULTIPLE
     * @param _max 最大选中个数
     */
    @Synchronized
    fun _get_video_picker(_context: Activity, _pic_model: Int, _max: Int) {
        // Gallery clips are filtered to 3 to 20 seconds and recording is capped at 60 seconds.
        // _get_only_video_picker sets no duration filter.
        PictureSelector
                .create(_context)
                .openGallery(PictureMimeType.ofVideo())//全部.PictureMimeType.ofAll()，图片.ofImage()，视频.ofVideo()，音频.ofAudio()
                .maxSelectNum(_max)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(_pic_model)/* 单选模式 PictureConfig.SINGLE
                                    多选模式 PictureConfig.MULTIPLE*/
                .videoMaxSecond(20)
                .videoMinSecond(3)
                .recordVideoSecond(60)
                .videoQuality(1)// 视频录制质量 0 or 1
                .previewVideo(true)// 是否可预览视频
                .forResult(188)// 结果回调onActivityResult code
    }

    /**
     * 获取视频(只允许访问本地相册)
     * @param _pic_model 单选或多选  PictureConfig.SINGLE PictureConfig.MULTIPLE
     * @param _max 最大选中个数
     */
    @Synchronized
    fun _get_only_video_picker(_context: Activity, _pic_model: Int, _max: Int) {
        // This sets isCamera(false) explicitly and omits the duration filter, so clips of any
        // length can be chosen.
        PictureSelector
                .create(_context)
                .openGallery(PictureMimeType.ofVideo())//全部.PictureMimeType.ofAll()，图片.ofImage()，视频.ofVideo()，音频.ofAudio()
                .isCamera(false)//是否显示拍照按钮 true or false
                .maxSelectNum(_max)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(_pic_model)/* 单选模式 PictureConfig.SINGLE
                                    多选模式 PictureConfig.MULTIPLE*/
                .recordVideoSecond(60)
                .videoQuality(1)// 视频录制质量 0 or 1
                .previewVideo(true)// 是否可预览视频
                .forResult(188)// 结果回调onActivityResult code
    }

    /**
     * 获取视频(内存不足3G时访问本地相册，否则打开相机)
     * @param _pic_model 单选或多选  PictureConfig.SINGLE PictureConfig.MULTIPLE
     * @param _max 最大选中个数
     */
    @Synchronized
    fun _get_video_camera(_context: Activity, _pic_model: Int, _max: Int) {
        // The rule is the same as for images: a nonzero value below 3 opens the gallery; 0 or 3
        // and above opens the camera.
        val i = MemoryUtil.getTotalRam()
        if (i < 3 && i != 0) {
            PictureSelector
                    .create(_context)
                    .openGallery(PictureMimeType.ofVideo())//全部.PictureMimeType.ofAll()，图片.ofImage()，视频.ofVideo()，音频.ofAudio()
                    .maxSelectNum(_max)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(3)// 每行显示个数 int
                    .selectionMode(_pic_model)/* 单选模式 PictureConfig.SINGLE
                                    多选模式 PictureConfig.MULTIPLE*/
                    .videoMaxSecond(20)
                    .videoMinSecond(3)
                    .recordVideoSecond(60)
                    .videoQuality(1)// 视频录制质量 0 or 1
                    .previewVideo(true)// 是否可预览视频
                    .forResult(188)// 结果回调onActivityResult code
        } else {
            // Direct capture uses the same 60 second recording cap and 3 to 20 second limits as
            // the gallery branch.
            PictureSelector
                    .create(_context)
                    .openCamera(PictureMimeType.ofVideo())//全部.PictureMimeType.ofAll()，图片.ofImage()，视频.ofVideo()，音频.ofAudio()
                    .videoMaxSecond(20)
                    .videoMinSecond(3)
                    .recordVideoSecond(60)
                    .videoQuality(1)// 视频录制质量 0 or 1
                    .previewVideo(true)// 是否可预览视频
                    .forResult(188)// 结果回调onActivityResult code
        }
    }

    /**
     * 获取相机调用后的返回数组
     * @param _intent onActivityResult回调的intent
     * @return List<LocalMedia>
     */
    fun _get_result(_intent: Intent?): List<LocalMedia>? {
        // A null intent, such as one from a cancelled pick, yields null rather than an empty list.
        // Callers must handle both cases.
        if (_intent != null) {
            // Every picker in this class returns with request code 188. The caller must match that
            // code in onActivityResult before passing the intent here, or another screen's result
            // may be parsed.
            return PictureSelector.obtainMultipleResult(_intent)
        }
        return null
    }
}
