/*
 * Holds one static, unsynchronized list of picked pictures that every screen shares until refresh
 * empties it.
 */
package com.melsatia.anhui.util.photo.imageutil.utils;

import com.melsatia.anhui.util.model.SelPicInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures picked for the screen being filled in, shared by the picker and the photo grid.
 */
public class ImageMoreValue {

    public static List<SelPicInfo> selectPath = new ArrayList<>();

    /** Forgets the picked pictures, for a new form. */
    public static void refresh() {
        selectPath.clear();
    }
}
