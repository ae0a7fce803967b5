/*
 * Base for network response models: msg stays null until it is set, and the success flag defaults
 * to false.
 */
package com.melsatia.kotlin.base

/**
 **********************************************************
 *
 *
 * info：网络基类
 *
 **********************************************************
 */
open class BaseModel {
    var msg: SuccessModel? = null

    class SuccessModel {
        var success: Boolean = false
    }
}
