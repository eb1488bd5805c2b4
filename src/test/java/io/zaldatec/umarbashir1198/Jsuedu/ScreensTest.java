/*
 * Drives the app's screens through Robolectric the way the host starts them. The splash screen is
 * built first, and the main looper is advanced past its two-second wait. Each later screen is
 * built from the intent that the previous screen started. startRequested and requested both read
 * the shadow's next started intent, which removes it from the queue, so each tap is checked with
 * one such read. The checks cover layout, the web viewer's loaded URL and reload count, and which
 * footer cells open which screens.
 */
package io.zaldatec.umarbashir1198.Jsuedu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.MakeroidCircularProgress;
import com.google.appinventor.components.runtime.WebViewer;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** The screens' jobs, started as the host starts them: splash first, then what each asks for. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 34)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ScreensTest
{
  static splash startSplash()
  {
    // setup runs create, start, resume and visible, so Form.onCreate has already built the
    // components through $define before the test reads them.
    return Robolectric.buildActivity(splash.class).setup().get();
  }

  /** Starts the screen that the given one asked for. */
  static <T extends Activity> T startRequested(Activity from, Class<T> screen)
  {
    // Reading the intent takes it off the shadow's queue, so a second call sees the next one or
    // null.
    Intent request = shadowOf(from).getNextStartedActivity();
    assertEquals(screen.getName(), request.getComponent().getClassName());
    // The same intent is handed to the new activity, as the host would hand it.
    return Robolectric.buildActivity(screen, request).setup().get();
  }

  static Screen1 startScreen1()
  {
    splash splash = startSplash();
    // Two seconds is the splash's wait, as splashClosesAfterTwoSecondsAndAsksForScreen1 checks, so
    // Screen1's intent is queued by now.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    return startRequested(splash, Screen1.class);
  }

  /** The name of the screen that a screen asked for, or null. */
  static String requested(Activity screen)
  {
    Intent request = shadowOf(screen).getNextStartedActivity();
    // Strips the package prefix from the class name: for a screen in the app's package,
    // <package>.Screen1 becomes Screen1, the name the open-another-screen procedure was given.
    return request == null ? null : request.getComponent().getClassName().replace(screen.getPackageName() + ".", "");
  }

  static int reloads(WebViewer viewer)
  {
    // Counts the WebView.reload calls that Robolectric's shadow recorded; nothing is fetched, so
    // this is how a Reload shows in these tests.
    return shadowOf(viewer).getReloadInvocations();
  }

  @Test
  public void splashShowsItsPictureAndProgressFullScreenInPortrait()
  {
    splash splash = startSplash();
    assertEquals("front-removebg-preview.png", splash.Image1.Picture());
    assertEquals(200, splash.Image1.getLayoutParams().height);
    assertTrue(splash.Circular_Progress1.isIndeterminate());
    assertEquals(splash.Vertical_Arrangement1, splash.Image1.getParent());
    assertEquals(splash.Vertical_Arrangement1, splash.Circular_Progress1.getParent());
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, splash.Vertical_Arrangement1.getLayoutParams().width);
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, splash.Vertical_Arrangement1.getLayoutParams().height);
    // Portrait comes from ScreenOrientation; under the stub Form any other value would leave the
    // orientation unspecified.
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, splash.getRequestedOrientation());
  }

  @Test
  public void splashClosesAfterTwoSecondsAndAsksForScreen1()
  {
    splash splash = startSplash();
    // At 1900 ms the splash timer has not yet fired, and the further 100 ms reaches exactly the
    // two-second mark.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
    assertFalse(splash.isFinishing());
    assertNull(requested(splash));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    assertTrue(splash.isFinishing());
    assertEquals("Screen1", requested(splash));
  }

  @Test
  public void screen1ShowsTheLoginPageOverFiveLabelledCells()
  {
    Screen1 screen = startScreen1();
    assertEquals("Example Academy", screen.getTitle().toString());
    // The URL set by HomeUrl shows as loaded at once, because the stub WebViewer calls loadUrl
    // directly.
    assertEquals("https://school.example/site/userlogin", shadowOf(screen.Web_Viewer1).getLastLoadedUrl());
    String[] labels = { "Login", "Download", "Home", "Donate", "Apply" };
    // The footer's direct children are the five cells, each holding an Image first and then a
    // Label.
    assertEquals(labels.length, screen.Footer_Menu.getChildCount());
    for (int i = 0; i < labels.length; i++)
    {
      ViewGroup cell = (ViewGroup) screen.Footer_Menu.getChildAt(i);
      assertTrue(cell.getChildAt(0) instanceof Image);
      Label label = (Label) cell.getChildAt(1);
      assertEquals(labels[i], label.getText().toString());
      // Only the bold bit of the style is tested, so a bold-italic face would pass as well.
      assertTrue((label.getTypeface().getStyle() & Typeface.BOLD) != 0);
      // getTextSize is in pixels, so 12 matches FontSize 12 only at Robolectric's default density
      // and font scale of 1.
      assertEquals(12f, label.getTextSize(), 0.01f);
    }
  }

  @Test
  public void loginIconAndLabelReloadThePage()
  {
    Screen1 screen = startScreen1();
    // The icon and the label of the first cell both reload, and the count is cumulative: 1 after
    // the icon, 2 after the label.
    screen.Image1_copy.performClick();
    assertEquals(1, reloads(screen.Web_Viewer1));
    screen.Label1.performClick();
    assertEquals(2, reloads(screen.Web_Viewer1));
    assertNull(requested(screen));
  }

  @Test
  public void downloadHomeAndDonateOpenTheirScreens()
  {
    Screen1 screen = startScreen1();
    View[] taps = { screen.Image1_copy_copy, screen.Label1_copy, screen.Image1_copy_copy_copy, screen.Label1_copy_copy,
        screen.Image1_copy_copy_copy_copy, screen.Label1_copy_copy_copy };
    // Each label repeats its icon's target, so taps and screens are paired by index.
    String[] screens = { "download", "download", "Home", "Home", "donate", "donate" };
    for (int i = 0; i < taps.length; i++)
    {
      taps[i].performClick();
      // requested consumes the intent, so each check sees only the intent from its own tap.
      assertEquals(screens[i], requested(screen));
    }
  }

  @Test
  public void applyOpensOnTheIconTapOrTheLabelLongPressOnly()
  {
    Screen1 screen = startScreen1();
    // A plain click on the Apply label must queue nothing and raise no alert; only its long press
    // opens apply.
    screen.Label1_copy_copy_copy_copy.performClick();
    assertNull(requested(screen));
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    screen.Label1_copy_copy_copy_copy.performLongClick();
    assertEquals("apply", requested(screen));
    screen.Image1_copy_copy_copy_copy_copy.performClick();
    assertEquals("apply", requested(screen));
  }

  @Test
  public void applyShowsThePageOverFourCellsOfWhichTwoAct()
  {
    Screen1 screen1 = startScreen1();
    screen1.Image1_copy_copy_copy_copy_copy.performClick();
    // apply is built from the intent that the icon tap queued.
    apply screen = startRequested(screen1, apply.class);
    assertEquals("apply", screen.getTitle().toString());
    assertEquals("https://school.example/site/userlogin", shadowOf(screen.Web_Viewer1).getLastLoadedUrl());
    assertEquals(4, screen.Footer_Menu.getChildCount());
    screen.Image1_copy.performClick();
    screen.Label1.performClick();
    // The first cell's icon and label each reload once, giving 2.
    assertEquals(2, reloads(screen.Web_Viewer1));
    screen.Image1_copy_copy.performClick();
    assertEquals("download", requested(screen));
    screen.Label1_copy.performClick();
    assertEquals("download", requested(screen));
    // Clicks on the Home and Donate cells of apply are expected to do nothing: no intent, no alert
    // and the reload count still 2.
    View[] idle = { screen.Image1_copy_copy_copy, screen.Label1_copy_copy, screen.Image1_copy_copy_copy_copy, screen.Label1_copy_copy_copy };
    for (View view : idle)
      view.performClick();
    assertNull(requested(screen));
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    assertEquals(2, reloads(screen.Web_Viewer1));
    // The Donate label is still there with its text, so that cell is present but inert.
    assertEquals("Donate", screen.Label1_copy_copy_copy.getText().toString());
  }
}
