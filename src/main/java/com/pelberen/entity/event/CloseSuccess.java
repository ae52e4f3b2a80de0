/*
 * Carries no data; its type alone is the whole signal.
 */
package com.pelberen.entity.event;

public class CloseSuccess {
    public CloseSuccess(){}
}
