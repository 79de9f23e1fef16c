/*
 * A DeviceInfo for model name "DD"; it passes the context and that name to the superclass
 * constructor.
 */
package com.fendelin.autoid.sdk.deviceinfo;

import android.content.Context;

public class DeviceInfoDD extends DeviceInfo
{
    public DeviceInfoDD(Context context)
    {
        super(context, "DD");
    }
}
