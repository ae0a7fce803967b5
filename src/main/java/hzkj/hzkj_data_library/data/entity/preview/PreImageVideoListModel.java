/*
 * Describes one preview item, marked as image or not by _image, which starts true, with _local
 * starting false. The no-argument constructor keeps both defaults.
 */
package hzkj.hzkj_data_library.data.entity.preview;

import java.io.Serializable;

public class PreImageVideoListModel implements Serializable {

    public PreImageVideoListModel() {
    }

    public PreImageVideoListModel(boolean _image, String _path) {
        this._image = _image;
        this._path = _path;
    }

    public boolean _image = true;
    public String _path;
    public String _video_pic_path;
    public boolean _local = false;
}
