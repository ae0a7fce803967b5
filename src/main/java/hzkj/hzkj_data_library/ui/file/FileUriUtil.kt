package hzkj.hzkj_data_library.ui.file

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore

/**
 * 文件路径: the file path behind a uri that a picker returned.
 */
object FileUriUtil {

    /** The path, or null when the uri names no file that can be read as one. */
    @JvmStatic
    fun getPath(_context: Context, _uri: Uri?): String? {
        _uri ?: return null
        if (DocumentsContract.isDocumentUri(_context, _uri)) {
            val _id = DocumentsContract.getDocumentId(_uri)
            return when (_uri.authority) {
                "com.android.externalstorage.documents" -> {
                    val _parts = _id.split(":")
                    if (_parts[0].equals("primary", true)) "${Environment.getExternalStorageDirectory()}/${_parts.getOrElse(1) { "" }}" else null
                }
                "com.android.providers.downloads.documents" ->
                    _get_data_column(_context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), _id.toLongOrNull() ?: return null))
                "com.android.providers.media.documents" -> {
                    val _parts = _id.split(":")
                    val _content = when (_parts[0]) {
                        "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else -> MediaStore.Files.getContentUri("external")
                    }
                    _get_data_column(_context, ContentUris.withAppendedId(_content, _parts.getOrElse(1) { "" }.toLongOrNull() ?: return null))
                }
                else -> null
            }
        }
        return when (_uri.scheme) {
            "file" -> _uri.path
            "content" -> _get_data_column(_context, _uri)
            else -> null
        }
    }

    private fun _get_data_column(_context: Context, _uri: Uri): String? {
        return try {
            _context.contentResolver.query(_uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)) else null
            }
        } catch (e: Exception) {
            null
        }
    }
}
