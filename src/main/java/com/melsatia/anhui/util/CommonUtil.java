/*
 * Process-wide mutable static state shared across the app, plus a base address built from the
 * current user's kinder_domain.
 */
package com.melsatia.anhui.util;

import com.melsatia.anhui.util.model.RecommendCityInfo;
import com.melsatia.anhui.util.model.UserInfo;

public class CommonUtil {

    public static boolean hyChat = false;
    public static String kinderId = "";
    public static boolean webCamera = true;

    public static UserInfo userInfo = null;
    public static RecommendCityInfo cityInfo = null;

    public static String getUrl() {
        // Until userInfo is assigned, callers get an empty string.
        if (userInfo != null)
            return "http://" + userInfo.kinder_domain;
        return "";
    }
}
