/*
 * Serializable holder for one recommendation record; every field, dates and phone included, is a
 * String.
 */
package com.melsatia.anhui.util.model;

import java.io.Serializable;

/**
 * 园所推荐信息
 */

public class RecommendInfo implements Serializable{
    public String id;
    public String kinder_name;
    public String area_code;
    public String area_name;
    public String rec_type;//推荐类型
    public String recmd_date;//推荐日期
    public String cell_phone;//联系电话
    public String state;//状态
}
