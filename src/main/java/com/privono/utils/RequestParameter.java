/*
 * Name/value pair with no setters that AsyncHttpPost encodes as one name=value entry of a form
 * body.
 */
package com.privono.utils;

/**
 * 请求参数：名称和值。
 */
public class RequestParameter {

    private String name;
    private String value;

    public RequestParameter(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
