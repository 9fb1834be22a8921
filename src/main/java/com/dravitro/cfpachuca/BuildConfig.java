package com.dravitro.cfpachuca;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dravitro.cfpachuca";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 30;
  public static final String VERSION_NAME = "2.4.1";
  public static final String CONTENT_PROVIDER_AUTHORITY = "com.dravitro.cfpachuca.stickers.stickercontentprovider";
}
