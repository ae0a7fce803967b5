/*
 * Pairs a code string with a ParamsModel of three Strings; params is null until assigned, so it
 * must be checked before its fields are read.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.scan;

import java.io.Serializable;

public class ScanInfoModel implements Serializable {

    public String code;
    public ParamsModel params;

    public static class ParamsModel implements Serializable {
        //当前园区id
        public String disi_area_id;
        //口袋某幼儿园的园区名称
        public String area_name;
        //口袋下某个园菜单下对应的文件夹的id
        public String room;
    }
}
