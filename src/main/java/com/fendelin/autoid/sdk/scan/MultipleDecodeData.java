package com.fendelin.autoid.sdk.scan;

/**
 * One code of a multiple-code result: the decoded data plus the library's ver data and code id.
 */
public class MultipleDecodeData extends DecodeData
{
    private final int[] mVerData;
    private final int mCodeId;

    public MultipleDecodeData(String codeType, byte[] rawData, String data, int[] verData, int codeId)
    {
        super(codeType, rawData, data);
        this.mVerData = verData;
        this.mCodeId = codeId;
    }
}
