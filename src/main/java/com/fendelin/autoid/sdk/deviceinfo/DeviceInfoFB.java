/*
 * A DeviceInfo for model name "FB"; it passes the context and that name to the superclass
 * constructor.
 */
package com.fendelin.autoid.sdk.deviceinfo;

import android.content.Context;

public class DeviceInfoFB extends DeviceInfo
{
    public DeviceInfoFB(Context context)
    {
        super(context, "FB");
    }
}
