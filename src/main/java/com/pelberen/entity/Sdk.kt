/*
 * Holds a single app key as a value type.
 */
package com.pelberen.entity

data class Sdk(val appKey: String)
