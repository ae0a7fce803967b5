/*
 * Holds one page of records: msg.obj mixes paging counters, single-record fields such as title and
 * seq_no, and the list of ListModel rows. Rows reuse ChipInfoModel's nested attachment type for
 * one attachment and for a list of them.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.observeevaluate;

import hzkj.hzkj_data_library.data.entity.ekinder.chip.ChipInfoModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ObserveEvaListModel implements Serializable {
    public MsgModel msg;
    public static class  MsgModel implements  Serializable
    {
        public boolean success;
        public Object message;
        public ObjModel obj;
        public static class ObjModel implements Serializable
        {
            public int pageNumber;
            public boolean lastPage;
            public int pageSize;
            /**
             * Typed as Object, so any value fits; serializing the graph requires that value to be
             * serializable at runtime.
             */
            public Object attach_list;
            public String create_date;
            public String creator;
            public boolean firstPage;
            public int seq_no;
            public String term_id;
            public String obser_purpose;
            public String title;
            public ArrayList<ListModel> list;
            public int totalPage;
            public String id;
            public String obser_infant_name;
            public int totalRow;
            public static class ListModel implements  Serializable
            {
                public String create_date;
                public String creator;
                public int seq_no;
                public String user_pic_url;
                public String obser_purpose;
                public String title;
                public String id;
                public String obser_infant_name;
                public String term_id;
                /**
                 * This count and image_cnt are ints defaulting to 0 and are not derived from
                 * attach_file_list here.
                 */
                public int vedio_cnt;
                public ChipInfoModel.MsgModel.ObjModel.AttachListModel attach_file;
                /**
                 * Declared as the List interface, so whether serialization succeeds depends on the
                 * concrete list instance and on the element type being serializable.
                 */
                public List<ChipInfoModel.MsgModel.ObjModel.AttachListModel> attach_file_list;
                public Object attach_list;
                public int image_cnt;
            }
        }
    }
}
