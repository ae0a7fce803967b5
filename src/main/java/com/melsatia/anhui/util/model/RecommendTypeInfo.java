/*
 * Serializable id and name pair, both Strings.
 */
package com.melsatia.anhui.util.model;

import java.io.Serializable;

public class RecommendTypeInfo implements Serializable{
    public String id;
    public String name;
}
