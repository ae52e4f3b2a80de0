/*
 * One customer-service link entry; all four fields are non-null.
 */
package com.pelberen.entity

data class CustomerServiceLink(
    val id: Int,
    val link: String,
    val title: String,
    val content: String
)
