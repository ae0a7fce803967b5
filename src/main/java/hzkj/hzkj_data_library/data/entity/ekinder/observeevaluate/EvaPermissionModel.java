/*
 * Keeps success, message and a String list at top level, with no msg wrapper unlike sibling
 * models.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.observeevaluate;

import java.io.Serializable;
import java.util.ArrayList;

//获取发布权限

public class EvaPermissionModel implements Serializable {
    public boolean success;
    public Object message;
    public ArrayList<String> obj;
}
