/*
 * Holds shared constants: a web-service base URL, a tag value and a file name.
 */
package com.telnotro.tmf.utils;

public final class Config {
    public static final String url="http://www.app-studio.example/ws/tmf/android/";
    public static final String tag="tag";

    public static final String SP_FILE="myfile";
}
