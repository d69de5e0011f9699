/*
 * Answer option with id and title. id can be set but never read back here; title can be both.
 */
package com.fenlevia.axtq.modle;

/**
 * Client-side answer option
 */
public class AskSelModle {

    private String id;
    private String title;

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
