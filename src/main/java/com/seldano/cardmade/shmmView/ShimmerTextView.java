package com.seldano.cardmade.shmmView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The splash title, a shimmer library text view.
 */
public class ShimmerTextView extends com.romainpiel.shimmer.ShimmerTextView {
    public ShimmerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
