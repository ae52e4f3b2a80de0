/*
 * Baidu configuration block that wraps the Face settings.
 */
package com.pelberen.entity

data class Baidu(val face: Face)
