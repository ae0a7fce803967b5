/*
 * Holds one menu entry built through overloaded constructors, each setting a different subset of
 * id, name, remarks, selection flag and icon. Fields a constructor skips keep null, false or 0.
 */
package hzkj.hzkj_data_library.data.entity.menu;

import java.io.Serializable;

public class MenuListModel implements Serializable {

    public String _menu_id;
    public String _menu_name;
    public String _menu_remark;
    public String _menu_remark_1;
    public boolean _menu_select;
    public int _menu_icon;

    public MenuListModel() {
    }

    public MenuListModel(String menu_id, String menu_name) {
        this._menu_id = menu_id;
        this._menu_name = menu_name;
        this._menu_select = false;
    }

    public MenuListModel(String menu_id, String menu_name, boolean menu_select) {
        this._menu_id = menu_id;
        this._menu_name = menu_name;
        this._menu_select = menu_select;
    }

    /**
     * This overload differs from the boolean one only by the type of its third argument: passing a
     * String sets _menu_remark, while passing true or false sets _menu_select.
     */
    public MenuListModel(String _menu_id, String _menu_name, String _menu_remark) {
        this._menu_id = _menu_id;
        this._menu_name = _menu_name;
        this._menu_remark = _menu_remark;
        this._menu_select = false;
    }

    public MenuListModel(String _menu_id, String _menu_name, String _menu_remark, String _menu_remark_1) {
        this._menu_id = _menu_id;
        this._menu_name = _menu_name;
        this._menu_remark = _menu_remark;
        this._menu_remark_1 = _menu_remark_1;
        this._menu_select = false;
    }

    /**
     * Unlike the other overloads, this one takes no id: the first argument is the name, so
     * _menu_id stays null, and a call must not pass an id in the first slot.
     */
    public MenuListModel(String _menu_name, String _menu_remark, int _menu_icon) {
        this._menu_name = _menu_name;
        this._menu_remark = _menu_remark;
        this._menu_icon = _menu_icon;
    }
}
