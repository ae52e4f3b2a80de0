package com.pelberen.app.main;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fhbab.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "guanwangProd";
  public static final int VERSION_CODE = 4003;
  public static final String VERSION_NAME = "3.0.2";
  // Fields from product flavor: guanwang
  public static final String FLAVOR_channel = "guanwang";
  // Fields from product flavor: prod
  public static final String FLAVOR_env = "prod";
}
