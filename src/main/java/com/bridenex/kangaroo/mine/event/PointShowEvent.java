package com.bridenex.kangaroo.mine.event;

/**
 * Asks home for a red point: type 0 on "mine" (a new order), type 1 on "news" (a new message).
 */
public class PointShowEvent {

    private final int type;

    public PointShowEvent(int type) {
        this.type = type;
    }

    public boolean isShow() {
        return type == 0;
    }

    public boolean isNewsShow() {
        return type == 1;
    }
}
