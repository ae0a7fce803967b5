/*
 * Holds the single uptoken string returned for file uploads.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.upload;

import java.io.Serializable;

/**
 * 获取文件上传 token
 */
public class TokenModel implements Serializable {

    public String uptoken;

}
