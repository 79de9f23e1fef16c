package com.fendelin.autoid.sdk.scan;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;

import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.ReflectionUtil;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base for the model-specific scan managers. Calls are forwarded by reflection to mScanManager,
 * the library's own ScanManager. While that object is null, after release or a failed load, calls
 * do nothing or return false.
 */
public abstract class ScanManager
{
    /** Class name of ScanManager on library. */
    public static final String CLASS_SCANMANAGER = "com.fendelin.autoid.sdk.scan.ScanManager";
    /** Class name of DecodeResult on library. */
    public static final String CLASS_DECODERESULT = "com.fendelin.autoid.sdk.scan.DecodeResult";
    /** Class name of Trigger on library. */
    public static final String CLASS_TRIGGER = "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger";

    /**
     * Receives the results of reading, on the main thread.
     */
    public interface DataListener
    {
        void onDataReceived(DecodeResult decodeResult);
    }

    protected ReflectionUtil mRefUtil;
    /** Instance of ScanManager on library. */
    protected Object mScanManager = null;
    /** The library's Trigger.TriggerMode, to which local trigger modes are mapped by name. */
    protected Class<?> enumScanParams_TriggerMode;

    private final CopyOnWriteArrayList<DataListener> mDataListeners = new CopyOnWriteArrayList<DataListener>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Creates the ScanManager matching the model of the device. <br>
     * @param context Context of Activity.
     * @return An instance of the device ScanManager class, or null for a null context or a device
     *         of no known model family.
     */
    public static ScanManager createScanManager(Context context)
    {
        if (context == null)
        {
            return null;
        }
        // Same order as DeviceInfo.createDeviceInfo, but a device of no family gets no manager.
        if (ModelUtil.isFB())
        {
            return new ScanManagerFB(context);
        }
        else if (ModelUtil.is3A())
        {
            return new ScanManager3A(context);
        }
        else if (ModelUtil.is6B())
        {
            return new ScanManager6B(context);
        }
        else if (ModelUtil.is4D())
        {
            return new ScanManager4D(context);
        }
        else if (ModelUtil.isDD())
        {
            return new ScanManagerDD(context);
        }
        return null;
    }

    /**
     * Loads the library as Notification does: asset "<model>.obj" is copied to "<model>.jar" in
     * the app's files directory and loaded from there. A proxy of the library's DataListener is
     * then added to the library, so its results reach this manager's listeners.
     */
    public ScanManager(Context context, String modelName)
    {
        AssetManager Asset = context.getResources().getAssets();
        try
        {
            String PackagePath = context.getFilesDir().getAbsolutePath() + "/" + modelName + ".jar";
            String odexPath = context.getFilesDir().getAbsolutePath();
            File JarFile = new File(PackagePath);
            // A previous construction leaves the jar read-only.
            JarFile.setWritable(true);
            InputStream inputStream = Asset.open(modelName + ".obj");

            FileOutputStream out = context.openFileOutput(modelName + ".jar", Context.MODE_PRIVATE);
            byte[] buf = new byte[1024];
            int len;
            while ((len = inputStream.read(buf)) != -1)
            {
                out.write(buf, 0, len);
            }
            out.close();
            inputStream.close();

            JarFile.setReadOnly();
            mRefUtil = new ReflectionUtil(new DexClassLoader(PackagePath, odexPath, null, null));

            // create device scan manager object
            mScanManager = mRefUtil.invokeMethod(null, "createScanManager", CLASS_SCANMANAGER,
                                                 new Class[] { Context.class },
                                                 new Object[] { context });
            enumScanParams_TriggerMode = mRefUtil.getEnumClass(mRefUtil.getClassObject(CLASS_TRIGGER), "TriggerMode");
            if (mScanManager != null)
            {
                Class<?> listenerClass = mRefUtil.getClassObject(CLASS_SCANMANAGER + "$DataListener");
                Object listener = Proxy.newProxyInstance(listenerClass.getClassLoader(),
                                                         new Class[] { listenerClass },
                                                         getResultListenerProxyHandler());
                mRefUtil.invokeMethod(mScanManager, "addDataListener", CLASS_SCANMANAGER,
                                      new Class[] { listenerClass }, new Object[] { listener });
            }
        }
        catch (IOException e)
        {
            // On failure mScanManager stays null, so every public method returns early.
            e.printStackTrace();
        }
    }

    /**
     * Releases an instance. Call this method when this instance is unnecessary.<br>
     */
    public void releaseScanManager()
    {
        if (mScanManager == null) { return; }

        mRefUtil.invokeMethod(mScanManager, "releaseScanManager", CLASS_SCANMANAGER, null, null);
        mScanManager = null;
    }

    /** Adds a listener of the reading results; a listener already added is not added again. */
    public void addDataListener(DataListener listener)
    {
        mDataListeners.addIfAbsent(listener);
    }

    /** Removes a listener; results not yet delivered no longer reach it. */
    public void removeDataListener(DataListener listener)
    {
        mDataListeners.remove(listener);
    }

    /**
     * @return true while the scanner is reading.
     */
    public boolean isReading()
    {
        if (mScanManager == null) { return false; }

        return (Boolean) mRefUtil.invokeMethod(mScanManager, "isReading", CLASS_SCANMANAGER, null, null);
    }

    /**
     * Stops reading.
     */
    public void stopRead()
    {
        if (mScanManager == null) { return; }

        mRefUtil.invokeMethod(mScanManager, "stopRead", CLASS_SCANMANAGER, null, null);
    }

    /**
     * Writes value (a local enum constant, or its name) to field of the library's params as the
     * constant of enumClass with the same name.
     */
    void enum_SetField(Object value, Object params, String field, String className, Class<?> enumClass)
    {
        mRefUtil.invokeSetField(mRefUtil.getEnumObj(enumClass, value.toString()), params, field, className);
    }

    /** Handler of the proxy added to the library's DataListener. Never null. */
    abstract DecodeResultListenerProxyHandlerBase getResultListenerProxyHandler();

    /** Handler for the library's multiple-code results, or null where the model has none. */
    abstract MultipleDecodeResultListenerProxyHandlerBase getMultipleResultListenerProxyHandler();

    // The hooks below copy scan parameters to the library's params object (params). value is the
    // local constant or its name; false means the model does not support it and nothing is written.

    abstract boolean setFieldForTriggerMode(Object value, Object params, Class<?> tClass);

    /** tClass is the library's Decoder.IlluminationLed. */
    abstract boolean setFieldForIlluminationLed(Object value, Object params, Class<?> tClass);

    /** Maps the library's illuminationLed value back to a local Decoder.IlluminationLed. */
    abstract Object getFieldForIlluminationLed(Object field);

    /**
     * Answers the calls on the proxy of the library's DataListener. A library result becomes a
     * DecodeResult (the result mapped by name, the codes by getDecodeDataList) that is handed to the
     * listeners on the main thread.
     */
    abstract class DecodeResultListenerProxyHandlerBase implements InvocationHandler
    {
        /** Reads the codes of the library's DecodeResult. */
        abstract ArrayList<DecodeData> getDecodeDataList(Object result);

        @Override
        public Object invoke(Object proxy, Method method, Object[] args)
        {
            // The proxy's own Object methods are answered here.
            if (method.getDeclaringClass() == Object.class)
            {
                switch (method.getName())
                {
                    case "equals": return proxy == args[0];
                    case "hashCode": return System.identityHashCode(proxy);
                    default: return toString();
                }
            }
            // onDataReceived(DecodeResult) of the library
            Object result = mRefUtil.invokeMethod(args[0], "getResult", CLASS_DECODERESULT, null, null);
            final DecodeResult decodeResult = new DecodeResult(DecodeResult.Result.valueOf(((Enum<?>) result).name()),
                                                               getDecodeDataList(args[0]));
            mMainHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    for (DataListener listener : mDataListeners)
                    {
                        listener.onDataReceived(decodeResult);
                    }
                }
            });
            return null;
        }
    }

    abstract class MultipleDecodeResultListenerProxyHandlerBase
    {
        /** Reads the codes of the library's MultipleDecodeResult. */
        abstract ArrayList<MultipleDecodeData> getMultipleDecodeDataList(Object result);
    }
}
