/*
 * Holds feedback settings used on OCR results, adding a blink pattern and a result mode to the
 * inherited sound, vibrator, LED and tone fields. setDefault writes identical values for every
 * listed model except 6B, which uses an ORANGE LED instead of YELLOW.
 */
package com.fendelin.autoid.sdk.scan.scanparams.userfeedback;

import com.fendelin.autoid.sdk.ModelUtil;

public class OcrAlert extends FeedbackParams {
    /**
     * Created with the object so setDefault can write its periods and repeat count without a null
     * check.
     */
    public FeedbackPattern pattern = new FeedbackPattern();
    public ResultMode resultMode;

    public enum ResultMode {
        MODE1,
        MODE2,
        MODE3,
        MODE4
    }

    @Override
    public void setDefault() {
        if (ModelUtil.isFB() || ModelUtil.is4D() || ModelUtil.isDD()) {
            this.sound = SoundType.BUZZER;
            this.vibrator = true;
            this.led = FeedbackParams.Led.YELLOW;
            this.soundTone = 10;
            this.pattern.onPeriod = 100;
            this.pattern.offPeriod = 100;
            this.pattern.repeatCount = 2;
            this.resultMode = ResultMode.MODE1;
        } else if (ModelUtil.is3A()) {
            this.sound = SoundType.BUZZER;
            this.vibrator = true;
            this.led = FeedbackParams.Led.YELLOW;
            this.soundTone = 10;
            this.pattern.onPeriod = 100;
            this.pattern.offPeriod = 100;
            this.pattern.repeatCount = 2;
            this.resultMode = ResultMode.MODE1;
        } else if (ModelUtil.is6B()) {
            this.sound = SoundType.BUZZER;
            this.vibrator = true;
            this.led = FeedbackParams.Led.ORANGE;
            this.soundTone = 10;
            this.pattern.onPeriod = 100;
            this.pattern.offPeriod = 100;
            this.pattern.repeatCount = 2;
            this.resultMode = ResultMode.MODE1;
        }
    }
}
