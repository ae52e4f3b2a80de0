package com.pelberen.entity.event;

/**
 * Asks the main screen to open the page named by action (a message family).
 */
public class ToAction {
    private String action;

    public ToAction(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
