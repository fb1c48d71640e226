// Stand-in for afinal's FinalBitmap (net.tsz.afinal), written from this app's calls: shows an
// image address in an ImageView, through Glide.
package net.tsz.afinal;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class FinalBitmap {

    private final Context mContext;

    private FinalBitmap(Context context) {
        mContext = context;
    }

    public static FinalBitmap create(Context context) {
        return new FinalBitmap(context);
    }

    /** imageView must be an ImageView */
    public void display(View imageView, String uri) {
        Glide.with(mContext).load(uri).into((ImageView) imageView);
    }
}
