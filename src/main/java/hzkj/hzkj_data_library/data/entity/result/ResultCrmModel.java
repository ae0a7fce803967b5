package hzkj.hzkj_data_library.data.entity.result;

import java.io.Serializable;

/**
 * Generic result in which obj can be any JSON type; the sample holds the number 20170308.
 */
public class ResultCrmModel implements Serializable {

    /**
     * success : true
     * int_val: 0
     * obj : 20170308
     * message : null
     * data:
     */

    public boolean success;
    /**
     * 0 when the key is absent from the response.
     */
    public int int_val;
    public Object obj;
    public String message;
    public String data;
}
