package com.bridenex.kangaroo.mine.event;

/** Asks home to show a tab: position 1 lease, 3 news. */
public class JumpEvent {

    private final int position;

    public JumpEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
