/*
 * Plain holder pairing a tab title with an integer item type.
 */
package com.pelberen.chartcopy;

public class TabButtonItem {
    public String  title;
    public int itemType  ;
}
