package com.bridenex.kangaroo.mine.event;

/** Asks home to show the publish tab. */
public class IssueEvent {

    private final boolean issue;

    public IssueEvent(boolean issue) {
        this.issue = issue;
    }

    public boolean isIssue() {
        return issue;
    }
}
