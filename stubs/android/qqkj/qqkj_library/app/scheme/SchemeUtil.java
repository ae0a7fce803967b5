// Stand-in for the maker's qqkj_library SchemeUtil (no registry serves that library). The app only obtains it
// through get_hzkj_scheme() and calls no member of it.
package qqkj.qqkj_library.app.scheme;

public class SchemeUtil {

    private static final SchemeUtil _ins = new SchemeUtil();

    public static SchemeUtil getIns() {
        return _ins;
    }
}
