// Stand-in for the HighLightGuideView library (not served): dims the screen and shows the guide
// image just above (or, with no room, below) the target view until the overlay is tapped.
package com.jaydenxiao.guider;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Dims the whole screen with no cut-out around the target, unlike the library, which draws a
 * highlight around the target view.
 */
public class HighLightGuideView extends FrameLayout {
    private Activity activity;
    private View target;
    private ImageView guide;

    private HighLightGuideView(Activity activity) {
        super(activity);
        this.activity = activity;
        setBackgroundColor(0x99000000);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) getParent()).removeView(HighLightGuideView.this);
            }
        });
    }

    public static HighLightGuideView builder(Activity activity) {
        return new HighLightGuideView(activity);
    }

    public HighLightGuideView addHighLightGuidView(View target, int imageRes) {
        this.target = target;
        guide = new ImageView(getContext());
        guide.setImageResource(imageRes);
        addView(guide, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * This stub ignores the style, whereas the library uses it to pick the highlight's shape.
     */
    public HighLightGuideView setHighLightStyle(int style) {
        return this;
    }

    public void show() {
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        target.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                target.getLocationInWindow(location);
                guide.setX(location[0]);
                float above = location[1] - guide.getHeight();
                guide.setY(above >= 0 ? above : location[1] + target.getHeight());
            }
        });
    }
}
