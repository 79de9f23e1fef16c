/*
 * Groups decoder settings as plain public fields, most typed by the nested enums. setDefault fills
 * them with per-model values chosen through ModelUtil checks.
 */
package com.fendelin.autoid.sdk.scan.scanparams.scanParams;

import com.fendelin.autoid.sdk.ModelUtil;

public class Decoder {
    public CameraType cameraType;
    public int checkCount;
    public ColorInversion colorInversion;
    public FilterSetting filterSetting;

    /**
     * Declared as Object, as is mirrorInversion, so the compiler does not restrict it to these
     * enums. setDefault only stores IlluminationLed constants in it.
     */
    public Object illuminationLed;

    public Object mirrorInversion;
    public ScanningLevel scanningLevel;

    public enum CameraType {
        SCAN_CAMERA,
        SCAN_COLOR_CAMERA,
        COLOR_CAMERA_NARROW,
        COLOR_CAMERA_WIDE,
        TUNED
    }

    public enum ColorInversion {
        BLACK_ON_WHITE,
        WHITE_ON_BLACK,
        AUTO,
        AUTO_QR_DM
    }

    /**
     * Each constant carries an int equal to its position, 0 to 3. ScanManagerFB accepts only the
     * first three and maps PARAM1 and PARAM2 to its device names.
     */
    public enum IlluminationLed {
        DISABLE(0),
        PARAM1(1),
        PARAM2(2),
        PARAM3(3);

        int value;

        private IlluminationLed(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    public enum MirrorInversion {
        DISABLE,
        INVERSION,
        AUTO,
        AUTO_QR_DM
    }

    public enum ScanningLevel {
        NORMAL,
        HARD
    }

    public enum FilterSetting {
        DISABLE,
        EXPAND_BLACK_WEAK,
        SHRINK_BLACK_WEAK,
        NOISE_REDUCE_WEAK,
        EXPAND_BLACK_STRONG,
        SHRINK_BLACK_STRONG,
        NOISE_REDUCE_STRONG
    }

    /**
     * The checks are tried in order DD, 4D, FB, 3A, 6B, and the first match wins. If none matches,
     * no field is written, so a new object keeps nulls and zero. Every branch sets SCAN_CAMERA,
     * NORMAL, filter DISABLE and checkCount 1. Only the inversion and LED defaults differ: DD
     * alone leaves the LED DISABLE. 4D uses AUTO_QR_DM colour inversion, while FB and 3A use
     * BLACK_ON_WHITE with mirror DISABLE.
     */
    public void setDefault() {
        if (ModelUtil.isDD()) {
            this.cameraType = CameraType.SCAN_CAMERA;
            this.colorInversion = ColorInversion.AUTO;
            this.mirrorInversion = MirrorInversion.AUTO_QR_DM;
            this.illuminationLed = IlluminationLed.DISABLE;
            this.scanningLevel = ScanningLevel.NORMAL;
            this.filterSetting = FilterSetting.DISABLE;
            this.checkCount = 1;
        } else if (ModelUtil.is4D()) {
            this.cameraType = CameraType.SCAN_CAMERA;
            this.colorInversion = ColorInversion.AUTO_QR_DM;
            this.mirrorInversion = MirrorInversion.AUTO_QR_DM;
            this.illuminationLed = IlluminationLed.PARAM1;
            this.scanningLevel = ScanningLevel.NORMAL;
            this.filterSetting = FilterSetting.DISABLE;
            this.checkCount = 1;
        } else if (ModelUtil.isFB()) {
            this.cameraType = CameraType.SCAN_CAMERA;
            this.colorInversion = ColorInversion.BLACK_ON_WHITE;
            this.mirrorInversion = MirrorInversion.DISABLE;
            this.illuminationLed = IlluminationLed.PARAM1;
            this.scanningLevel = ScanningLevel.NORMAL;
            this.filterSetting = FilterSetting.DISABLE;
            this.checkCount = 1;
        } else if (ModelUtil.is3A()) {
            this.cameraType = CameraType.SCAN_CAMERA;
            this.colorInversion = ColorInversion.BLACK_ON_WHITE;
            this.mirrorInversion = MirrorInversion.DISABLE;
            this.illuminationLed = IlluminationLed.PARAM1;
            this.scanningLevel = ScanningLevel.NORMAL;
            this.filterSetting = FilterSetting.DISABLE;
            this.checkCount = 1;
        } else if (ModelUtil.is6B()) {
            this.cameraType = CameraType.SCAN_CAMERA;
            this.colorInversion = ColorInversion.AUTO;
            this.mirrorInversion = MirrorInversion.DISABLE;
            this.illuminationLed = IlluminationLed.PARAM1;
            this.scanningLevel = ScanningLevel.NORMAL;
            this.filterSetting = FilterSetting.DISABLE;
            this.checkCount = 1;
        }
    }
}
