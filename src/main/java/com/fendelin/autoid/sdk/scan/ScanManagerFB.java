/*
 * Adapts the shared scan manager to the "FB" model, registered under that tag through the
 * superclass constructor. Trigger-mode and illumination-LED settings are checked and translated
 * before being passed to mRefUtil, which writes them into a params object. LED values are mapped
 * to the device's ALL and PARTIAL names on write and back on read. Decode results are unpacked
 * from three parallel lists that mRefUtil fetches from the result object.
 */
package com.fendelin.autoid.sdk.scan;

import android.content.Context;

import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger;

import java.util.ArrayList;

public class ScanManagerFB extends ScanManager {

    @Override
    DecodeResultListenerProxyHandlerBase getResultListenerProxyHandler() {
        return new DecodeResultListenerProxyHandlerFB();
    }

    /**
     * Callers receive null here, so any multi-result path must check for it before use.
     */
    @Override
    MultipleDecodeResultListenerProxyHandlerBase getMultipleResultListenerProxyHandler() {
        return null;
    }

    public ScanManagerFB(Context context) {
        super(context, "FB");
    }

    /**
     * Rejects CONTINUOUS and DOUBLE_CLICK by returning false without writing. Any other mode is
     * handed to enum_SetField under the field name "triggerMode". value must be non-null, since
     * equals is called on it.
     */
    @Override
    boolean setFieldForTriggerMode(Object value, Object paramsObj, Class<?> paramsObjCls) {
        if (value.equals(Trigger.TriggerMode.CONTINUOUS)) {
            return false;
        }
        if (value.equals(Trigger.TriggerMode.DOUBLE_CLICK)) {
            return false;
        }
        enum_SetField(value, paramsObj, "triggerMode", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger", this.enumScanParams_TriggerMode);
        return true;
    }

    /**
     * Accepts the value either as an IlluminationLed constant or as its name string. Only DISABLE,
     * PARAM1 and PARAM2 pass; PARAM3 or any other string returns false and nothing is written.
     */
    @Override
    boolean setFieldForIlluminationLed(Object value, Object paramsObj, Class<?> tClass) {
        boolean isSupported = true;
        if (value instanceof String) {
            if (!(value.equals(Decoder.IlluminationLed.DISABLE.name()) || value.equals(Decoder.IlluminationLed.PARAM1.name()) || value.equals(Decoder.IlluminationLed.PARAM2.name()))) {
                isSupported = false;
            }
        } else if (!(value == Decoder.IlluminationLed.DISABLE || value == Decoder.IlluminationLed.PARAM1 || value == Decoder.IlluminationLed.PARAM2)) {
            isSupported = false;
        }
        if (!isSupported) {
            return false;
        }
        // The device enum names the LED modes ALL and PARTIAL
        String selectedValue = value.toString();
        // Example: the string "PARAM2" fails this test, matches the next one, and is written as
        // "PARTIAL".
        if (value == Decoder.IlluminationLed.PARAM1 || value.equals(Decoder.IlluminationLed.PARAM1.name())) {
            selectedValue = "ALL";
        }
        if (value == Decoder.IlluminationLed.PARAM2 || value.equals(Decoder.IlluminationLed.PARAM2.name())) {
            selectedValue = "PARTIAL";
        }
        mRefUtil.invokeSetField(mRefUtil.getEnumObj(tClass, selectedValue), paramsObj, "illuminationLed", "com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder");
        return true;
    }

    @Override
    Object getFieldForIlluminationLed(Object field) {
        // Reverses the setter's mapping: "ALL" gives PARAM1 and "PARTIAL" gives PARAM2. A null
        // field or any other name reads as DISABLE.
        if (field == null) {
            return Decoder.IlluminationLed.DISABLE;
        }
        String str = field.toString();
        if (str.equals("ALL")) {
            return Decoder.IlluminationLed.PARAM1;
        }
        if (str.equals("PARTIAL")) {
            return Decoder.IlluminationLed.PARAM2;
        }
        return Decoder.IlluminationLed.DISABLE;
    }

    class DecodeResultListenerProxyHandlerFB extends DecodeResultListenerProxyHandlerBase {
        DecodeResultListenerProxyHandlerFB() {
            super();
        }

        /**
         * Builds one DecodeData per entry of codeTypeList, pairing the items at the same index of
         * the raw and text lists. Example: two code types give two entries, built from index 0 and
         * index 1. The other two lists must be at least as long, or get throws
         * IndexOutOfBoundsException.
         */
        @Override
        ArrayList<DecodeData> getDecodeDataList(Object result) {
            ArrayList<DecodeData> list = new ArrayList<>();
            ArrayList<String> codeTypeList = (ArrayList) ScanManagerFB.this.mRefUtil.invokeMethod(result, "getCodeTypeList", "com.fendelin.autoid.sdk.scan.DecodeResult", null, null);
            ArrayList<byte[]> rawDataList = (ArrayList) ScanManagerFB.this.mRefUtil.invokeMethod(result, "getRawDataList", "com.fendelin.autoid.sdk.scan.DecodeResult", null, null);
            ArrayList<String> dataList = (ArrayList) ScanManagerFB.this.mRefUtil.invokeMethod(result, "getDataList", "com.fendelin.autoid.sdk.scan.DecodeResult", null, null);
            for (int index = 0; index < codeTypeList.size(); index++) {
                list.add(new DecodeData((String) codeTypeList.get(index), (byte[]) rawDataList.get(index), (String) dataList.get(index)));
            }
            return list;
        }
    }
}
