/*
 * Pairs a QQ and a WeChat contact string, both non-null.
 */
package com.pelberen.entity

data class CsNumbers(val qq: String, val wechat: String)
