/*
 * Holds the OCR substring setup: four per-substring type slots, a substring count and a mode.
 * setDefault sets the count to 1, every slot to GENERAL_STRING and the mode to NORMAL.
 */
package com.fendelin.autoid.sdk.scan.scanparams.ocr;

import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr;

public class OcrTarget {
    public Ocr.SubstringType substring1Type;
    public Ocr.SubstringType substring2Type;
    public Ocr.SubstringType substring3Type;
    public Ocr.SubstringType substring4Type;
    public int substringCounts;
    public Ocr.SubstringMode substringMode;

    public void setDefault() {
        this.substringCounts = 1;
        this.substring1Type = Ocr.SubstringType.GENERAL_STRING;
        this.substring2Type = Ocr.SubstringType.GENERAL_STRING;
        this.substring3Type = Ocr.SubstringType.GENERAL_STRING;
        this.substring4Type = Ocr.SubstringType.GENERAL_STRING;
        this.substringMode = Ocr.SubstringMode.NORMAL;
    }
}
