package com.melsatia.anhui.kotlin.util.request

/**
 * The request helper that both base contexts hand out as hzkj_request; no screen asks it for a member.
 */
class RequestUtil
