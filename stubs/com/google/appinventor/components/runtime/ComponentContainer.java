// Stand-in for the component runtime's container of components, which the screen and the
// arrangements share: a component's constructor takes it and adds its view to it.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;

interface ComponentContainer
{
  Form form();

  void addView(View view);

  /** Sets a view's width or height in pixels; -2 fills the parent. */
  static void setLength(View view, int pixels, boolean width)
  {
    ViewGroup.LayoutParams params = view.getLayoutParams();
    int length = pixels == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : pixels;
    if (width)
      params.width = length;
    else
      params.height = length;
    view.setLayoutParams(params);
  }
}
