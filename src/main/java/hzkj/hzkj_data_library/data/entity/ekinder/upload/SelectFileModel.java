/*
 * Tracks a file in a selection view: its path, type, whether it is remote, its id and duration,
 * and its selected and add flags.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.upload;

public class SelectFileModel {
    public String _file_path;//相对路径
    public int _file_type;//类型: 1图 2 视频
    public boolean _file_network;
    public int _file_id = 0;
    public boolean _file_select;//是否选中
    public boolean _file_add;//是否添加
    public String _picture_type;//保存数据库时 图片类型:1.一般图片,2.小红点标注图片(调用网络接口)
    public String _file_compress_path;//压缩地址
    public long duration = 0;

    public SelectFileModel() {

    }

    /**
     * Sets only _file_add, leaving _file_id and duration at 0 and the other flags false.
     */
    public SelectFileModel(boolean add) {
        this._file_add = add;
    }
}
