// Stand-in for the component runtime's Label: a TextView, which fires Click when it is tapped and
// LongClick when it is pressed long, while clickable.
package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.widget.TextView;

public class Label extends TextView implements Component
{
  private final Form form;

  public Label(ComponentContainer container)
  {
    super(container.form());
    form = container.form();
    container.addView(this);
  }

  public void Text(String text)
  {
    setText(text);
  }

  public void FontSize(float size)
  {
    setTextSize(size);
  }

  public void FontBold(boolean bold)
  {
    setTypeface(Typeface.DEFAULT, bold ? Typeface.BOLD : Typeface.NORMAL);
  }

  public void Clickable(boolean clickable)
  {
    setOnClickListener(clickable ? view -> EventDispatcher.dispatchEvent(form, this, "Click") : null);
    setOnLongClickListener(clickable ? view -> {
      EventDispatcher.dispatchEvent(form, this, "LongClick");
      return true;
    } : null);
    setClickable(clickable);
    setLongClickable(clickable);
  }
}
