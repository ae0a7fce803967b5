/*
 * Serializable holder for one score entry. The score is kept as a String, so any arithmetic on it
 * needs parsing first.
 */
package com.melsatia.anhui.util.model;

import java.io.Serializable;

/**
 * 积分信息
 */

public class ScoreInfo implements Serializable{
    public String id;
    public String obj_type;
    public String item_name;
    public String action;
    public String score;
    public String obtain_date;
    public String step;
}
