/*
 * A Notification for model name "4D"; it passes the context and that name to the superclass
 * constructor.
 */
package com.fendelin.autoid.sdk.notification;

import android.content.Context;

public class Notification4D extends Notification
{
    public Notification4D(Context context)
    {
        super(context, "4D");
    }
}
