package com.fendelin.autoid.sdk.scan;

import android.os.Parcel;
import android.os.Parcelable;

import com.fendelin.autoid.sdk.ModelUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * DecodeResult is an extensional Result of decoded data that can handle multiple codes' result in decode event.
 */
public class DecodeResult implements Serializable, Parcelable
{
    /**
     * Parcelable
     */
    public static final Creator<DecodeResult> CREATOR = new Creator<DecodeResult>()
    {
        @Override
        public DecodeResult createFromParcel(Parcel  source )
        {
            return new DecodeResult(source);
        }

        public DecodeResult[] newArray(int size)
        {
            return new DecodeResult[size];
        }
    };


    /** Result of Barcode read. <br> */
    public enum Result
    {
        /** Decoding is successful. */
        SUCCESS,
        /** Decoding fails. */
        ALERT,
        /** Decoding times out. */
        TIMEOUT,
        /** Cancels decoding. */
        CANCELED,
        /** Data collection fail. */
        FAILED,
        OCR_MULTI_DATES,
        OCR_MULTI_DATES_ALERT,
        UPDATE_COLLECTION_DATA,
        SUCCESS_TEMPORARY;
    }
    private final Result mDecodeResult; // Reading result
    private final ArrayList<DecodeData> mDecodeDataArray;

    /**
     * Each entry is copied, so later changes to the caller's list do not reach this result. A null
     * list gives an empty result, not a null one.
     */
    public DecodeResult(Result decodeResult, ArrayList<DecodeData> decodeDataArray)
    {
        this.mDecodeResult = decodeResult;
        this.mDecodeDataArray = new ArrayList<DecodeData>();
        // deep copy
        if (decodeDataArray != null)
        {
            for (int i = 0; i < decodeDataArray.size(); i++)
            {
                this.mDecodeDataArray.add(new DecodeData(decodeDataArray.get(i)));
            }
        }
    }

    /**
     * Must read in the same order writeToParcel writes: the result enum first, then the typed
     * list.
     */
    protected DecodeResult(Parcel  in )
    {
        this.mDecodeResult = (Result) in.readSerializable();
        this.mDecodeDataArray = in.createTypedArrayList(DecodeData.CREATOR);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel  dest , int flags)
    {
        // Order must match the Parcel constructor.
        dest.writeSerializable(this.mDecodeResult);
        dest.writeTypedList(this.mDecodeDataArray);
    }

    /**
     * Gets a barcode reading result.
     * @return Barcode reading result
     */
    public Result getResult()
    {
        return this.mDecodeResult;
    }

    protected ArrayList<DecodeData> getDecodeDataList()
    {
        return this.mDecodeDataArray;
    }

    protected DecodeData getDecodeData()
    {
        return getDecodeData(0);
    }

    protected int getDecodeDataCount()
    {
        return this.mDecodeDataArray.size();
    }

    /**
     * Any index outside the list, including every index on an empty result, returns the shared
     * empty DecodeData instead of throwing. getData() on zero codes reaches this path.
     */
    protected DecodeData getDecodeData(int index)
    {
        if (index < 0 || getDecodeDataCount() <= index)
            return DecodeResult.mNullResult;

        return this.mDecodeDataArray.get(index);
    }

    /**
     * Gets a barcode type.
     * @return Barcode type
     */
    public String getCodeType()
    {
        // The single-code getters read only the first entry.
        return getDecodeData().getCodeType();
    }

    /**
     * Returns null on 3A and 6B. On other models it returns one entry per decoded code, in list
     * order.
     */
    public List<String> getCodeTypeList()
    {
        if (ModelUtil.is3A() || ModelUtil.is6B())
        {
            // 3A and 6B return null list
            return null;
        }
        List<String> list = new ArrayList<String>();
        for (DecodeData data : this.mDecodeDataArray)
        {
            list.add(data.getCodeType());
        }
        return list;
    }

    /**
     * Gets byte array data.
     * @return Byte array data
     */
    public byte[] getRawData()
    {
        return getDecodeData().getRawData();
    }

    public List<byte[]> getRawDataList()
    {
        if (ModelUtil.is3A() || ModelUtil.is6B())
        {
            // 3A and 6B return null list
            return null;
        }
        List<byte[]> list = new ArrayList<byte[]>();
        for (DecodeData data : this.mDecodeDataArray)
        {
            list.add(data.getRawData());
        }
        return list;
    }

    /**
     * Gets the string data.
     * @return String data
     */
    public String getData()
    {
        return getDecodeData().getData();
    }

    public List<String> getDataList()
    {
        if (ModelUtil.is3A() || ModelUtil.is6B())
        {
            // 3A and 6B return null list
            return null;
        }
        List<String> list = new ArrayList<String>();
        for (DecodeData data : this.mDecodeDataArray)
        {
            list.add(data.getData());
        }
        return list;
    }

    /** Returned when no decode data exists at the requested index. */
    private final static DecodeData mNullResult = new DecodeData();
};
