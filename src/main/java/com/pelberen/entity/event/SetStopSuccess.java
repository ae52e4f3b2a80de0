/*
 * Carries take-profit and stop-loss values as public strings, set once on construction.
 */
package com.pelberen.entity.event;

public class SetStopSuccess {
    public String tp;  //止盈
    public String sl;   //止损

    public SetStopSuccess(String tp, String sl) {
        this.tp = tp;
        this.sl = sl;
    }


}
