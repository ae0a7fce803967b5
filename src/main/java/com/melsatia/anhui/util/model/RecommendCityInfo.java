/*
 * Serializable holder for province, city and area names with their ids, all kept as Strings.
 */
package com.melsatia.anhui.util.model;

import java.io.Serializable;

//城市信息
public class RecommendCityInfo extends Object implements Serializable{
    public String prov_name;
    public String prov_id;
    public String city_name;
    public String city_id;
    public String area_name;
    public String area_id;
}
