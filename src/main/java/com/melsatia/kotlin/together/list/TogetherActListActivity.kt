/*
 * Shows the activity list screen by inflating its layout through the base class's _init_action,
 * setting the header title and looking up the list fragment declared in that layout, which does
 * all loading itself; this screen requests no runtime permissions.
 */
package com.melsatia.kotlin.together.list

import android.os.Bundle
import android.widget.TextView
import com.melsatia.anhui.R
import com.melsatia.kotlin.base.BaseActivity

class TogetherActListActivity : BaseActivity() {

    private val _activity_title: String = "活动列表"
    private var _together_list_fragment_model: TogetherActListFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _init_view()
    }

    private fun _init_view() {
        _init_action(R.layout.activity_together_act_list)
        findViewById<TextView>(R.id._action_title).text = _activity_title
        // The cast fails with an exception if the layout does not hold a TogetherActListFragment
        // under this id.
        _together_list_fragment_model = this.supportFragmentManager.findFragmentById(R.id._together_act_list_fragment) as TogetherActListFragment
    }

    override fun _set_user_permission(): Array<String> {
        return arrayOf()
    }

    override fun _get_user_permission() {

    }

}
