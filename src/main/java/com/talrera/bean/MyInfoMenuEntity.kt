package com.talrera.bean

/**
 * A row of the personal centre menu; url is routed through APPUtils.dealUrl.
 */
class MyInfoMenuEntity(
    val name: String,
    val icon: Int,
    val url: String,
) {
    var subTitle: String? = null
}
