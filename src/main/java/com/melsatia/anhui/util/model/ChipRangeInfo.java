/*
 * Serializable holder pairing a String id and name with an int sel that starts at 0.
 */
package com.melsatia.anhui.util.model;

import java.io.Serializable;

public class ChipRangeInfo implements Serializable{
    public String id;
    public String name;
    public int sel = 0;
}
