// Stand-in for the Kawa runtime API's gnu.kawa.functions.Format: formats a message whose ~A
// directives take the display form of the arguments that follow it, in turn.
package gnu.kawa.functions;

public class Format
{
  public static String formatToString(int column, Object... args)
  {
    String format = args[0].toString();
    StringBuilder text = new StringBuilder();
    int next = 1;
    for (int i = 0; i < format.length(); i++)
    {
      // Only ~A is expanded here, unlike Kawa's format.
      if (format.startsWith("~A", i) && next < args.length)
      {
        text.append(args[next++]);
        i++;
      }
      else
        text.append(format.charAt(i));
    }
    return text.toString();
  }
}
