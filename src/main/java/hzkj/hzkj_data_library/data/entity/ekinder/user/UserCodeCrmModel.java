/*
 * Holds a flat response with success, message, data, int_val and a string obj, with no msg
 * wrapper.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.user;

import java.io.Serializable;

public class UserCodeCrmModel implements Serializable {

    public boolean success;//true
    public String message;//操作成功
    public String data;//null
    public int int_val;//0
    public String obj;
}
