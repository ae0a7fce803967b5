/*
 * Holds one chat-list row: sender and conversation ids, avatar path, last text, send time, unread
 * count as text, message type and a group flag.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.mainmenu;

import java.io.Serializable;

public class MainChatMessageListModel implements Serializable {

    public String un_id;
    public String id;
    public String pic_url;
    public String user_name;
    public String user_id;
    public String unread_number;
    public String send_date;
    public String saying;
    public String msg_type;		//消息分类 000任务;001系统通知;002转赠;003群组通知;004文本
    public boolean is_group;

}
