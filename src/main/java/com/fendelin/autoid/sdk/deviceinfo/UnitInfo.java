package com.fendelin.autoid.sdk.deviceinfo;

public class UnitInfo
{
    /**
     * The numeric codes are not in declaration order. Each must stay unique, since getByValue
     * returns the first match.
     */
    public enum UnitType {
        /** RH-1 */
        DX_RH1(4),
        /** BQ6 */
        DX_BQ6(2),
        /** BQ3 */
        DX_BQ3(3),
        /** BS6 */
        DX_BS6(0),
        /** BS3 */
        DX_BS3(1),
        /** KE-1 */
        DX_KE1(7),
        /** RM-1 */
        DX_RM1(5),
        /** GN-1 */
        DX_GN1(6),
        /** 種別不明 */
        DX_UNKNOWN(998),
        /** 該当する値がない場合 */
        DX_ERROR(999);

        private int mType;

        UnitType(int type) {
            mType = type;
        }

        public int getType() {
            return mType;
        }

        /**
         * A code with no matching constant returns DX_ERROR. This differs from DX_UNKNOWN, which
         * means no type has been set.
         */
        public static UnitType getByValue(int type) {
            for (UnitType item : UnitType.values()) {
                if (item.getType() == type) {
                    return item;
                }
            }
            return UnitType.DX_ERROR;
        }
    };

    /**
     * Stays DX_UNKNOWN until a successful getUnitInfo sets it.
     */
    private UnitType mUnitType = UnitType.DX_UNKNOWN;

    /** コンストラクタ */
    public UnitInfo() {
        // 何もしない
    }

    /**
     * 接続している DX ユニットの種別を取得します。
     * 種別が設定されていない場合は ｢UnitType.DX_UNKNOWN｣ が返ります。
     *
     * @return UnitType
     * @see UnitType
     */
    public UnitType getUnitType() {
        return mUnitType;
    }

    /**
     * 接続している DX ユニットの種別を設定します。
     *
     * @param type 種別
     * @see UnitType
     */
    public void setUnitType(UnitType type) {
        mUnitType = type;
    }
}
