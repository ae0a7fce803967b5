/*
 * Holds one DiseaseModel inside ObjModel inside MsgModel, so reading it takes msg.obj.disease with
 * a null check at each step.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.sickness;

import java.io.Serializable;

public class SicknessTypeAddInfoModel implements Serializable {

    public MsgModel msg;

    public static class MsgModel implements Serializable {
        public boolean success;
        public String message;
        public ObjModel obj;

        public static class ObjModel implements Serializable {

            /**
             * disease carries the same name, type and id fields as SicknessTypeListModel's
             * ObjModel but is a separate class, so one cannot be assigned to the other.
             */
            public DiseaseModel disease;

            /**
             * This nested class implements Serializable.
             */
            public static class DiseaseModel implements Serializable {
                public String name;
                public int type;
                public int id;
            }
        }
    }
}
