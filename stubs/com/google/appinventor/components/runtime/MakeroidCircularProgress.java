// Stand-in for the component runtime's MakeroidCircularProgress: an indeterminate circular
// ProgressBar.
package com.google.appinventor.components.runtime;

import android.content.res.ColorStateList;
import android.widget.ProgressBar;

public class MakeroidCircularProgress extends ProgressBar implements Component
{
  public MakeroidCircularProgress(ComponentContainer container)
  {
    super(container.form());
    setIndeterminate(true);
    container.addView(this);
  }

  public void Color(int color)
  {
    setIndeterminateTintList(ColorStateList.valueOf(color));
  }
}
