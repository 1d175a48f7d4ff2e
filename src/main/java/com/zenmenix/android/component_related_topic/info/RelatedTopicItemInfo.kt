/*
 * Mutable holder with every property defaulted, so its JSON adapter can start from the no-argument
 * constructor and overwrite only the keys present.
 */
package com.zenmenix.android.component_related_topic.info

import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
class RelatedTopicItemInfo {
    var index = 0
    var name = ""
    var showName = ""
    var ui_type = ""
    var web_url =""
    var pics = ""
    var namePrefix = ""
    var info = ""
    var operCond = ""               /// 经营状态
    var induSmaPar = ""             /// 所属行业
    var orgDele = ""                /// 法定代表人
    var regCapDesc = ""             /// 注册资本
    var orgEstDate = ""             /// 成立日期
    var dataCode = ""               /// 数据代码
    var category_id = ""
    var category_name = ""
    var otherList: List<RelatedTopicCompanyPersonInfo> = ArrayList()
    /**
     * The only string property that starts non-empty, so items read without this key keep this
     * value.
     */
    var impPosition = "page_huati"
    var sessionId = ""
    var ex1 : String? = ""
    var ex3 : String? = ""
    var articleType : String? = ""
    var appChannel : String? = ""
}
