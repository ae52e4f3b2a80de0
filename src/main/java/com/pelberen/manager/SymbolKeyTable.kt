/*
 * Sorts trading symbol codes into four fixed groups (forex, precious metals, oil, indices) keyed
 * by the integer values of SymbolType. isTypeMatch and isTypePrecious test one code against one
 * group, and getOrderedList returns a group's codes in declaration order. The All value only has
 * meaning for listing: it concatenates every group. Matching is exact and case-sensitive, so
 * "USOIL" does not match "USOil".
 */
package com.pelberen.manager

object SymbolKeyTable {

    /**
     * Linked sets keep insertion order, which getOrderedList relies on to return codes in the
     * order written here.
     */
    private val forexSet = linkedSetOf("EURUSD", "USDJPY", "GBPUSD", "USDCHF", "AUDUSD", "NZDUSD", "USDCAD", "EURCHF", "EURGBP", "EURJPY", "EURAUD", "GBPJPY", "GBPCHF", "GBPAUD", "AUDJPY", "AUDNZD", "NZDJPY", "CADJPY", "HKDCNH", "USDCNH", "USDX")
    private val preciousSet = linkedSetOf("XAUUSD", "XAGUSD")
    private val oilSet = linkedSetOf("USOil", "UKOil", "NGAS")
    private val indexSet = linkedSetOf("JPN225", "HK50", "CHINA300", "UK100", "DJ30", "SP500", "TECH100", "GER30", "FRA40")

    @JvmStatic
    fun isTypeMatch(type: Int, code: String): Boolean {
        return if (type == SymbolType.Forex.value) {
            forexSet.contains(code)
        } else if (type == SymbolType.Precious.value) {
            preciousSet.contains(code)
        } else if (type == SymbolType.Oil.value) {
            oilSet.contains(code)
        } else if (type == SymbolType.Index.value) {
            indexSet.contains(code)
        } else {
            false
        }
    }

    @JvmStatic
    fun isTypePrecious(code: String): Boolean {
        return isTypeMatch(SymbolType.Precious.value, code)
    }

    @JvmStatic
    fun getOrderedList(type: Int): List<String> {
        return if (type == SymbolType.Forex.value) {
            forexSet.toList()
        } else if (type == SymbolType.Precious.value) {
            preciousSet.toList()
        } else if (type == SymbolType.Oil.value) {
            oilSet.toList()
        } else if (type == SymbolType.Index.value) {
            indexSet.toList()
        } else if (type == SymbolType.All.value) {
            // All joins the groups in the order forex, precious, oil, index: 21 + 2 + 3 + 9 = 35
            // codes.
            listOf(forexSet.toList(), preciousSet.toList(), oilSet.toList(), indexSet.toList()).flatten()
        } else {
            emptyList()
        }
    }
}
