/*
 * A Notification for model name "3A"; it passes the context and that name to the superclass
 * constructor.
 */
package com.fendelin.autoid.sdk.notification;

import android.content.Context;

public class Notification3A extends Notification
{
    public Notification3A(Context context)
    {
        super(context, "3A");
    }
}
