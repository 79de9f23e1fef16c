/*
 * A Notification for model name "6B"; it passes the context and that name to the superclass
 * constructor.
 */
package com.fendelin.autoid.sdk.notification;

import android.content.Context;

public class Notification6B extends Notification
{
    public Notification6B(Context context)
    {
        super(context, "6B");
    }
}
