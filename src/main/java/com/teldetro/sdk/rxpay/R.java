package com.teldetro.sdk.rxpay;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int app_name = 2131623982;

    private string() {
    }
  }
}
