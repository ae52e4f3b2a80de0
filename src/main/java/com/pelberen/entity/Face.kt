/*
 * Holds the license identifier nested inside the Baidu settings block.
 */
package com.pelberen.entity

data class Face(val licenseId: String)
