/*
 * Holds the type, raw bytes and text of one decoded code, and supports both Java serialization and
 * Android parcelling. The Parcel constructor and writeToParcel must handle the three fields in the
 * same order: type, then bytes, then data.
 */
package com.fendelin.autoid.sdk.scan;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One decoded code: its type, raw bytes and string data.
 */
public class DecodeData implements Serializable, Parcelable
{
    /**
     * Android rebuilds instances from a parcel through CREATOR; createFromParcel hands the parcel
     * to the protected Parcel constructor.
     */
    public static final Creator<DecodeData> CREATOR = new Creator<DecodeData>()
    {
        @Override
        public DecodeData createFromParcel(Parcel source)
        {
            return new DecodeData(source);
        }

        @Override
        public DecodeData[] newArray(int size)
        {
            return new DecodeData[size];
        }
    };

    private final String mCodeType;
    private final byte[] mRawData;
    private final String mData;

    /** No code: empty type, bytes and data, never null. */
    public DecodeData()
    {
        this("", new byte[0], "");
    }

    /** Deep copy; the raw bytes are copied too. */
    public DecodeData(DecodeData other)
    {
        // A null raw array stays null instead of being cloned.
        this(other.mCodeType, (other.mRawData == null) ? null : other.mRawData.clone(), other.mData);
    }

    public DecodeData(String codeType, byte[] rawData, String data)
    {
        this.mCodeType = codeType;
        this.mRawData = rawData;
        this.mData = data;
    }

    /** Must read in the order writeToParcel writes. */
    protected DecodeData(Parcel in)
    {
        this.mCodeType = in.readString();
        // createByteArray returns null when a null array was written, so a null mRawData survives
        // the round trip.
        this.mRawData = in.createByteArray();
        this.mData = in.readString();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.mCodeType);
        dest.writeByteArray(this.mRawData);
        dest.writeString(this.mData);
    }

    public String getCodeType()
    {
        return this.mCodeType;
    }

    public byte[] getRawData()
    {
        // Returns the stored array itself, so a caller that changes its bytes also changes this
        // object.
        return this.mRawData;
    }

    public String getData()
    {
        return this.mData;
    }
}
