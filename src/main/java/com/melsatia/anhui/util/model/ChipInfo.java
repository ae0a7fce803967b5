/*
 * Serializable holder for one chip record and its pictures; every scalar field is a String.
 */
package com.melsatia.anhui.util.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 芯片信息
 */

public class ChipInfo implements Serializable{
    public String id;
    public String name;
    public String zone_id;
    public String zone_name;
    public String creator_name;
    public String status;
    public String create_date;
    /**
     * Starts as an empty ArrayList, so it is non-null until someone reassigns it.
     */
    public List<ChipPicInfo> listPic = new ArrayList<>();
}
