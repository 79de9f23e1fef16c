/*
 * A Notification for model name "FB"; it passes the context and that name to the superclass
 * constructor.
 */
package com.fendelin.autoid.sdk.notification;

import android.content.Context;

public class NotificationFB extends Notification
{
    public NotificationFB(Context context)
    {
        super(context, "FB");
    }
}
