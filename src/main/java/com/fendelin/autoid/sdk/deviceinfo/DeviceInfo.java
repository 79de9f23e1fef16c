/*
 * Wraps a device-information object that lives in a jar loaded at runtime. The constructor copies
 * the model-named asset into the app's files directory, loads it with DexClassLoader and obtains
 * the object from a static createDeviceInfo in that jar via ReflectionUtil. The static
 * createDeviceInfo here chooses a subclass from ModelUtil predicates. Each query first gates on
 * the device family, then calls the same-named method reflectively and converts the result into
 * local types: enums by name, strings by toString. After releaseDeviceInfo, mDeviceInfo is null
 * and licence queries return NOT_PERMIT.
 */
package com.fendelin.autoid.sdk.deviceinfo;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;

import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.ReflectionUtil;
import com.fendelin.autoid.sdk.SdkStatus;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * デバイス情報を扱うクラス。DeviceInfo を生成した後は
 * releaseDeviceInfo()を必ず呼んでください。
 */
public abstract class DeviceInfo
{
    /**
     * mRefUtil is set only once the jar has loaded; a null mDeviceInfo means loading failed or the
     * object was released.
     */
    protected ReflectionUtil mRefUtil = null;
    protected Object mDeviceInfo = null;

    /**
     * These names are resolved through mRefUtil and must match classes inside the loaded jar.
     */
    public static final String CLASS_DEVICEINFO = "com.fendelin.autoid.sdk.deviceinfo.DeviceInfo";
    public static final String CLASS_DEVICEINFO_LICENCEINFO = "com.fendelin.autoid.sdk.deviceinfo.LicenceInfo";
    public static final String CLASS_DEVICEINFO_UNITINFO = "com.fendelin.autoid.sdk.deviceinfo.UnitInfo";

    /**
     * コンストラクタ。
     *
     * @param context アプリケーションコンテキスト
     */
    public DeviceInfo(Context context, String model) {
        AssetManager assetManager = context.getResources().getAssets();
        InputStream classInputStream = null;

        try {
            // A missing asset throws IOException here, which is caught below, so both fields stay
            // null.
            classInputStream = assetManager.open(model + ".obj");
            String dexPath = context.getFilesDir().getAbsolutePath() + "/" + model + ".jar";
            String odexPath = context.getFilesDir().getAbsolutePath();
            FileOutputStream fos;

            File dexFile = new File(dexPath);
            // On an existing file this lets openFileOutput overwrite the copy left read-only by an
            // earlier run; on a first run the file does not exist and the call has no effect.
            dexFile.setWritable(true);

            fos = context.openFileOutput(model + ".jar", Context.MODE_PRIVATE);

            byte[] buffer = new byte[1024];
            int read;

            // Copies in 1024-byte chunks until read returns -1 at end of stream.
            while ((read = classInputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, read);
            }

            fos.close();
            classInputStream.close();

            // Recent Android releases refuse to load dex files that are still writable, so the jar
            // is made read-only before loading.
            dexFile.setReadOnly();

            DexClassLoader classLoader = new DexClassLoader(dexPath, odexPath, null, null);
            mRefUtil = new ReflectionUtil(classLoader);

            // Static call, hence the null target; the jar's factory takes the Context.
            mDeviceInfo = mRefUtil.invokeMethod(
                    null,
                    "createDeviceInfo",
                    CLASS_DEVICEINFO,
                    new Class[]{Context.class},
                    new Object[]{context});

        } catch (IOException e) {
            // The exception is only printed, so construction never fails; callers see the failure
            // only as null fields.
            e.printStackTrace();
        }
    }

    /**
     * DeviceInfo クラスのインスタンスを生成します
     *
     * @param context アプリケーションコンテキスト
     * @return DeviceInfo クラスのインスタンス
     */
    public static DeviceInfo createDeviceInfo(Context context)
    {
        String model = Build.MODEL;
        DeviceInfo di = null;

        // A null context yields null and no subclass is built.
        if (null == context) {
            return di;
        }

        // The first matching predicate wins, and any model matching none of FB, 3A, 6B or 4D,
        // including non-family devices, falls through to DeviceInfoDD.
        if (ModelUtil.isFB()) {
            di = new DeviceInfoFB(context);
        } else if (ModelUtil.is3A()) {
            di = new DeviceInfo3A(context);
        } else if (ModelUtil.is6B()) {
            di = new DeviceInfo6B(context);
        } else if (ModelUtil.is4D()) {
            di = new DeviceInfo4D(context);
        } else {
            di = new DeviceInfoDD(context);
        }

        return di;
    }

    /**
     * DeviceInfo クラスのインスタンスを開放します。
     */
    public void releaseDeviceInfo() {
        if (null == mDeviceInfo)
            return;

        mRefUtil.invokeMethod(
                mDeviceInfo,
                "releaseDeviceInfo",
                CLASS_DEVICEINFO,
                null,
                null);
        // Clearing the field makes repeated calls no-ops.
        mDeviceInfo = null;
    }

    /**
     * ライセンス情報を取得します。
     *
     * @param licenceInfo ライセンス情報
     * @return SdkStatus
     * @see com.fendelin.autoid.sdk.SdkStatus
     */
    public SdkStatus getLicenceInfo(LicenceInfo licenceInfo) {
        if (null == mDeviceInfo)
            return SdkStatus.NOT_PERMIT;

        // Builds the jar's own LicenceInfo: look up its nested FunctionType enum, pick the
        // constant named like the caller's type (for example OCR2 maps to OCR2) and construct the
        // object with it.
        Class classLicInfoObject = mRefUtil.getClassObject(CLASS_DEVICEINFO_LICENCEINFO);
        Class classFTypeObject = mRefUtil.getEnumClass(classLicInfoObject, "FunctionType");
        Object enumFTypeObject = mRefUtil.getEnumObj(classFTypeObject, licenceInfo.getType().name());
        Object liObj = mRefUtil.getReflectionInstance(CLASS_DEVICEINFO_LICENCEINFO, classFTypeObject, enumFTypeObject);

        Object status = mRefUtil.invokeMethod(
                mDeviceInfo,
                "getLicenceInfo",
                CLASS_DEVICEINFO,
                new Class[]{classLicInfoObject},
                new Object[]{liObj});
        // Classes loaded by a different loader are separate Class objects, so the returned enum is
        // read by name and mapped with valueOf, which throws IllegalArgumentException for a name
        // that the local SdkStatus lacks.
        SdkStatus sdkStatus = SdkStatus.valueOf((String) mRefUtil.invokeMethod(
                status,
                "name",
                "com.fendelin.autoid.sdk.SdkStatus",
                null,
                null));
        // The enable flag is copied back only on SUCCESS; otherwise the caller's licenceInfo is
        // left unchanged.
        if (sdkStatus == SdkStatus.SUCCESS) {
            licenceInfo.setEnable((Boolean) mRefUtil.invokeMethod(
                    liObj,
                    "isEnable",
                    CLASS_DEVICEINFO_LICENCEINFO,
                    null,
                    null));
        }

        return sdkStatus;
    }

    /**
     * ユニット情報を取得します。
     *
     * @param unitInfo ユニット情報
     * @return SdkStatus
     * @see com.fendelin.autoid.sdk.SdkStatus
     */
    public SdkStatus getUnitInfo(UnitInfo unitInfo) {
        // Only 6B reaches the reflective call; every other family and any unknown model get
        // NOT_SUPPORT, even after release, since this check comes before the NOT_PERMIT check.
        if (ModelUtil.isFB() || ModelUtil.is4D() || ModelUtil.isDD()) {
            return SdkStatus.NOT_SUPPORT;
        }

        if(ModelUtil.is3A()) {
            return SdkStatus.NOT_SUPPORT;
        } else if (ModelUtil.is6B()) {
            if (null == mDeviceInfo)
                return SdkStatus.NOT_PERMIT;

            Class classUIObject = mRefUtil.getClassObject(CLASS_DEVICEINFO_UNITINFO);
            // The jar's UnitInfo is built with its no-argument constructor and filled in by
            // getUnitInfo.
            Object uiObj = mRefUtil.getReflectionInstance(CLASS_DEVICEINFO_UNITINFO);
            Object status = mRefUtil.invokeMethod(
                    mDeviceInfo,
                    "getUnitInfo",
                    CLASS_DEVICEINFO,
                    new Class[]{classUIObject},
                    new Object[]{uiObj});
            SdkStatus sdkStatus = SdkStatus.valueOf((String) mRefUtil.invokeMethod(
                    status,
                    "name",
                    "com.fendelin.autoid.sdk.SdkStatus",
                    null,
                    null));
            if (sdkStatus == SdkStatus.SUCCESS) {
                // Types are matched by toString, which for UnitType is the constant name: a remote
                // DX_BQ6 maps to the local DX_BQ6, and with no match the result stays DX_UNKNOWN.
                UnitInfo.UnitType unitType = UnitInfo.UnitType.DX_UNKNOWN;
                Object unitTypeObj = mRefUtil.invokeMethod(
                        uiObj,
                        "getUnitType",
                        CLASS_DEVICEINFO_UNITINFO,
                        null,
                        null);
                for (UnitInfo.UnitType ut: UnitInfo.UnitType.values()) {
                    if (ut.toString().equals(unitTypeObj.toString())) {
                        unitType = ut;
                        break;
                    }
                }
                unitInfo.setUnitType(unitType);
            }

            return sdkStatus;
        } else {
            return SdkStatus.NOT_SUPPORT;
        }
    }

    /**
     * Get product serial number.
     * @return Success return serial number string.<br>Failed return empty string
     */
    public String getSerial() {
        // Serial, Wi-Fi MAC, Bluetooth MAC and model are offered on every family; a non-family
        // device or a null result yields an empty string.
        if (!ModelUtil.isFendelinDevice()) {
            return "";
        }

        Object obj = mRefUtil.invokeMethod(mDeviceInfo, "getSerial",
                CLASS_DEVICEINFO, null, null);
        return obj == null ? "" : obj.toString();
    }

    /**
     * Get IMEI
     * @return Success return IMEI string.<br>Failed return empty string
     */
    public String getIMEI() {
        // IMEI is offered only on 6B, 4D and DD.
        if (!(ModelUtil.is6B() || ModelUtil.is4D() || ModelUtil.isDD())) {
            return "";
        }

        Object obj = mRefUtil.invokeMethod(mDeviceInfo, "getIMEI",
                CLASS_DEVICEINFO, null, null);
        return obj == null ? "" : obj.toString();
    }

    /**
     * Get eSIM IMEI
     * @return Success return eSIM IMEI string.<br>Failed return empty string
     */
    public String getEsimIMEI() {
        // eSIM IMEI is offered only on 4D and DD.
        if (!(ModelUtil.is4D() || ModelUtil.isDD())) {
            return "";
        }

        Object obj = mRefUtil.invokeMethod(mDeviceInfo, "getEsimIMEI",
                CLASS_DEVICEINFO, null, null);
        return obj == null ? "" : obj.toString();
    }

    /**
     * Get WiFi Address
     * @return Success return MAC string.<br>Failed return empty string
     */
    public String getWiFiMACAddress() {
        if (!ModelUtil.isFendelinDevice()) {
            return "";
        }

        Object obj = mRefUtil.invokeMethod(mDeviceInfo, "getWiFiMACAddress",
                CLASS_DEVICEINFO, null, null);
        return obj == null ? "" : obj.toString();
    }

    /**
     * Get Bluetooth Address
     * @return Success return MAC string.<br>Failed return empty string
     */
    public String getBluetoothMACAddress() {
        if (!ModelUtil.isFendelinDevice()) {
            return "";
        }

        Object obj = mRefUtil.invokeMethod(mDeviceInfo, "getBluetoothMACAddress",
            CLASS_DEVICEINFO, null, null);
        return obj == null ? "" : obj.toString();
    }

    /**
     * Get Product Model
     * @return Success return Product model string.<br>Failed return empty string
     */
    public String getModel() {
        if (!ModelUtil.isFendelinDevice()) {
            return "";
        }

        Object obj = mRefUtil.invokeMethod(mDeviceInfo, "getModel",
                CLASS_DEVICEINFO, null, null);
        return obj == null ? "" : obj.toString();
    }
}
