/*
 * Empty class whose type alone is the signal it carries.
 */
package com.pelberen.entity.event;

public class ToHold {
    public ToHold(){}
}
