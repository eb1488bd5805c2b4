// Stand-in for the component runtime's arrangements: a LinearLayout that holds components, with
// the properties that VerticalArrangement and HorizontalArrangement share.
package com.google.appinventor.components.runtime;

import android.view.Gravity;
import android.widget.LinearLayout;

abstract class Arrangement extends LinearLayout implements Component, ComponentContainer
{
  private final Form form;
  private int horizontalGravity = Gravity.LEFT;
  private int verticalGravity = Gravity.TOP;

  Arrangement(ComponentContainer container, int orientation)
  {
    super(container.form());
    form = container.form();
    setOrientation(orientation);
    container.addView(this);
  }

  @Override
  public Form form()
  {
    return form;
  }

  /** 1 left, 2 right, 3 centre. */
  public void AlignHorizontal(int alignment)
  {
    horizontalGravity = alignment == 2 ? Gravity.RIGHT : alignment == 3 ? Gravity.CENTER_HORIZONTAL : Gravity.LEFT;
    setGravity(horizontalGravity | verticalGravity);
  }

  /** 1 top, 2 centre, 3 bottom. */
  public void AlignVertical(int alignment)
  {
    verticalGravity = alignment == 2 ? Gravity.CENTER_VERTICAL : alignment == 3 ? Gravity.BOTTOM : Gravity.TOP;
    setGravity(horizontalGravity | verticalGravity);
  }

  public void BackgroundColor(int color)
  {
    setBackgroundColor(color);
  }

  public void Clickable(boolean clickable)
  {
    setClickable(clickable);
  }

  /**
   * Only -2 is special in this stub; the real component also reads -1 as automatic and values of
   * -1000 and below as percentages of the screen.
   */
  public void Width(int pixels)
  {
    ComponentContainer.setLength(this, pixels, true);
  }

  public void Height(int pixels)
  {
    ComponentContainer.setLength(this, pixels, false);
  }
}
