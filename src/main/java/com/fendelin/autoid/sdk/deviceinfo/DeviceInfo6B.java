/*
 * A DeviceInfo for model name "6B"; it passes the context and that name to the superclass
 * constructor.
 */
package com.fendelin.autoid.sdk.deviceinfo;

import android.content.Context;

public class DeviceInfo6B extends DeviceInfo
{
    public DeviceInfo6B(Context context)
    {
        super(context, "6B");
    }
}
