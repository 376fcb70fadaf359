package com.jalbenix.scanner.bloodpressure;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
