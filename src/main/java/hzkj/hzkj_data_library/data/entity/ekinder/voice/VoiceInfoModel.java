/*
 * Holds a recording's format details as public fields in one nested FormatModel; both types are
 * Serializable and carry no logic.
 */
package hzkj.hzkj_data_library.data.entity.ekinder.voice;

import java.io.Serializable;

// 录音信息实体类
public class VoiceInfoModel implements Serializable {
    public FormatModel format;

    public static class FormatModel implements Serializable {
        public int nb_programs;
        public String format_long_name;
        public int nb_streams;
        public String format_name;
        /**
         * duration, size and bit_rate are Strings, so callers must parse them, and handle null,
         * before doing arithmetic.
         */
        public String duration;
        public String size;
        public String bit_rate;
        public int probe_score;
    }
}
