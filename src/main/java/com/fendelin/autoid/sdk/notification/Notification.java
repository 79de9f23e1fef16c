package com.fendelin.autoid.sdk.notification;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;

import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.ReflectionUtil;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Base for the model-specific notification classes. Every public call is forwarded by reflection
 * to mNotification. While that object is null, after release or a failed load, calls do nothing or
 * return false.
 */
public abstract class Notification
{
    /** Class name of Notification on library. */
    public static final String CLASS_NOTIFICATION = "com.fendelin.autoid.sdk.notification.Notification";
    /** Class name of Notification.Led on library. */
    public static final String CLASS_NOTIFICATION_LED = "com.fendelin.autoid.sdk.notification.Notification.Led";

    /**
     * Type of the LED color.
     */
    public enum Led
    {
        /**
         * Constants are passed to the library by name in startLed, so each name here must also
         * exist in the library's own Led enum.
         */
        BLUE,
        CYAN,
        DISABLE,
        GREEN,
        MAGENTA,
        RED,
        WHITE,
        YELLOW,
        ORANGE
    }

    protected ReflectionUtil mRefUtil;
    /** Instance of Notification on library. */
    protected Object mNotification = null;

    /**
     * Creates the Notification implementation matching the model of the device. <br>
     * @param context Context of Activity.
     * @return An instance of the device Notification class.
     */
    public static Notification createNotification(Context context)
    {
        // check invalid parameters
        String model = Build.MODEL;
        // A null context returns null instead of an instance, so callers must check the result
        // before use.
        if (context == null)
        {
            // context is null
            return null;
        }

        // return Notification object as device
        if (ModelUtil.isFB())
        {
            // FB devices
            return new NotificationFB(context);
        }
        else
        {
            // 3A, 6B and all other devices
            return (ModelUtil.is3A()) ? 
                    new Notification3A(context) : (ModelUtil.is6B()) ?
                    new Notification6B(context) : new Notification4D(context);
        }
    }

    /**
     * Releases an instance. Call this method when this instance is unnecessary.<br>
     */
    public void releaseNotification()
    {
        // release the instance by ReflectionUtil method
        if (mNotification == null) { return; }

        mRefUtil.invokeMethod(mNotification, "releaseNotification", CLASS_NOTIFICATION, null, null);
        // Cleared after forwarding so later calls take the null path and release reaches the
        // library object at most once.
        mNotification = null;
    }

    /**
     * Activates the buzzer.<br>
     * @param onTime ON time of the buzzer(ms)
     * @param offTime OFF time of the buzzer(ms)
     * @param count Number of repetitions
     * @param frequency Frequency which specifies the pitch of notification sound
     * @return ・true : succeeded<br>
     *         ・false : failed
     */
    public boolean startBuzzer(int onTime, int offTime, int count, int frequency)
    {
        // start the buzzer by ReflectionUtil method

        if (mNotification == null) { return false; }

        return (Boolean) mRefUtil.invokeMethod(mNotification, "startBuzzer", CLASS_NOTIFICATION,
                                               new Class[] { int.class, int.class, int.class, int.class },
                                               new Object[] { onTime, offTime, count, frequency });
    }

    /**
     * Turns on the LED.<br>
     * @param color LED color
     * @param onTime ON time of the LED(ms).
     * @param offTime OFF time of the LED(ms).
     * @param count Number of repetitions.
     * @return ・true : succeeded<br>
     *         ・false : failed
     */
    public boolean startLed(Led color, int onTime, int offTime, int count)
    {
        // start the LED by ReflectionUtil method

        if (mNotification == null)
        {
            return false;
        }
        // The library's Led enum lives in its own class loader, so the local value is mapped by
        // its name, e.g. RED is looked up as "RED".
        Class ledClass = mRefUtil.getEnumClass(mRefUtil.getClassObject(CLASS_NOTIFICATION), "Led");
        return (Boolean) mRefUtil.invokeMethod(mNotification, "startLed", CLASS_NOTIFICATION,
                 new Class[] { ledClass, int.class, int.class, int.class },
                 new Object[] { mRefUtil.getEnumObj(ledClass, color.toString()), onTime, offTime, count });
    }

    /**
     * Turns off the Buzzer.<br>
     */
    public void stopBuzzer()
    {
        // stop the buzzer by ReflectionUtil method

        if (mNotification == null) { return; }

        mRefUtil.invokeMethod(mNotification, "stopBuzzer", CLASS_NOTIFICATION, null, null);
    }

    /**
     * Turns off the LED.<br>
     */
    public void stopLed()
    {
        // stop the LED by ReflectionUtil method

        if (mNotification == null) { return; }

        mRefUtil.invokeMethod(mNotification, "stopLed", CLASS_NOTIFICATION, null, null);
    }

    /**
     * The model name selects the asset and the file name. For "3A", the asset 3A.obj is copied to
     * 3A.jar in the app's files directory and loaded from there.
     */
    public Notification(Context context, String modelName)
    {
        AssetManager Asset = context.getResources().getAssets();
        try 
        {
            String PackagePath = context.getFilesDir().getAbsolutePath() + "/" + modelName + ".jar";
            String odexPath = context.getFilesDir().getAbsolutePath();
            String FileName = modelName + ".obj";
            String NewFile= modelName +".jar";
            // request writable and set file
            File JarFile = new File(PackagePath);
            // A previous construction leaves the jar read-only, so it is made writable before
            // openFileOutput overwrites it.
            JarFile.setWritable(true);
            InputStream inputStream = Asset.open(FileName);

            // copy from assets to data directory of this APP
            int BUFSIZ = 1024;
            // MODE_PRIVATE truncates any existing file, so every construction writes a fresh copy.
            FileOutputStream out = context.openFileOutput(NewFile, Context.MODE_PRIVATE);
            byte[] buf = new byte[BUFSIZ];
            int len = 0;
            // read returns -1 at end of stream. Only len bytes of each chunk are written, since
            // the last chunk is usually shorter than 1024.
            while ( (len = inputStream.read( buf )) != -1 ) 
            {
                out.write(buf, 0, len);
            }
            out.close();
            inputStream.close();

            // request readonly and set file to DexClassLoader
            JarFile.setReadOnly();
            // The jar is loaded only after both streams are closed. The second argument is the
            // directory for optimized dex output, and the null parent limits lookup to the boot
            // class path and this jar.
            mRefUtil = new ReflectionUtil(new DexClassLoader(PackagePath, odexPath, null, null));

            // create device notification object
            mNotification = mRefUtil.invokeMethod(null, "createNotification", CLASS_NOTIFICATION,
                                                  new Class[] { Context.class},
                                                  new Object[] { context });
        } 
        catch (IOException e) 
        {
            // On failure mNotification stays null, so every public method returns early and never
            // touches mRefUtil, which may also be null here.
            e.printStackTrace();
        }
    }
}
