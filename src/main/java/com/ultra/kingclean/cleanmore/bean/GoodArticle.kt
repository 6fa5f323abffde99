package com.ultra.kingclean.cleanmore.bean

/** An "article of the day". */
data class GoodArticle(val title: String, val content: String)
