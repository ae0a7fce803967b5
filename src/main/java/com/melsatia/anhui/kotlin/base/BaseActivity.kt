/*
 * Each created instance is added to the shared activity stack. The PermissionActivity hooks are
 * routed to two abstract methods that subclasses supply: the permissions to request, and the
 * action taken once they are granted. A failed request does nothing here.
 */
package com.melsatia.anhui.kotlin.base

import android.os.Bundle

import qqkj.qqkj_library.permission.PermissionActivity

abstract class BaseActivity : PermissionActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getHzkj_stack().addActivity(this)
    }
    
    override fun _set_permission_array(): Array<String> {
        return _set_user_permission()
    }
    
    override fun _get_permission_success() {
        _get_user_permission()
    }
    
    override fun _get_permission_fail(mes: String?) {
        
    }
    
    protected abstract fun _get_user_permission()
    
    protected abstract fun _set_user_permission(): Array<String>
    
    override fun _set_permission_fail_to_setting(): Boolean {
        return true
    }
    
}
