/*
 * Holds a fixed storage key name, which callers read through get_save_key.
 */
package com.melsatia.anhui.kotlin.base

class BaseConfig {
    companion object {
        private var _save_key = "hz_data"

        fun get_save_key(): String {
            return _save_key
        }
    }
}
