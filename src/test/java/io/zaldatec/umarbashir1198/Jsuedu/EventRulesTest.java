/*
 * Exercises how the app's screens route component events to handlers bound in their form
 * environment, and how failures in those handlers are reported, with Robolectric hosting the
 * screens. Each test starts a fresh screen through ScreensTest and binds throwing or counting
 * procedures under names built from the component, a dollar sign and the event. It then triggers
 * the event and reads back the dispatch result, the newest alert dialog and the screen's state.
 * One test also calls each form's dispatch and exception procedures directly with Scheme-style
 * arguments, checking that Screen1, splash and apply behave alike.
 */
package io.zaldatec.umarbashir1198.Jsuedu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Values;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The rules that the screens' event dispatch and error reporting follow. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 34)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class EventRulesTest
{
  private static SimpleSymbol symbol(String name)
  {
    // Kawa's string->symbol interns its result, so two calls with equal text give the same
    // instance and assertSame can compare symbols.
    return misc.string$To$Symbol(name);
  }

  /** A handler that throws the given exception. */
  private static Procedure throwing(RuntimeException exception)
  {
    return new Procedure()
    {
      @Override
      public Object applyN(Object[] args)
      {
        // Any call reaching applyN throws the captured exception unchanged, so the screen's error
        // handling sees exactly this type and message.
        throw exception;
      }
    };
  }

  private static AlertDialog latestAlert()
  {
    // Returns the most recent dialog shown in the current test, or null if none was shown, which
    // the assertNull in the delegation test relies on.
    return ShadowAlertDialog.getLatestAlertDialog();
  }

  @Test
  public void aFailingHandlerShowsTheErrorAlertAndCountsAsUnhandled()
  {
    Screen1 screen = ScreensTest.startScreen1();
    screen.addToFormEnvironment(symbol("Label1$Click"), throwing(new IllegalStateException("page gone")));
    // A handler that throws makes dispatchEvent return false, the same answer as for an event
    // nobody handled.
    assertFalse(screen.dispatchEvent(screen.Label1, "Label1", "Click", new Object[0]));
    AlertDialog alert = latestAlert();
    assertEquals("Runtime Error", shadowOf(alert).getTitle().toString());
    assertEquals("page gone", shadowOf(alert).getMessage().toString());
    assertEquals("End Application", alert.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
    alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
    // Lets work queued on the main looper by the button click run before isFinishing is read.
    ShadowLooper.idleMainLooper();
    assertTrue(screen.isFinishing());

    splash splash = ScreensTest.startSplash();
    // The second argument of YailRuntimeError becomes the alert title, as the next assertion
    // checks, in place of the generic Runtime Error.
    splash.addToFormEnvironment(symbol("Clock1$Timer"), throwing(new YailRuntimeError("no screen", "Screen Error")));
    assertFalse(splash.dispatchEvent(splash.Clock1, "Clock1", "Timer", new Object[0]));
    assertEquals("Screen Error", shadowOf(latestAlert()).getTitle().toString());
    assertEquals("no screen", shadowOf(latestAlert()).getMessage().toString());
  }

  @Test
  public void aRefusedPermissionGoesToPermissionDeniedUnlessTheScreenAskedForIt()
  {
    Screen1 screen = ScreensTest.startScreen1();
    screen.addToFormEnvironment(symbol("Image1_copy$Click"), throwing(new PermissionException("android.permission.INTERNET")));
    // performClick goes through the component's own event path rather than dispatchEvent; a
    // PermissionException there yields a Permission Denied alert naming the permission while the
    // screen keeps running.
    screen.Image1_copy.performClick();
    assertEquals("Permission Denied", shadowOf(latestAlert()).getTitle().toString());
    assertTrue(shadowOf(latestAlert()).getMessage().toString().contains("android.permission.INTERNET"));
    assertFalse(screen.isFinishing());

    // When the PermissionNeeded handler itself throws PermissionException, it is reported as an
    // ordinary Runtime Error instead of being routed back to permission handling.
    screen.addToFormEnvironment(symbol("Screen1$PermissionNeeded"), throwing(new PermissionException("android.permission.CAMERA")));
    assertFalse(screen.dispatchEvent(screen, "Screen1", "PermissionNeeded", new Object[0]));
    assertEquals("Runtime Error", shadowOf(latestAlert()).getTitle().toString());
  }

  @Test
  public void anEventUnderAnUnboundNameIsDroppedFromDelegation()
  {
    Screen1 screen = ScreensTest.startScreen1();
    // A one-element array, so the anonymous procedure can change the count from inside.
    int[] calls = { 0 };
    EventDispatcher.registerEventForDelegation(screen, "Ghost", "Click");
    // Ghost is registered for delegation but no symbol Ghost is bound yet, so this dispatch finds
    // no component and returns false.
    assertFalse(screen.dispatchEvent(screen.Label1, "Ghost", "Click", new Object[0]));
    screen.addToFormEnvironment(symbol("Ghost"), screen.Label1);
    screen.addToFormEnvironment(symbol("Ghost$Click"), new Procedure()
    {
      @Override
      public Object applyN(Object[] args)
      {
        return ++calls[0];
      }
    });
    // Even with Ghost and Ghost$Click now bound, the click must reach only Label1's own handling:
    // the count stays zero and Web_Viewer1 reloads once, so the earlier failed dispatch left Ghost
    // out of delegation.
    screen.Label1.performClick();
    assertEquals(0, calls[0]);
    assertEquals(1, shadowOf(screen.Web_Viewer1).getReloadInvocations());
    // No alert means the unbound name was dropped quietly rather than reported as an error.
    assertNull(latestAlert());
  }

  /** Calls a form's event and error procedures with the arguments that Scheme code hands them. */
  private static void callThroughTheProcedures(Procedure dispatchEvent, Procedure dispatchGenericEvent, Procedure processException, Component component, String name, String event) throws Throwable
  {
    // Scheme passes the component, its name, the event name and an argument array; dispatchEvent
    // answers Boolean.TRUE for a handled event, and dispatchGenericEvent returns Values.empty.
    assertSame(Boolean.TRUE, dispatchEvent.apply4(component, name, event, new Object[0]));
    assertSame(Values.empty, dispatchGenericEvent.apply4(component, event, Boolean.TRUE, new Object[0]));
    // Takes the same path as a failing handler, so the exception message becomes the alert text.
    processException.apply1(new IllegalStateException("page gone"));
    assertEquals("page gone", shadowOf(latestAlert()).getMessage().toString());
  }

  @Test
  public void theDispatchProceduresTakeTheComponentItsNamesAndTheArguments() throws Throwable
  {
    splash splash = ScreensTest.startSplash();
    callThroughTheProcedures(splash.dispatchEventMethod, splash.dispatchGenericEventMethod, splash.processExceptionMethod, splash.Clock1, "Clock1", "Timer");
    // Splash is expected to be finishing once these calls return, with no alert button pressed.
    assertTrue(splash.isFinishing());

    Screen1 screen = ScreensTest.startScreen1();
    callThroughTheProcedures(screen.dispatchEvent, screen.dispatchGenericEvent, screen.process$Mnexception, screen.Label1, "Label1", "Click");
    // The Label1 Click dispatch inside the helper is what causes this single reload.
    assertEquals(1, shadowOf(screen.Web_Viewer1).getReloadInvocations());

    // Clicking this image asks for the apply screen, which startRequested then starts from that
    // request.
    screen.Image1_copy_copy_copy_copy_copy.performClick();
    apply form = ScreensTest.startRequested(screen, apply.class);
    callThroughTheProcedures(form.dispatchEvent, form.dispatchGenericEvent, form.process$Mnexception, form.Label1, "Label1", "Click");
    assertEquals(1, shadowOf(form.Web_Viewer1).getReloadInvocations());
  }

  @Test
  public void symbolAppendJoinsSymbols()
  {
    Object[] parts = { symbol("Label1"), symbol("$"), symbol("Click") };
    // Both screen classes join the parts in order into one interned symbol; the separator is
    // itself passed as a symbol.
    assertSame(symbol("Label1$Click"), Screen1.symbolAppend(parts));
    assertSame(symbol("Label1$Click"), splash.symbolAppend(parts));
  }
}
