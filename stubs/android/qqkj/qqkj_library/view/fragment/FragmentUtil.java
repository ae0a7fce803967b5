// Stand-in for the maker's qqkj_library FragmentUtil (no registry serves that library). The app only obtains it
// through its hzkj_fragment accessors and calls no member of it.
package qqkj.qqkj_library.view.fragment;

public class FragmentUtil {

    private static final FragmentUtil _ins = new FragmentUtil();

    public static FragmentUtil getIns() {
        return _ins;
    }
}
