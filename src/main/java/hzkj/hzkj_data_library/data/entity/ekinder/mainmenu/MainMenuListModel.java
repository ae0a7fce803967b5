/*
 * Holds a two-level menu tree: msg.obj lists top-level functions, each with a childs list of
 * sub-functions. Each child may carry a sector object naming the area and the actions it allows.
 * Nested classes are Serializable, and field names follow the sample JSON keys.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.mainmenu;

import java.io.Serializable;
import java.util.ArrayList;

public class MainMenuListModel implements Serializable {


    /**
     * msg : {"message":"","success":true,"obj":[{"id":1,"func_name":"工作通知","func_code":"","func_url":"","sector_id":1,"parent_id":0,"childs":[{"id":7,"func_name":"新增","func_code":"S-1-1-1","func_url":"","sector":{"id":1,"name":"班级圈","c_allow_action":"VIEW,ADD,UPDATE,DELETE","object_name":"","object_field":"","object_value":"","filter":"","url":"/notecircle","desc":""},"sector_id":1,"parent_id":1}]},{"id":2,"func_name":"内部工作","func_code":"","func_url":"","sector_id":2,"parent_id":0,"childs":[]},{"id":3,"func_name":"事物审批","func_code":"","func_url":"","sector_id":3,"parent_id":0,"childs":[]},{"id":4,"func_name":"班级管理","func_code":"","func_url":"","sector_id":4,"parent_id":0,"childs":[]},{"id":5,"func_name":"學籍管理","func_code":"","func_url":"","sector_id":5,"parent_id":0,"childs":[]},{"id":6,"func_name":"體驗功能","func_code":"","func_url":"","sector_id":6,"parent_id":0,"childs":[]}]}
     */

    public MsgModel msg;

    public static class MsgModel implements Serializable {
        /**
         * message :
         * success : true
         * obj : [{"id":1,"func_name":"工作通知","func_code":"","func_url":"","sector_id":1,"parent_id":0,"childs":[{"id":7,"func_name":"新增","func_code":"S-1-1-1","func_url":"","sector":{"id":1,"name":"班级圈","c_allow_action":"VIEW,ADD,UPDATE,DELETE","object_name":"","object_field":"","object_value":"","filter":"","url":"/notecircle","desc":""},"sector_id":1,"parent_id":1}]},{"id":2,"func_name":"内部工作","func_code":"","func_url":"","sector_id":2,"parent_id":0,"childs":[]},{"id":3,"func_name":"事物审批","func_code":"","func_url":"","sector_id":3,"parent_id":0,"childs":[]},{"id":4,"func_name":"班级管理","func_code":"","func_url":"","sector_id":4,"parent_id":0,"childs":[]},{"id":5,"func_name":"學籍管理","func_code":"","func_url":"","sector_id":5,"parent_id":0,"childs":[]},{"id":6,"func_name":"體驗功能","func_code":"","func_url":"","sector_id":6,"parent_id":0,"childs":[]}]
         */

        public String message;
        public boolean success;
        /**
         * Top-level entries in the sample all have parent_id 0, and their sector_id equals their
         * id, from 1 to 6.
         */
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {
            /**
             * id : 1
             * func_name : 工作通知
             * func_code :
             * func_url :
             * sector_id : 1
             * parent_id : 0
             * childs : [{"id":7,"func_name":"新增","func_code":"S-1-1-1","func_url":"","sector":{"id":1,"name":"班级圈","c_allow_action":"VIEW,ADD,UPDATE,DELETE","object_name":"","object_field":"","object_value":"","filter":"","url":"/notecircle","desc":""},"sector_id":1,"parent_id":1}]
             */

            public int id;
            public String func_name;
            public String func_code;
            /**
             * Empty text for every top-level entry in the sample.
             */
            public String func_url;
            public int sector_id;
            public int parent_id;
            /**
             * Sent as an empty array for five of the six sample entries; only entry 1 has a child.
             */
            public ArrayList<ChildsModel> childs;

            public static class ChildsModel implements Serializable {
                /**
                 * id : 7
                 * func_name : 新增
                 * func_code : S-1-1-1
                 * func_url :
                 * sector : {"id":1,"name":"班级圈","c_allow_action":"VIEW,ADD,UPDATE,DELETE","object_name":"","object_field":"","object_value":"","filter":"","url":"/notecircle","desc":""}
                 * sector_id : 1
                 * parent_id : 1
                 */

                public int id;
                public String func_name;
                /**
                 * In the sample the child's code has a dashed form, while top-level codes are
                 * empty.
                 */
                public String func_code;
                public String func_url;
                /**
                 * Null when the key is absent; the sample's only child carries one.
                 */
                public SectorModel sector;
                /**
                 * Repeats sector.id in the sample, where both are 1; they are separate fields, and
                 * nothing here keeps them equal.
                 */
                public int sector_id;
                /**
                 * Points back to the owning top-level entry's id: the sample child 7 has parent_id
                 * 1 and sits in entry 1's childs.
                 */
                public int parent_id;

                public static class SectorModel implements Serializable {
                    /**
                     * id : 1
                     * name : 班级圈
                     * c_allow_action : VIEW,ADD,UPDATE,DELETE
                     * object_name :
                     * object_field :
                     * object_value :
                     * filter :
                     * url : /notecircle
                     * desc :
                     */

                    public int id;
                    public String name;
                    /**
                     * Allowed actions stay as one comma-joined string such as
                     * VIEW,ADD,UPDATE,DELETE; nothing here splits or validates it.
                     */
                    public String c_allow_action;

                }
            }
        }
    }


}
