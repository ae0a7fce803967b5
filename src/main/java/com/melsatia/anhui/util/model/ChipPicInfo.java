/*
 * Serializable holder for one picture entry: attach_id, file_url and attach_name, all Strings.
 */
package com.melsatia.anhui.util.model;

import java.io.Serializable;

/**
 * 芯片班级图片信息
 */
public class ChipPicInfo implements Serializable{
    public String attach_id;
    public String file_url;
    public String attach_name;
}
