package com.fendelin.autoid.sdk.deviceinfo;

/**
 * Holds one licence query. The type is set by the caller, and enable is filled in by
 * DeviceInfo.getLicenceInfo.
 */
public class LicenceInfo
{
    private FunctionType mType;
    /**
     * This stays false until getLicenceInfo returns SUCCESS for this object.
     */
    private boolean mIsEnable;

    /** 機能種別 */
    public enum FunctionType {
        /** OCR 機能 */
        OCR,
        /** OCR 機能 2 */
        OCR2,
    };

    /**
     * コンストラクタ。
     *
     * @param type 機能種別
     */
    public LicenceInfo(FunctionType type) {
        mType = type;
    }

    /**
     * ライセンスの機能種別を取得します。
     *
     * @return 機能種別
     */
    public FunctionType getType() {
        return mType;
    }

    /**
     * ライセンスの有効/無効を取得します。
     *
     * @return true : 有効 / false : 無効
     */
    public boolean isEnable() {
        return mIsEnable;
    }

    /**
     * ライセンスの有効/無効を設定する。
     */
    void setEnable(boolean isEnable) {
        mIsEnable = isEnable;
    }

    /**
     * ライセンスの機能種別を設定します。
     *
     * @param type 機能種別
     */
    public void setType(FunctionType type) {
        mType = type;
    }
}
