/*
 * Flat response with a success flag, a message and obj as a single String.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.branch;

import java.io.Serializable;

public class BranchInfoModel implements Serializable{

    public String message;
    public String obj;
    public boolean success;
}
