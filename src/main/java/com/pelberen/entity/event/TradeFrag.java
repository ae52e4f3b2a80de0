/*
 * Wraps one int position, given to the constructor and replaceable through the setter.
 */
package com.pelberen.entity.event;

public class TradeFrag {
    private int posotion;

    public TradeFrag(int posotion) {
        this.posotion = posotion;
    }

    public int getPosotion() {
        return posotion;
    }

    public void setPosotion(int posotion) {
        this.posotion = posotion;
    }
}
