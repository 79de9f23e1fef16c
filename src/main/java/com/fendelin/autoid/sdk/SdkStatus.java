package com.fendelin.autoid.sdk;

/**
 * Status of an SDK call. DeviceInfo maps the library's status to this enum by name.
 */
public enum SdkStatus
{
    SUCCESS,
    NOT_PERMIT,
    NOT_SUPPORT
}
