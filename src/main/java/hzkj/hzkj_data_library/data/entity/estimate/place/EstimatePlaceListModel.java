/*
 * Mirrors a response listing files. msg holds a success flag, a message and obj, a list of file
 * records. Each record carries both a raw and a formatted size, a stored file name, a content
 * type, and one boolean, select, that has no key in the sample.
 */
package hzkj.hzkj_data_library.data.entity.estimate.place;

import java.io.Serializable;
import java.util.ArrayList;

public class EstimatePlaceListModel implements Serializable {

    /**
     * msg : {"success":true,"message":"","obj":[{"id":1334278,"dir_id":4,"title":"课改的课足球专项资料","sub_title":"","local_path":"","file_path":"dears_e1a2b700111f11e6a018a045276fb7d9_1468873552410.rar","size":1401592,"file_size":"1368.74KB","create_date":"20160630-140030","path":"课改的课足球专项资料","content_type":"rar","status":0},{"id":1334279,"dir_id":4,"title":"教育部关于幼儿园工作规程（全文）","sub_title":"","local_path":"","file_path":"dears_9190af60f35111e4b2f5a045276fb7d9_1422796129842.docx","size":16378,"file_size":"15.99KB","create_date":"20160630-140404","path":"教育部关于幼儿园工作规程（全文）","content_type":"docx","status":0}]}
     */

    public MsgModel msg;

    public static class MsgModel implements Serializable {
        /**
         * success : true
         * message :
         * obj : [{"id":1334278,"dir_id":4,"title":"课改的课足球专项资料","sub_title":"","local_path":"","file_path":"dears_e1a2b700111f11e6a018a045276fb7d9_1468873552410.rar","size":1401592,"file_size":"1368.74KB","create_date":"20160630-140030","path":"课改的课足球专项资料","content_type":"rar","status":0},{"id":1334279,"dir_id":4,"title":"教育部关于幼儿园工作规程（全文）","sub_title":"","local_path":"","file_path":"dears_9190af60f35111e4b2f5a045276fb7d9_1422796129842.docx","size":16378,"file_size":"15.99KB","create_date":"20160630-140404","path":"教育部关于幼儿园工作规程（全文）","content_type":"docx","status":0}]
         */

        public boolean success;
        /**
         * Object, so it accepts any value the message key holds. Callers cast it or call toString
         * before treating it as text.
         */
        public Object message;
        public ArrayList<ObjModel> obj;

        public static class ObjModel implements Serializable {
            /**
             * id : 1334278
             * dir_id : 4
             * title : 课改的课足球专项资料
             * sub_title :
             * local_path :
             * file_path : dears_e1a2b700111f11e6a018a045276fb7d9_1468873552410.rar
             * size : 1401592
             * file_size : 1368.74KB
             * create_date : 20160630-140030
             * path : 课改的课足球专项资料
             * content_type : rar
             * status : 0
             */

            public int id;
            public int dir_id;
            public String title;
            public String sub_title;
            public String local_path;
            public String file_path;
            /**
             * size is a byte count in an int, so it holds values up to 2147483647 bytes.
             */
            public int size;
            /**
             * file_size is the same size already formatted in KB. For example, 1401592 / 1024 =
             * 1368.74, which matches the sample text 1368.74KB.
             */
            public String file_size;
            /**
             * create_date is text of eight date digits, a dash and six time digits
             * (yyyyMMdd-HHmmss). It has to be parsed before any date arithmetic.
             */
            public String create_date;
            public String path;
            /**
             * In the sample, content_type repeats the extension at the end of file_path (rar,
             * docx).
             */
            public String content_type;
            public int status;
            /**
             * select has no JSON key in the sample, so it starts false and changes only when code
             * using this object sets it.
             */
            public boolean select;
        }
    }
}
