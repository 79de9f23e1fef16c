package com.fendelin.autoid.sdk.scan.scanparams.userfeedback;

/**
 * User feedback (sound, vibrator, LED) given on a read. Each kind of feedback sets its own
 * per-model defaults.
 */
public abstract class FeedbackParams {
    public SoundType sound;
    public boolean vibrator;
    public Led led;
    public int soundTone;

    public enum SoundType {
        BUZZER
    }

    public enum Led {
        YELLOW,
        ORANGE
    }

    /** On and off periods of one cycle, and the number of cycles. */
    public static class FeedbackPattern {
        public int onPeriod;
        public int offPeriod;
        public int repeatCount;
    }

    public abstract void setDefault();
}
