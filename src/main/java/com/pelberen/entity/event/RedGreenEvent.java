/*
 * Field-less signal class; only its type is meaningful to receivers.
 */
package com.pelberen.entity.event;

public class RedGreenEvent {
    public RedGreenEvent(){}
}
