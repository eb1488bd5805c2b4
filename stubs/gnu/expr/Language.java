// Stand-in for the Kawa runtime API's gnu.expr.Language: a source language, of which one is the
// default of the running thread.
package gnu.expr;

public class Language
{
  private static final ThreadLocal<Language> defaults = new ThreadLocal<>();

  public static void setDefaults(Language language)
  {
    defaults.set(language);
  }
}
