/*
 * Re-exports the generated R.styleable ids of WaveFormView under a class of its own, so the view's
 * attribute reading can name them here. The int array is what Context.obtainStyledAttributes
 * takes, and each int constant is an index into the TypedArray it returns.
 */
package core.player.waveform;

import com.lorlanor.dove.R;

/**
 * WaveFormView's attributes (declare-styleable WaveFormView in values/listen.xml).
 */
public class WaveFormStyleable {

    /**
     * The order of ids in this array fixes the indices below, so the array and the indices must
     * come from the same declare-styleable and never be mixed with another's.
     */
    public static final int[] WaveFormView = R.styleable.WaveFormView;
    public static final int WaveFormView_defaultScale = R.styleable.WaveFormView_defaultScale;
    public static final int WaveFormView_maxScale = R.styleable.WaveFormView_maxScale;
    public static final int WaveFormView_waveColor = R.styleable.WaveFormView_waveColor;
    public static final int WaveFormView_labelColor = R.styleable.WaveFormView_labelColor;
    public static final int WaveFormView_labelSize = R.styleable.WaveFormView_labelSize;
    public static final int WaveFormView_tickColor = R.styleable.WaveFormView_tickColor;
    public static final int WaveFormView_tickWidth = R.styleable.WaveFormView_tickWidth;
    public static final int WaveFormView_tickHeight = R.styleable.WaveFormView_tickHeight;
    public static final int WaveFormView_minTickSpacing = R.styleable.WaveFormView_minTickSpacing;
    public static final int WaveFormView_progressColor = R.styleable.WaveFormView_progressColor;
    public static final int WaveFormView_progressWidth = R.styleable.WaveFormView_progressWidth;
}
