// Stand-in for the maker's qqkj_library StorageUtil (no registry serves that library). The app only obtains it
// through get_hzkj_storage() and calls no member of it.
package qqkj.qqkj_library.app.storage;

public class StorageUtil {

    private static final StorageUtil _ins = new StorageUtil();

    public static StorageUtil getIns() {
        return _ins;
    }
}
