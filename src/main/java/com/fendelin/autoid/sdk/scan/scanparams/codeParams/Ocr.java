package com.fendelin.autoid.sdk.scan.scanparams.codeParams;

public class Ocr {
    public enum SubstringType {
        GENERAL_STRING
    }

    public enum SubstringMode {
        NORMAL
    }
}
