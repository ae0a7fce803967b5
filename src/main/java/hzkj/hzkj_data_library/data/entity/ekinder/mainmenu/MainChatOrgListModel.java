/*
 * Holds a list of organization contacts or groups under msg.obj. Each entry carries person, group
 * and profile fields, and two helper methods choose between alternative id and name keys; all
 * nested classes are Serializable.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.mainmenu;

import java.io.Serializable;
import java.util.ArrayList;

public class MainChatOrgListModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public boolean success;
        public Object message;
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {

            public String id;
            public String user_id;
            public String pic_url;
            public String un_id;
            public String item_type;	//002_群组
            public String name;
            public String user_name;
            public String count;
            public String easemob_group_id;					//环信平台该群组的ID
            public String people_number;				//环信平台该群组的人数上限
            public String branch_name;
            /**
             * Starts as an empty list when built through the constructor, so reading it before
             * members are set yields zero items rather than null.
             */
            public ArrayList<OrgInfo> orgMembers = new ArrayList<>();
            public String org_type;
            public boolean select;
            // 园长获取的用户信息
            public String color;
            public String branch_id;
            public String qq;
            public String birth_date;
            public String email;
            public String home_addr;
            public String cell_phone;
            public String seq_no;

            /**
             * A non-static inner class, so each instance holds a reference to its enclosing
             * ObjModel, and serializing it pulls that ObjModel along.
             */
            public class OrgInfo implements Serializable{
                public String job_name;
                public String dept_name;
            }

            /**
             * Returns id unless it is null or empty, then falls back to user_id, which may itself
             * be null; with id "" and user_id "12" it returns "12".
             */
            public String getPersonId(){
                if(id == null || "".equals(id)){
                    return user_id;
                }
                return id;
            }

            /**
             * Same rule for names: name if it is non-empty, else user_name.
             */
            public String getPersonName(){
                if(name == null || "".equals(name)){
                    return user_name;
                }
                return name;
            }



        }
    }



}
