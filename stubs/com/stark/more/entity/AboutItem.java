// Stand-in for the stark "more" library's about-list entry (the library is not served): a title
// and the page that tapping it opens.
package com.stark.more.entity;

public class AboutItem {
    private final String title;
    private final Runnable action;

    public AboutItem(String title, Runnable action) {
        this.title = title;
        this.action = action;
    }

    public String getTitle() {
        return title;
    }

    public void open() {
        action.run();
    }
}
