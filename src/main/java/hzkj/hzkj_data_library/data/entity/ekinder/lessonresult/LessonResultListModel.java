/*
 * Holds a list of activity-flow steps under msg.obj, each with a string id, title, group id and a
 * belonging label; message carries server text such as a success notice.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.lessonresult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 活动流程列表实体类
 *
 */
public class LessonResultListModel implements Serializable {

    /**
     * msg : {"message":"打开成功！","success":true,"obj":[{"id":"1400645","title":"散步(备课)","act_group":"1274030","act_belong":"备课"},{"id":"1400646","title":"观察室内(备课)","act_group":"1274030","act_belong":"备课"},{"id":"1400647","title":"拔萝卜(备课)","act_group":"1274030","act_belong":"备课"},{"id":"1400648","title":"白兔擦屋(备课)","act_group":"1274030","act_belong":"备课"},{"id":"1400649","title":"夸一夸(备课)","act_group":"1274030","act_belong":"备课"},{"id":"1400650","title":"美好的时刻(备课)","act_group":"1274030","act_belong":"备课"},{"id":"1400652","title":"走路(备课)","act_group":"1274030","act_belong":"备课"}]}
     */

    public MsgModel msg;

    public static class MsgModel implements Serializable {

        /**
         * message : 打开成功！
         * success : true
         * obj : [{"id":"1400645","title":"散步(备课)","act_group":"1274030","act_belong":"备课"},{"id":"1400646","title":"观察室内(备课)","act_group":"1274030","act_belong":"备课"},{"id":"1400647","title":"拔萝卜(备课)","act_group":"1274030","act_belong":"备课"},{"id":"1400648","title":"白兔擦屋(备课)","act_group":"1274030","act_belong":"备课"},{"id":"1400649","title":"夸一夸(备课)","act_group":"1274030","act_belong":"备课"},{"id":"1400650","title":"美好的时刻(备课)","act_group":"1274030","act_belong":"备课"},{"id":"1400652","title":"走路(备课)","act_group":"1274030","act_belong":"备课"}]
         */

        public String message;
        public boolean success;
        /**
         * Order is as received; in the sample all seven steps share one act_group value, and their
         * ids rise but skip one number, so ids are not positions.
         */
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {
            /**
             * id : 1400645
             * title : 散步(备课)
             * act_group : 1274030
             * act_belong : 备课
             */

            public String id;
            /**
             * In the sample each title ends with the same bracketed suffix that act_belong holds
             * on its own.
             */
            public String title;
            public String act_group;
            public String act_belong;

        }
    }
}
