/*
 * Has no fields, so receivers can only react to its type.
 */
package com.pelberen.entity.event;

public class ToPending {
    public ToPending(){}
}
