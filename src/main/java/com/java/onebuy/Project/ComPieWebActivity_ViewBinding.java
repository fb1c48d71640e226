/*
 * Connects the four annotated view fields of ComPieWebActivity to views found under a root view,
 * and clears them again on unbind. The one-argument constructor uses the activity's decor view as
 * the root. Each lookup requires the view to be present and of the stated type.
 */
package com.java.onebuy.Project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.java.onebuy.R;

public class ComPieWebActivity_ViewBinding implements Unbinder {
  private ComPieWebActivity target;

  @UiThread
  public ComPieWebActivity_ViewBinding(ComPieWebActivity target) {
    // The window's decor view is the root, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComPieWebActivity_ViewBinding(ComPieWebActivity target, View source) {
    this.target = target;

    target.backImage = Utils.findRequiredViewAsType(source, R.id.header_back, "field 'backImage'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'txtTitle'", TextView.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.link = Utils.findRequiredViewAsType(source, R.id.link, "field 'link'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComPieWebActivity target = this.target;
    // unbind works only once: the first call clears target, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views after unbinding.
    target.backImage = null;
    target.txtTitle = null;
    target.frame = null;
    target.link = null;
  }
}
