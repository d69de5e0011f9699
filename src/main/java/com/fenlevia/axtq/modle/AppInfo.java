package com.fenlevia.axtq.modle;

/**
 * One app configuration entry: name and its value ("是" or other)
 */
public class AppInfo {

    private String name;
    private String configure;

    public String getName() {
        return name;
    }

    public String getConfigure() {
        return configure;
    }
}
