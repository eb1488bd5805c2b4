// Stand-in for the component runtime's Form: a screen. It is an Activity whose content is a
// vertical layout that its components fill; the compiled screen builds them in $define.
package com.google.appinventor.components.runtime;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import gnu.mapping.Symbol;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class Form extends Activity implements Component, ComponentContainer, HandlesEventDispatching
{
  private static Form activeForm;

  private LinearLayout root;
  private String appId;
  private String appName;
  private int primaryColor;
  private int primaryColorDark;
  private String receiveSharedText;
  private boolean showOptionsMenu;
  private String splashIcon;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    activeForm = this;
    root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    setContentView(root);
    $define();
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    activeForm = this;
  }

  public static Form getActiveForm()
  {
    return activeForm;
  }

  /** Builds the screen's components. */
  public abstract void $define();

  /** The screen's binding of a name, or Boolean.FALSE where it has none. */
  public abstract Object lookupInFormEnvironment(Symbol name);

  public abstract void addToFormEnvironment(Symbol name, Object object);

  @Override
  public Form form()
  {
    return this;
  }

  @Override
  public void addView(View view)
  {
    root.addView(view);
  }

  public void callInitialize(Object component) throws Throwable
  {
    Method initialize;
    try
    {
      initialize = component.getClass().getMethod("Initialize");
    }
    catch (NoSuchMethodException e)
    {
      return;
    }
    try
    {
      initialize.invoke(component);
    }
    catch (InvocationTargetException e)
    {
      throw e.getCause();
    }
  }

  /** Fires this screen's PermissionDenied event; where no handler takes it, tells the user. */
  public void PermissionDenied(Component component, String eventName, String permission)
  {
    if (!EventDispatcher.dispatchEvent(this, this, "PermissionDenied", component, eventName, permission))
    {
      new AlertDialog.Builder(this)
          .setTitle("Permission Denied")
          .setMessage("The permission " + permission + " was refused, so " + eventName + " could not run.")
          .setPositiveButton("OK", null)
          .show();
    }
  }

  public void AppId(String appId)
  {
    this.appId = appId;
  }

  public void AppName(String appName)
  {
    this.appName = appName;
  }

  public void PrimaryColor(int color)
  {
    primaryColor = color;
  }

  public void PrimaryColorDark(int color)
  {
    primaryColorDark = color;
  }

  public void ReceiveSharedText(String receiveSharedText)
  {
    this.receiveSharedText = receiveSharedText;
  }

  public void ShowOptionsMenu(boolean show)
  {
    showOptionsMenu = show;
  }

  public void SplashIcon(String splashIcon)
  {
    this.splashIcon = splashIcon;
  }

  public void Title(String title)
  {
    setTitle(title);
  }

  public void ScreenOrientation(String orientation)
  {
    // Any value but "portrait" gives unspecified in this stub, unlike the real Form, which also
    // maps landscape, sensor and user to their own orientations.
    setRequestedOrientation("portrait".equals(orientation) ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
  }

  public void ShowStatusBar(boolean show)
  {
    // Setting true does nothing in this stub, whereas the real Form leaves full-screen mode when
    // the status bar is shown again.
    if (!show)
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
  }

  public void TitleVisible(boolean visible)
  {
    ActionBar bar = getActionBar();
    // Likewise a true value leaves a hidden title bar hidden here, while the real Form shows it
    // again.
    if (!visible && bar != null)
      bar.hide();
  }
}
