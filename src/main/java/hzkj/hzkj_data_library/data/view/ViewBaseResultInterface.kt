/*
 * Declares one method that passes an implementer a request's outcome, its name, a nullable message
 * and a nullable map of extra values.
 */
package hzkj.hzkj_data_library.data.view

import java.util.HashMap

/**
 * Describe: 返回string
 */
interface ViewBaseResultInterface {

    fun _get_base_result(
        _result: Boolean,//接口请求结果,true请求成功,false请求失败
        _interface_name: String,//接口名称
        _message: String?,//返回的消息
        _other: HashMap<String, Any>?//其它需要返回的参数
    )

}
