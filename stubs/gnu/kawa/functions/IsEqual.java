// Stand-in for the Kawa runtime API's gnu.kawa.functions.IsEqual: Scheme's equal?, under which
// strings of the same characters are equal whatever their classes.
package gnu.kawa.functions;

import java.util.Objects;

public class IsEqual
{
  public static boolean apply(Object x, Object y)
  {
    if (x instanceof CharSequence && y instanceof CharSequence)
      return x.toString().equals(y.toString());
    // Pairs compare only by identity here.
    return Objects.equals(x, y);
  }
}
