/*
 * Holds a two-level tree under MsgModel.obj: a KinderModel summary and a gtList of GtListModel
 * entries, each holding its own orgList of OrgListModel entries. All levels are plain field
 * holders with no methods, and every nested class implements Serializable so the whole tree can be
 * serialized at once.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.sickness;

import java.io.Serializable;
import java.util.ArrayList;

public class SicknessAllListModel implements Serializable {


    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public boolean success;
        public String message;
        public ObjModel obj;

        public static class ObjModel implements Serializable {
            public KinderModel kinder;
            public ArrayList<GtListModel> gtList;

            /**
             * This nested class implements Serializable, like its neighbours.
             */
            public static class KinderModel implements Serializable {
                /**
                 * infant_count is a String here and in OrgListModel, while SicknessClassListModel
                 * declares a field of the same name as int, so values moved between them need
                 * conversion.
                 */
                public String infant_count;
                public String kinder_name;

            }

            public static class GtListModel implements Serializable {
                public int id;
                public int branch_id;
                public int next_go;
                public String status;
                public String name;
                public String create_date;
                public int seq_no;
                public int grade;
                public String next_name;
                public String class_type;
                public String promoted;
                public int creator;
                /**
                 * orgList is null until assigned, so code walking from a GtListModel to its orgs
                 * must check it as well as gtList.
                 */
                public ArrayList<OrgListModel> orgList;

                public static class OrgListModel implements Serializable {
                    public int id;
                    public int parent_id;
                    public String status;
                    public String name;
                    public String create_date;
                    public String org_type;
                    public int grade_type;
                    public int creator;
                    public String infant_count;
                }
            }
        }
    }
}
