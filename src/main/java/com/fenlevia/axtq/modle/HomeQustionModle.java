/*
 * Read-only question with an id, the problem text and exactly two answer options, option1 and
 * option2, each a string.
 */
package com.fenlevia.axtq.modle;

public class HomeQustionModle {

    private String id;
    private String problem;
    private String option1;
    private String option2;

    public String getId() {
        return id;
    }

    public String getProblem() {
        return problem;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }
}
