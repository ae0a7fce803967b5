package hzkj.hzkj_data_library.data.entity.ekinder.upload;

import java.io.Serializable;

/**
 * Describes one uploaded or local file. Paths come in relative, network and local forms.
 */
public class FileModel implements Serializable {
    public String _file_url;//相对路径
    public String _file_path;//网络路径
    public String _file_local_path;//本地绝对路径
    public String _file_type;//类型: 1图 2 视频
    public String _picture_type;//保存数据库时 图片类型:1.一般图片,2.小红点标注图片(调用网络接口)
    public String _file_name;//文件名称
    /**
     * The length in milliseconds. For example, 1500 means 1.5 seconds.
     */
    public long _duration;//视频多少毫秒

}
