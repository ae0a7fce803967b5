package hzkj.hzkj_data_library.ui.video;

import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;

/**
 * 网络视频播放内核 (a plain stand-in: the Ijk engine is native code, and video output is a device's): network
 * videos play on the system player.
 */
public class IjkPlayerManagerNew extends SystemPlayerManager {
}
