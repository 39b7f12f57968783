package com.evnedor.wxhn.activity;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.com.elrotor.xhncloud.benshipin";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "benshipin";
  public static final int VERSION_CODE = 2025052101;
  public static final String VERSION_NAME = "3.5.4";
}
