/*
 * Three values, A, B and AB, returned by VestDelegate.provideShowSides.
 */
package com.pelberen.arouter

enum class AppSide {
    A,
    B,
    AB
}
