/*
 * Serializable holder for one term record; curr_term is the only boolean and sel the only int, and
 * the rest are Strings.
 */
package com.melsatia.anhui.util.model;

import java.io.Serializable;

public class ChipTermInfo implements Serializable{
    public String id;
    public String begin_date;
    public String school_year;
    public String is_default;
    public String other_name;
    public boolean curr_term;
    public String term_str;
    public String status;
    public String create_date;
    public String week_cnt;
    public String creator;
    public String status_date;
    /**
     * Starts at 0 until a caller changes it.
     */
    public int sel  = 0;
}
