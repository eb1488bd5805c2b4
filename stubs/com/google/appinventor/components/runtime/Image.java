// Stand-in for the component runtime's Image: an ImageView showing a picture from the app's
// assets, which fires Click when it is tapped while clickable.
package com.google.appinventor.components.runtime;

import android.graphics.BitmapFactory;
import android.widget.ImageView;
import java.io.IOException;
import java.io.InputStream;

public class Image extends ImageView implements Component
{
  private final Form form;
  private String picture = "";

  public Image(ComponentContainer container)
  {
    super(container.form());
    form = container.form();
    container.addView(this);
  }

  public String Picture()
  {
    return picture;
  }

  public void Picture(String picture) throws IOException
  {
    try (InputStream in = form.getAssets().open(picture))
    {
      setImageBitmap(BitmapFactory.decodeStream(in));
    }
    this.picture = picture;
  }

  public void Width(int pixels)
  {
    ComponentContainer.setLength(this, pixels, true);
  }

  public void Height(int pixels)
  {
    ComponentContainer.setLength(this, pixels, false);
  }

  public void Clickable(boolean clickable)
  {
    setOnClickListener(clickable ? view -> EventDispatcher.dispatchEvent(form, this, "Click") : null);
    setClickable(clickable);
  }
}
