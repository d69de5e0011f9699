package com.fenlevia.axtq;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.fenlevia.axtq";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 202401210;
  public static final String VERSION_NAME = "1.2.2";
}
