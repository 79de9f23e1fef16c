/*
 * A DeviceInfo for model name "3A"; it passes the context and that name to the superclass
 * constructor.
 */
package com.fendelin.autoid.sdk.deviceinfo;

import android.content.Context;

public class DeviceInfo3A extends DeviceInfo
{
    public DeviceInfo3A(Context context)
    {
        super(context, "3A");
    }
}
