package com.pelverel.wifi.hacker.connector.simulator.broker.master.free.key.prank;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
