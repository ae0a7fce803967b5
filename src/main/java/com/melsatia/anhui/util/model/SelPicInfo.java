/*
 * Serializable picture entry whose identity, as far as equals is concerned, is its path alone.
 */
package com.melsatia.anhui.util.model;

import java.io.Serializable;

public class SelPicInfo implements Serializable{
    public String path;
    public String id;
    public String name;
    public boolean is_net = false;

    /**
     * Leaves path null; a path must be set before another entry can be compared against this one.
     */
    public SelPicInfo() {
    }
    public SelPicInfo(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        // Only the paths are compared, so two entries with path a.jpg but different id, name or
        // is_net are equal. A null argument gives false. Otherwise the argument is cast to
        // SelPicInfo and its path is dereferenced, so it must be a SelPicInfo with a non-null
        // path.
        return o != null && ((SelPicInfo) o).path.equals(path);
    }
}
