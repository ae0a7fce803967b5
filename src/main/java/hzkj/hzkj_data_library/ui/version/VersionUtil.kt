package hzkj.hzkj_data_library.ui.version

import android.content.Context
import android.os.Build

import qqkj.qqkj_library.app.version.VersionModel

/**
 * 版本信息: the installed app's version code.
 */
class VersionUtil private constructor(private val _context: Context) {

    /**
     * _version_code stays null when the package manager does not know the app.
     */
    fun _get_version(): VersionModel {
        val _model = VersionModel()
        try {
            val _info = _context.packageManager.getPackageInfo(_context.packageName, 0)
            _model._version_code = if (Build.VERSION.SDK_INT >= 28) _info.longVersionCode.toString() else @Suppress("DEPRECATION") _info.versionCode.toString()
        } catch (exception: Exception) {
        }
        return _model
    }

    companion object {
        @JvmStatic
        fun getIns(_context: Context): VersionUtil = VersionUtil(_context)
    }
}
