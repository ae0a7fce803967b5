// Stand-in for the maker's qqkj_library VersionModel (no registry serves that library): the installed app's
// version, as hzkj_data_library.ui.version.VersionUtil reports it.
package qqkj.qqkj_library.app.version;

public class VersionModel {
    public String _version_code;
}
