/*
 * Pairs a path with an int duration; the no-argument constructor leaves path null and duration 0.
 */
package hzkj.hzkj_data_library.data.entity.estimate.voice;

import java.io.Serializable;

public class VoiceListModel implements Serializable {

    public VoiceListModel() {
    }

    public VoiceListModel(String path, int duration) {
        this.path = path;
        this.duration = duration;
    }

    public String path;

    public int duration;
}
