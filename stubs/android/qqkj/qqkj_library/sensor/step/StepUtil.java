// Stand-in for the maker's qqkj_library StepUtil (no registry serves that library), a step counter. The app only
// obtains it through get_hzkj_step() and calls no member of it.
package qqkj.qqkj_library.sensor.step;

import android.content.Context;

public class StepUtil {

    public static StepUtil getNew(Context _context) {
        return new StepUtil();
    }
}
