package com.bridenex.kangaroo.mine.event;

/** Asks home to go back to the home tab (after publishing). */
public class IssueToHomeEvent {

    private final boolean issue;

    public IssueToHomeEvent(boolean issue) {
        this.issue = issue;
    }

    public boolean isIssue() {
        return issue;
    }
}
