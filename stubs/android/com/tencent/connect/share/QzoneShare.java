// Stand-in for the QQ SDK's QzoneShare keys (a device app's share service, not served); the values are the
// literal keys that RecommendShareActivity puts in the same share bundle.
package com.tencent.connect.share;

public class QzoneShare {

    public static final String SHARE_TO_QQ_TITLE = "title";
    public static final String SHARE_TO_QQ_SUMMARY = "summary";
    public static final String SHARE_TO_QQ_TARGET_URL = "targetUrl";
    public static final String SHARE_TO_QQ_IMAGE_URL = "imageUrl";
}
