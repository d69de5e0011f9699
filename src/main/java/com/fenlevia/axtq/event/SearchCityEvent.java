package com.fenlevia.axtq.event;

/**
 * A city picked in the search screen: its name and district code.
 */
public class SearchCityEvent {

    private String name;
    private String code;

    public SearchCityEvent(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
