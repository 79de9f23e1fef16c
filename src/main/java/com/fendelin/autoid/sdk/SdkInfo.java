/*
 * Holds the SDK version string as a compile-time constant.
 */
package com.fendelin.autoid.sdk;

public class SdkInfo {
    public static final String VERSION = "1.38";
}
