/*
 * Runs the packaged app end to end as one JUnit test, following the chain of screens from splash
 * until one asks for nothing further. A loop holds the current ActivityController, prints its
 * screen, advances the main looper, then reads the next start request. A screen that finished is
 * destroyed before the requested one is built from that same intent. Printing maps public
 * component fields to their names by identity, walks the content view tree printing named views
 * with their picture, URL or text, then lists the named components that are not views.
 */
package io.zaldatec.umarbashir1198.Jsuedu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Image;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.IdentityHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * Starts the app with Robolectric as its host, doing what Android does and no more: it starts the
 * launcher activity, splash, lets the main looper run, starts each screen that the current one
 * asks for, destroys a screen that closed itself, and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 34)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class Launcher
{
  @Test
  public void start() throws Exception
  {
    ActivityController<? extends Activity> controller = Robolectric.buildActivity(splash.class).setup();
    while (true)
    {
      Activity screen = controller.get();
      print(screen);
      // Advancing the looper clock by three seconds lets delayed work such as timers fire before
      // the next request is read; a screen that waits longer than that looks idle here.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
      // Reading the next started activity also removes it from the shadow's queue.
      Intent next = shadowOf(screen).getNextStartedActivity();
      if (screen.isFinishing())
      {
        System.out.println(screen.getLocalClassName() + " closed itself");
        // A screen still running is not destroyed, only replaced as the current one.
        controller.pause().stop().destroy();
      }
      // The loop ends when the current screen requested nothing, whether or not it closed itself.
      if (next == null)
        break;
      String name = next.getComponent().getClassName();
      System.out.println(screen.getLocalClassName() + " asks for " + name);
      // Passing the request's intent lets the new screen read whatever its caller put in it.
      controller = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), next).setup();
    }
  }

  private static void print(Activity screen) throws IllegalAccessException
  {
    System.out.println("== " + screen.getLocalClassName() + ", titled \"" + screen.getTitle() + "\"");
    // Keyed by identity, so components are matched to views by instance and not by equals.
    Map<Object, String> names = new IdentityHashMap<>();
    for (Field field : screen.getClass().getFields())
    {
      // getFields sees only public fields, inherited ones included; the screen's own field is
      // skipped because the screen is itself a component.
      if (Component.class.isAssignableFrom(field.getType()) && field.get(screen) != null && field.get(screen) != screen)
        names.put(field.get(screen), field.getName());
    }
    print(screen.findViewById(android.R.id.content), names, "");
    for (Map.Entry<Object, String> component : names.entrySet())
    {
      // Entries that are views were printed by the tree walk; the remaining components are listed
      // here by name and class.
      if (!(component.getKey() instanceof View))
        System.out.println("  " + component.getValue() + " (" + component.getKey().getClass().getSimpleName() + ")");
    }
  }

  private static void print(View view, Map<Object, String> names, String indent)
  {
    if (names.containsKey(view))
    {
      String line = indent + names.get(view) + " (" + view.getClass().getSimpleName() + ")";
      if (view instanceof Image)
        line += " picture " + ((Image) view).Picture();
      else if (view instanceof WebView)
        line += " at " + ((WebView) view).getUrl();
      else if (view instanceof TextView)
        line += " \"" + ((TextView) view).getText() + "\"";
      System.out.println(line);
    }
    if (view instanceof ViewGroup)
    {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
        print(((ViewGroup) view).getChildAt(i), names, names.containsKey(view) || indent.isEmpty() ? indent + "  " : indent);
    }
  }
}
