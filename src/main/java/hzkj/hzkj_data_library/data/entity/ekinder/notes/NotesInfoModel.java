/*
 * Holds a single record as nested value objects: msg wraps success, message and obj, and obj
 * carries String attributes plus a FieldListModel list and four FileModel lists. FileModel is
 * shared by all four media lists, so a change to it affects each one.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.notes;

import java.io.Serializable;
import java.util.ArrayList;

//获取随笔详情
public class NotesInfoModel implements Serializable {
    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public boolean success;
        public String message;
        public ObjModel obj;

        public static class ObjModel implements Serializable {
            public String creator;
            public String creator_name;
            public String grade_name;
            public String create_date;
            public String technology;
            public String is_public;
            public String edit_perm;
            public String attainment;
            public String id;
            /**
             * Each of the four ArrayList fields stays null until assigned, so readers must check
             * for null before iterating.
             */
            public ArrayList<FileModel> technology_voice;
            public String grade;
            public String observe_user;
            public String note_date;
            public ArrayList<FileModel> technology_pic;
            public ArrayList<FileModel> attainment_voice;
            public ArrayList<FileModel> attainment_pic;
            public ArrayList<FieldListModel> field_list;
            public String title;
            public String observe_name;

            public static class FieldListModel implements Serializable {
                public String field_name;
                public int field_id;
                public int note_id;
            }

            public static class FileModel implements Serializable {
                /**
                 * Numeric ids and duration are int and default to 0 when not set, while the
                 * record's own id is a String.
                 */
                public int duration;
                public int note_id;
                public int attach_id;
                public String trans_url;
                public String file_type;
                public String file_path;
                public String file_url;
            }
        }
    }
}
