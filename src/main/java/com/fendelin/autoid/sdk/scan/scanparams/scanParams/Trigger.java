package com.fendelin.autoid.sdk.scan.scanparams.scanParams;

/**
 * Trigger settings. The library has a Trigger of the same name; its triggerMode field is written
 * by name from TriggerMode.
 */
public class Trigger {
    /**
     * Each constant carries an explicit number; ScanManager6B rejects HANDS_FREE and every mode
     * numbered above it.
     */
    public enum TriggerMode {
        CONTINUOUS(0),
        HANDS_FREE(1),
        DOUBLE_CLICK(2);

        int value;

        private TriggerMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }
}
