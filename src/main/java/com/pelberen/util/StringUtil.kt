package com.pelberen.util

/**
 * 字符串工具扩展
 * 方法与标准库一致
 */
object StringUtil {

    /**
     * 拼接集合元素
     */
    @JvmStatic
    fun joinToString(list: MutableList<out Any?>, separator: CharSequence): String {
        // Null elements are written as "null".
        return list.joinToString(separator)
    }

    /**
     * 拼接集合元素
     *
     * @param separator 分隔符
     * @return 拼接后的字符串
     */
    @JvmStatic
    fun joinToString(set: MutableSet<out Any?>,separator: CharSequence): String {
        return set.joinToString(separator)
    }

    /**
     * 分割字符串
     *
     * @param delimiter 分割字符
     * @return 分割好的List
     */
    @JvmStatic
    fun splitToList(str: String, delimiter: String): MutableList<String> {
        // Empty pieces are dropped, so "a,,b," gives [a, b] and "" gives an empty list.
        return str.split(delimiter).filter { it.isNotEmpty() }.toMutableList()
    }

    /**
     * 分割字符串
     *
     * @param delimiter 分割字符
     * @return 分割好的Set
     */
    @JvmStatic
    fun splitToSet(str: String, delimiter: String): Set<String> {
        // Duplicates collapse to their first occurrence, and the order from the list is kept.
        return splitToList(str, delimiter).toMutableSet()
    }

}
