/*
 * Holds a message and an obj list that is created empty, so a fresh instance starts with a
 * non-null list.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.chat;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 邮局消息模型
 */

public class ChatPersonModel implements Serializable{

    public String message;
    public ArrayList<ChatModel> obj = new ArrayList<ChatModel>();

    /**
     * ChatModel is an inner, non-static class, so each instance keeps a reference to an enclosing
     * ChatPersonModel, is built as outer.new ChatModel(), and serializing it also serializes that
     * outer object.
     */
    public class ChatModel implements Serializable{

        public String org_id;
        public String user_id;
        public String user_name;
        public String un_id;
        public String pic_url;
        public String send_name;
        public String sendee_name;
        public String msg_type;
        public String saying;
        public String send_date;
        public String sendee;

        public int progress = 0;//下载/上传文件进度
    }
}
