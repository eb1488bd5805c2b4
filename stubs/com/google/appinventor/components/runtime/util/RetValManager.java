// Stand-in for the component runtime's RetValManager, which hands errors to the live-development
// companion, a host program that is not here: it keeps them, in order.
package com.google.appinventor.components.runtime.util;

import java.util.ArrayList;
import java.util.List;

public class RetValManager
{
  private static final List<String> errors = new ArrayList<>();

  public static synchronized void sendError(String error)
  {
    errors.add(error);
  }
}
