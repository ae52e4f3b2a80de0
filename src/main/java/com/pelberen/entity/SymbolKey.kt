/*
 * Base class whose code and name throw if read before they are assigned.
 */
package com.pelberen.entity

abstract class SymbolKey {
    lateinit var code: String
    lateinit var name: String
}
