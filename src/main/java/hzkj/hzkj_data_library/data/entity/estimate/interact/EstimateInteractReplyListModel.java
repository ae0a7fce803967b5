/*
 * Holds replies to an interaction: msg wraps an Object message, success and a list of ObjModel
 * replies, each with separate picture and voice attachment lists. The two attachment types share
 * the same fields, except that VoiceListModel adds an int duration.
 */
package hzkj.hzkj_data_library.data.entity.estimate.interact;

import java.io.Serializable;
import java.util.ArrayList;

// 互动交流回复列表信息
public class EstimateInteractReplyListModel implements Serializable {
    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public Object message;
        public boolean success;
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {
            /**
             * qsn_id and id are int here while user_id stays a String, and unset ints read 0.
             */
            public int qsn_id;
            public ArrayList<PicListModel> picList;
            public String reply_time;
            public String reply_ct;
            /**
             * voiceList and picList are separate ArrayLists and each is null until assigned, so
             * check both before iterating.
             */
            public ArrayList<VoiceListModel> voiceList;
            public String user_id;
            public String replyer_name;
            public int id;
            public int replyer_type;

            public static class PicListModel implements Serializable {
                public String year;
                public String content_type;
                public int size;
                public String content;
                public String create_date_format;
                public int attach_id;
                public String file_path;
                public int status;
                public int id;
                public String attach_name;
            }

            /**
             * This type keeps its own copy of the attachment fields instead of extending
             * PicListModel, so a field added to one type is not added to the other.
             */
            public static class VoiceListModel implements Serializable {
                public String year;
                public String content_type;
                public int size;
                public String content;
                public String create_date_format;
                public int attach_id;
                public String file_path;
                public int status;
                public int id;
                /**
                 * duration is an int here, unlike the String duration in VoiceInfoModel's
                 * FormatModel.
                 */
                public int duration;
                public String attach_name;
            }
        }
    }
}
