/*
 * Carries one int position, set in the constructor and changeable later through the setter.
 */
package com.pelberen.entity.event;

public class MainFrag {
    private int posotion;

    public MainFrag(int posotion) {
        this.posotion = posotion;
    }

    public int getPosotion() {
        return posotion;
    }

    public void setPosotion(int posotion) {
        this.posotion = posotion;
    }

}
