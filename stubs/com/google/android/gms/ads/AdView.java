// Stand-in for Google's ad service (play-services-ads is not served): a banner that loads
// asynchronously and then shows a plain placeholder, the word "Ad" on a solid colour.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * No ad size or unit id check is done here, unlike the real AdView, which throws without them.
     */
    public void loadAd(AdRequest request) {
        post(new Runnable() {
            @Override
            public void run() {
                setBackgroundColor(Color.DKGRAY);
                setTextColor(Color.WHITE);
                setGravity(Gravity.CENTER);
                setText("Ad");
            }
        });
    }
}
