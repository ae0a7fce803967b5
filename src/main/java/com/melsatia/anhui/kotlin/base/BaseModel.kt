/*
 * Base response model whose msg carries a success flag that defaults to false.
 */
package com.melsatia.anhui.kotlin.base

open class BaseModel {
    var msg : SuccessModel ? = null
    class SuccessModel{
        var success = false
    }
}
