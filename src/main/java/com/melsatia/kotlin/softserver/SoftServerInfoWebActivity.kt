/*
 * Inherits all its behaviour from ConcealInfoWebActivity and overrides only the title and the key
 * used for the page address.
 */
package com.melsatia.kotlin.softserver

import com.melsatia.kotlin.conceal.ConcealInfoWebActivity

/**
 * 软件服务条款: the software licence page, at the address that the interface manifest names "_soft_server_info_url".
 */
class SoftServerInfoWebActivity : ConcealInfoWebActivity() {

    override val _title = "软件服务条款"

    override val _url_name = "_soft_server_info_url"
}
