// Stand-in for ZLoading's Z_TYPE (library not served): the one loading figure the app asks for.
package com.zyao89.view.zloading;

public enum Z_TYPE {
    /**
     * The only value here; ZLoading's Z_TYPE lists many figures.
     */
    STAR_LOADING
}
