/*
 * A DeviceInfo for model name "4D"; it passes the context and that name to the superclass
 * constructor.
 */
package com.fendelin.autoid.sdk.deviceinfo;

import android.content.Context;

public class DeviceInfo4D extends DeviceInfo
{
    public DeviceInfo4D(Context context)
    {
        super(context, "4D");
    }
}
