/*
 * Serializable holder for one zone record; every field is a String except the int sel.
 */
package com.melsatia.anhui.util.model;

import java.io.Serializable;

/**
 * 芯片区域模型
 */

public class ChipScopeInfo implements Serializable{
    public String id;
    public String zone_code;
    public String zone_name;
    public String zone_ip;
    public String class_name;
    public String class_id;
    public String no;
    public String term_id;
    public String remark;
    public String creator_name;
    public String creator;
    public String deleter;
    public String status;
    public String create_date;
    public String grade_type;
    public String del_date;
    /**
     * Explicitly starts at 0, the same as the int default; any other value comes from callers.
     */
    public int sel = 0;
    public String area_pic_img;
}
