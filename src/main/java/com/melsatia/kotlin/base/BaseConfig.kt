/*
 * Holds the storage key, which any code can read but only BaseConfig can change.
 */
package com.melsatia.kotlin.base

class BaseConfig {

    companion object {
        var _save_key: String = "hz_data"
            private set
    }

}
