// Stand-in for the component runtime's WebViewer: a WebView that opens its home page and keeps
// the links that are followed in itself.
package com.google.appinventor.components.runtime;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewer extends WebView implements Component
{
  private boolean ignoreSslErrors;

  public WebViewer(ComponentContainer container)
  {
    super(container.form());
    setWebViewClient(new WebViewClient()
    {
      @Override
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
      {
        if (ignoreSslErrors)
          handler.proceed();
        else
          handler.cancel();
      }
    });
    container.addView(this);
  }

  public void HomeUrl(String url)
  {
    loadUrl(url);
  }

  public void IgnoreSslErrors(boolean ignore)
  {
    ignoreSslErrors = ignore;
  }

  public void ZoomDisplay(boolean display)
  {
    getSettings().setDisplayZoomControls(display);
  }

  public void ZoomEnabled(boolean enabled)
  {
    getSettings().setBuiltInZoomControls(enabled);
  }

  public void Reload()
  {
    reload();
  }
}
