package com.zenlefen.noteguy;

public final class BuildConfig {
  public final static boolean DEBUG = Boolean.parseBoolean(null);
}
