/*
 * Robolectric tests for ScanManager. The first checks that no manager is created on a host of no
 * model family. The second checks that results from the terminal library reach data listeners. It
 * builds a ScanManager4D and replaces its ReflectionUtil with one whose class loader maps
 * CLASS_DECODERESULT to LibResult. It then drives the manager's listener handler through a dynamic
 * LibListener proxy, idling the main looper so that posted deliveries run.
 */
package com.fendelin.autoid.sdk.scan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fendelin.autoid.sdk.ReflectionUtil;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScanManagerTest
{
    /** Stands in for the terminal library's DecodeResult; its Result has other ordinals. */
    public static class LibResult
    {
        public enum Result { TIMEOUT, SUCCESS }

        public Result getResult() { return Result.SUCCESS; }
        public ArrayList<String> getCodeTypeList() { return new ArrayList<>(Arrays.asList("QR")); }
        /**
         * The raw bytes and the data string are asserted separately below, so a swap of the two
         * lists fails the test.
         */
        public ArrayList<byte[]> getRawDataList() { return new ArrayList<>(Arrays.asList(new byte[] { 52, 57 })); }
        public ArrayList<String> getDataList() { return new ArrayList<>(Arrays.asList("49")); }
    }

    /** The library's DataListener, as the library calls it. */
    public interface LibListener
    {
        void onDataReceived(LibResult result);
    }

    @Test
    public void createScanManagerMakesNoneOnAHostOfNoModelFamily()
    {
        // Robolectric's application host matches no model family, so the factory returns null.
        assertNull(ScanManager.createScanManager(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void libraryResultReachesAddedListenersOnTheMainThreadUntilRemoved()
    {
        ScanManager manager = new ScanManager4D(RuntimeEnvironment.getApplication());
        // The library's DecodeResult has the wrapper's name: only the given loader tells them apart.
        manager.mRefUtil = new ReflectionUtil(new ClassLoader(getClass().getClassLoader())
        {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException
            {
                return name.equals(ScanManager.CLASS_DECODERESULT) ? LibResult.class : super.loadClass(name, resolve);
            }
        });
        // The proxy plays the library calling the manager's listener; the handler converts each
        // LibResult through the reflection utility.
        LibListener library = (LibListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { LibListener.class }, manager.getResultListenerProxyHandler());
        List<DecodeResult> received = new ArrayList<>();
        ScanManager.DataListener listener = received::add;
        manager.addDataListener(listener);

        library.onDataReceived(new LibResult());
        // Nothing arrives before the looper idles, because delivery is posted to the main thread.
        assertTrue(received.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        DecodeResult result = received.get(0);
        assertEquals(DecodeResult.Result.SUCCESS, result.getResult());
        assertEquals("QR", result.getCodeType());
        assertArrayEquals(new byte[] { 52, 57 }, result.getRawData());
        assertEquals("49", result.getData());

        manager.removeDataListener(listener);
        // After removal, a second result and a further idle leave the count at one.
        library.onDataReceived(new LibResult());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
    }
}
