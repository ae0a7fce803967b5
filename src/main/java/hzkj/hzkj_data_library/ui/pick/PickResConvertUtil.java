package hzkj.hzkj_data_library.ui.pick;

import com.luck.picture.lib.entity.LocalMedia;

import hzkj.hzkj_data_library.data.entity.ekinder.upload.SelectFileModel;

import java.util.ArrayList;

public class PickResConvertUtil {

    /**
     * 本地Media
     */
    public static ArrayList<String> _get_local_media_to_path(ArrayList<LocalMedia> list) {
        // Keeps only non-network paths in input order; for example, one local path, one https path
        // and one null path yield a one-item list.
        ArrayList<String> _local_file = new ArrayList<>();
        if (list == null) return _local_file;
        //本地原文件获取
        for (int i=0; i < list.size(); i++) {
            if (list.get(i).getPath() != null
                    && !list.get(i).getPath().contains("http://")
                    && !list.get(i).getPath().contains("https://")) {
                _local_file.add(list.get(i).getPath());
            }
        }
        return _local_file;
    }

    /**
     * 获取数据
     */
    public static ArrayList<SelectFileModel> _get_local_media_to_select_model(ArrayList<LocalMedia> list) {
        ArrayList<SelectFileModel> _file_list = new ArrayList<SelectFileModel>();
        if (list == null) return _file_list;
        //本地原文件获取
        for (int i=0; i < list.size(); i++) {
            if (list.get(i).getPath() != null
                    && !list.get(i).getPath().contains("http://")
                    && !list.get(i).getPath().contains("https://")) {
                // Any MIME type without image, not only video, is marked video and carries its
                // duration.
                SelectFileModel _sel_model = new SelectFileModel(false);
                _sel_model._file_path = list.get(i).getPath();
                if(list.get(i).getMimeType().contains("image")) {
                    _sel_model._picture_type = "image";
                }else{
                    _sel_model._picture_type = "video";
                    _sel_model.duration = list.get(i).getDuration();
                }
                _file_list.add(_sel_model);
            }
        }
        return _file_list;
    }

    /**
     * 网络Media地址
     */
    public static ArrayList<String> _get_http_media_to_path(ArrayList<LocalMedia> list) {
        // The exact complement of _get_local_media_to_path for non-null paths, so the two results
        // together cover every non-null entry.
        ArrayList<String> _http_file = new ArrayList<>();
        if (list == null) return _http_file;

        //网络原文件获取
        for (int i=0; i < list.size(); i++) {
            if (list.get(i).getPath() != null) {
                if (list.get(i).getPath().contains("http://")
                        || list.get(i).getPath().contains("https://")) {
                    _http_file.add(list.get(i).getPath());
                }
            }
        }

        return _http_file;
    }

    /**
     * 获取文件选择器需要使用的结构(限制9个)
     */
    public static ArrayList<SelectFileModel> _get_local_media_to_select_file_model(ArrayList<LocalMedia> list) {
        ArrayList<SelectFileModel> _file_list = new ArrayList<SelectFileModel>();
        if (list == null) return _file_list;

        //当<9个以内才有添加
        if (list.size() < 9) {
            // The extra entry goes first, and only while the input holds fewer than 9 items,
            // counted before null paths are dropped; for example, 3 items give 4 entries and 9
            // items give 9.
            SelectFileModel _file_select = new SelectFileModel(true);
            _file_list.add(_file_select);//添加
        }

        for (int i=0; i < list.size(); i++) {
            //数据存在
            if (list.get(i).getPath() != null) {
                //本地原文件获取
                SelectFileModel _sel_model = new SelectFileModel(false);
                // Each real entry is flagged _file_select true, unlike the leading extra entry;
                // _file_type is 1 for images and 2 for anything else.
                _sel_model._file_select = true;
                if(list.get(i).getMimeType().contains("image")) {
                    _sel_model._file_type = 1;
                }else{
                    _sel_model._file_type = 2;
                }
                // Local and network paths are both kept here and marked by _file_network, instead
                // of being split as in the path methods.
                if (list.get(i).getPath().contains("http://")
                        || list.get(i).getPath().contains("https://")) {
                    _sel_model._file_network = true;
                } else {
                    _sel_model._file_network = false;
                }
                // The compressed path is copied as the picker reports it, for network items too.
                _sel_model._file_path = list.get(i).getPath();
                _sel_model._file_compress_path = list.get(i).getCompressPath();
                _file_list.add(_sel_model);
            }
        }
        return _file_list;
    }

    /**
     * 自定义可选数目
     *
     */
    public static ArrayList<SelectFileModel> _get_local_media_to_select_file_model_cnt(ArrayList<LocalMedia> list, int cnt) {
        // Same as the 9-item version with the limit taken from cnt; for example, cnt 5 with 5
        // items gives no extra entry, and a cnt of 0 or less never adds one.
        ArrayList<SelectFileModel> _file_list = new ArrayList<SelectFileModel>();
        if (list == null) return _file_list;

        //当少于可选数目时才有添加
        if (list.size() < cnt) {
            SelectFileModel _file_select = new SelectFileModel(true);
            _file_list.add(_file_select);//添加
        }

        for (int i=0; i < list.size(); i++) {
            //数据存在
            if (list.get(i).getPath() != null) {
                //本地原文件获取
                SelectFileModel _sel_model = new SelectFileModel(false);
                _sel_model._file_select = true;
                if(list.get(i).getMimeType().contains("image")) {
                    _sel_model._file_type = 1;
                }else{
                    _sel_model._file_type = 2;
                }
                if (list.get(i).getPath().contains("http://")
                        || list.get(i).getPath().contains("https://")) {
                    _sel_model._file_network = true;
                } else {
                    _sel_model._file_network = false;
                }
                _sel_model._file_path = list.get(i).getPath();
                _sel_model._file_compress_path = list.get(i).getCompressPath();
                _file_list.add(_sel_model);
            }
        }
        return _file_list;
    }
}
