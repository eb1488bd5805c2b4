/*
 * Builds an App Inventor screen named apply: Vertical_Arrangement1 fills the form and holds
 * Web_Viewer1 above Footer_Menu, a row of four columns that each stack an image over a label. run
 * makes that declaration either directly, when the runtime reports a REPL session, or by queuing
 * component records, event pairs and a deferred property promise in list fields that $define later
 * consumes to create, configure and initialise every component. The Login image and label reload
 * the web viewer, and the Download image and label open a screen named download. Incoming events
 * are matched by name in form$Mnenvironment, which holds the form, its components and its
 * handlers, and failures in handlers end in processException's runtime error alert. The static
 * block holds the symbols, class names and values shared by all these steps, and the constructor
 * ties each Scheme-callable method to the frame by selector number.
 */
package io.zaldatec.umarbashir1198.Jsuedu;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.VerticalArrangement;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * The apply form.
 */
public class apply extends Form implements Runnable {
  /**
   * Points at the live form once $define has run; run sets it back to null first, so it is null
   * during the declaration pass and while a failure in run is being reported.
   */
  public static apply apply;
  /**
   * These thunk fields are static but are assigned by the instance constructor, so each new apply
   * instance replaces them with ModuleMethods bound to its own frame. They stay null until the
   * first instance exists, and run reads them when adding or queuing components.
   */
  static ModuleMethod nullValueThunk = null;
  static ModuleMethod applyDescThunk = null;
  static ModuleMethod verticalArrangement1ReplThunk = null;
  static ModuleMethod verticalArrangement1DescThunk = null;
  static ModuleMethod webViewer1ReplThunk = null;
  static ModuleMethod webViewer1DescThunk = null;
  static ModuleMethod footerMenuReplThunk = null;
  static ModuleMethod footerMenuDescThunk = null;
  static ModuleMethod verticalArrangement2ReplThunk = null;
  static ModuleMethod verticalArrangement2DescThunk = null;
  static ModuleMethod image1CopyReplThunk = null;
  static ModuleMethod image1CopyDescThunk = null;
  static ModuleMethod label1ReplThunk = null;
  static ModuleMethod label1DescThunk = null;
  static ModuleMethod verticalArrangement2CopyReplThunk = null;
  static ModuleMethod verticalArrangement2CopyDescThunk = null;
  static ModuleMethod image1CopyCopyReplThunk = null;
  static ModuleMethod image1CopyCopyDescThunk = null;
  static ModuleMethod label1CopyReplThunk = null;
  static ModuleMethod label1CopyDescThunk = null;
  static ModuleMethod verticalArrangement2CopyCopyReplThunk = null;
  static ModuleMethod verticalArrangement2CopyCopyDescThunk = null;
  static ModuleMethod image1CopyCopyCopyReplThunk = null;
  static ModuleMethod image1CopyCopyCopyDescThunk = null;
  static ModuleMethod label1CopyCopyReplThunk = null;
  static ModuleMethod label1CopyCopyDescThunk = null;
  static ModuleMethod verticalArrangement2CopyCopyCopyReplThunk = null;
  static ModuleMethod verticalArrangement2CopyCopyCopyDescThunk = null;
  static ModuleMethod image1CopyCopyCopyCopyReplThunk = null;
  static ModuleMethod image1CopyCopyCopyCopyDescThunk = null;
  static ModuleMethod label1CopyCopyCopyReplThunk = null;
  static ModuleMethod label1CopyCopyCopyDescThunk = null;
  /**
   * Each symbol is built in the static block and passed through readResolve, so the field holds
   * the shared symbol Kawa keeps for that name; symbols made later from the same string, for
   * example by string$To$Symbol in dispatchEvent, then name the same environment binding.
   */
  static final SimpleSymbol lookupHandlerSymbol;
  static final SimpleSymbol dispatchGenericEventSymbol;
  static final SimpleSymbol dispatchEventSymbol;
  static final SimpleSymbol sendErrorSymbol;
  static final SimpleSymbol addToFormDoAfterCreationSymbol;
  static final SimpleSymbol addToGlobalVarsSymbol;
  static final SimpleSymbol addToComponentsSymbol;
  static final SimpleSymbol addToEventsSymbol;
  static final SimpleSymbol addToGlobalVarEnvironmentSymbol;
  static final SimpleSymbol isBoundInFormEnvironmentSymbol;
  static final SimpleSymbol lookupInFormEnvironmentSymbol;
  static final SimpleSymbol addToFormEnvironmentSymbol;
  static final SimpleSymbol androidLogFormSymbol;
  static final SimpleSymbol getSimpleNameSymbol;
  /**
   * text, number and boolean are the type tags passed to setAndCoerceProperty$Ex, telling the
   * runtime what type to coerce each property value to before it is set.
   */
  static final SimpleSymbol textType;
  /**
   * Class names as Scheme strings. Each component has a Desc and a Repl copy with the same text:
   * run passes the Repl one to addComponentWithinRepl and queues the Desc one for $define, which
   * instantiates the named class.
   */
  static final FString label1CopyCopyCopyDescType;
  static final SimpleSymbol label1CopyCopyCopyName;
  static final FString label1CopyCopyCopyReplType;
  static final FString image1CopyCopyCopyCopyDescType;
  static final SimpleSymbol image1CopyCopyCopyCopyName;
  static final FString image1CopyCopyCopyCopyReplType;
  static final FString verticalArrangement2CopyCopyCopyDescType;
  static final SimpleSymbol verticalArrangement2CopyCopyCopyName;
  static final FString verticalArrangement2CopyCopyCopyReplType;
  static final FString label1CopyCopyDescType;
  static final SimpleSymbol label1CopyCopyName;
  static final FString label1CopyCopyReplType;
  static final FString image1CopyCopyCopyDescType;
  static final SimpleSymbol image1CopyCopyCopyName;
  static final FString image1CopyCopyCopyReplType;
  static final FString verticalArrangement2CopyCopyDescType;
  static final SimpleSymbol verticalArrangement2CopyCopyName;
  static final FString verticalArrangement2CopyCopyReplType;
  static final SimpleSymbol label1CopyClickName;
  static final FString label1CopyDescType;
  static final SimpleSymbol label1CopyName;
  static final FString label1CopyReplType;
  static final SimpleSymbol image1CopyCopyClickName;
  static final FString image1CopyCopyDescType;
  static final SimpleSymbol image1CopyCopyName;
  static final FString image1CopyCopyReplType;
  static final FString verticalArrangement2CopyDescType;
  static final SimpleSymbol verticalArrangement2CopyName;
  static final FString verticalArrangement2CopyReplType;
  static final SimpleSymbol label1ClickName;
  static final FString label1DescType;
  static final SimpleSymbol textProperty;
  static final IntNum fontSizeValue;
  static final SimpleSymbol fontSizeProperty;
  static final SimpleSymbol fontBoldProperty;
  static final SimpleSymbol label1Name;
  static final FString label1ReplType;
  static final SimpleSymbol clickEvent;
  static final SimpleSymbol image1CopyClickName;
  static final SimpleSymbol reloadMethod;
  static final FString image1CopyDescType;
  static final SimpleSymbol pictureProperty;
  static final IntNum iconSizeValue;
  static final SimpleSymbol image1CopyName;
  static final FString image1CopyReplType;
  static final FString verticalArrangement2DescType;
  static final SimpleSymbol clickableProperty;
  static final IntNum alignVerticalValue;
  static final SimpleSymbol alignVerticalProperty;
  static final SimpleSymbol verticalArrangement2Name;
  static final FString verticalArrangement2ReplType;
  static final FString footerMenuDescType;
  static final IntNum footerHeightValue;
  static final SimpleSymbol footerMenuName;
  static final FString footerMenuReplType;
  static final FString webViewer1DescType;
  static final SimpleSymbol zoomEnabledProperty;
  static final SimpleSymbol zoomDisplayProperty;
  static final SimpleSymbol ignoreSslErrorsProperty;
  static final SimpleSymbol homeUrlProperty;
  static final SimpleSymbol webViewer1Name;
  static final FString webViewer1ReplType;
  static final FString verticalArrangement1DescType;
  static final SimpleSymbol widthProperty;
  /**
   * Shared by the height and width of Vertical_Arrangement1 and of each footer column, and by the
   * width of Footer_Menu.
   */
  static final IntNum fillParentValue;
  static final SimpleSymbol heightProperty;
  static final IntNum alignHorizontalValue;
  static final SimpleSymbol alignHorizontalProperty;
  static final SimpleSymbol verticalArrangement1Name;
  static final FString verticalArrangement1ReplType;
  static final SimpleSymbol titleProperty;
  static final SimpleSymbol splashIconProperty;
  static final SimpleSymbol booleanType;
  static final SimpleSymbol showOptionsMenuProperty;
  static final SimpleSymbol receiveSharedTextProperty;
  static final IntNum primaryColorDarkValue;
  static final SimpleSymbol primaryColorDarkProperty;
  static final SimpleSymbol numberType;
  static final IntNum primaryColorValue;
  static final SimpleSymbol primaryColorProperty;
  static final SimpleSymbol appNameProperty;
  static final SimpleSymbol appIdProperty;
  static final SimpleSymbol theNullValueName;
  static final SimpleSymbol getMessageName;
  static final SimpleSymbol applyName;
  /**
   * Debug flag, set to Boolean.FALSE at the start of each run.
   */
  public Boolean $Stdebug$Mnform$St;
  /**
   * Component fields are written by name in $define through SlotSet, so each field name must equal
   * the component's symbol exactly, for example Web_Viewer1; run clears each one to null before
   * declaring it.
   */
  public HorizontalArrangement Footer_Menu;
  public Image Image1_copy;
  public Image Image1_copy_copy;
  public Image Image1_copy_copy_copy;
  public Image Image1_copy_copy_copy_copy;
  public Label Label1;
  public Label Label1_copy;
  public Label Label1_copy_copy;
  public Label Label1_copy_copy_copy;
  public VerticalArrangement Vertical_Arrangement1;
  public VerticalArrangement Vertical_Arrangement2;
  public VerticalArrangement Vertical_Arrangement2_copy;
  public VerticalArrangement Vertical_Arrangement2_copy_copy;
  public VerticalArrangement Vertical_Arrangement2_copy_copy_copy;
  public WebViewer Web_Viewer1;
  /**
   * Work queues filled by the addTo methods during run. Each method prepends, so the lists hold
   * entries newest first until $define reverses them; the event list is the exception and is
   * registered in list order.
   */
  public LList components$Mnto$Mncreate;
  public LList events$Mnto$Mnregister;
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Binds the form, each component and each Click handler under its symbol. run creates a fresh
   * environment named after the form each time, so bindings from an earlier run do not carry over.
   */
  public Environment form$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  /**
   * Holds the global variables $define creates; run names it apply-global-vars.
   */
  public Environment global$Mnvar$Mnenvironment;
  public LList global$Mnvars$Mnto$Mncreate;
  /**
   * Scheme-callable wrappers for this form's methods and handlers, each a ModuleMethod with a
   * fixed selector; run binds the handler ones into form$Mnenvironment under names such as
   * Label1$Click.
   */
  public final ModuleMethod get$Mnsimple$Mnname;
  public final ModuleMethod android$Mnlog$Mnform;
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnevents;
  public final ModuleMethod add$Mnto$Mncomponents;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public final ModuleMethod send$Mnerror;
  public final ModuleMethod process$Mnexception;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod dispatchGenericEvent;
  public final ModuleMethod lookup$Mnhandler;
  public final ModuleMethod $define;
  public final ModuleMethod Image1_copy$Click;
  public final ModuleMethod Label1$Click;
  public final ModuleMethod Image1_copy_copy$Click;
  public final ModuleMethod Label1_copy$Click;

  /**
   * Runs once per class load and creates every symbol, string and number constant; any throwable
   * is rethrown unchecked through rethrow, so a failure here surfaces as a class initialisation
   * error.
   */
  static
  {
    try
    {
      lookupHandlerSymbol = (SimpleSymbol)new SimpleSymbol("lookup-handler").readResolve();
      dispatchGenericEventSymbol = (SimpleSymbol)new SimpleSymbol("dispatchGenericEvent").readResolve();
      dispatchEventSymbol = (SimpleSymbol)new SimpleSymbol("dispatchEvent").readResolve();
      sendErrorSymbol = (SimpleSymbol)new SimpleSymbol("send-error").readResolve();
      addToFormDoAfterCreationSymbol = (SimpleSymbol)new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      addToGlobalVarsSymbol = (SimpleSymbol)new SimpleSymbol("add-to-global-vars").readResolve();
      addToComponentsSymbol = (SimpleSymbol)new SimpleSymbol("add-to-components").readResolve();
      addToEventsSymbol = (SimpleSymbol)new SimpleSymbol("add-to-events").readResolve();
      addToGlobalVarEnvironmentSymbol = (SimpleSymbol)new SimpleSymbol("add-to-global-var-environment").readResolve();
      isBoundInFormEnvironmentSymbol = (SimpleSymbol)new SimpleSymbol("is-bound-in-form-environment").readResolve();
      lookupInFormEnvironmentSymbol = (SimpleSymbol)new SimpleSymbol("lookup-in-form-environment").readResolve();
      addToFormEnvironmentSymbol = (SimpleSymbol)new SimpleSymbol("add-to-form-environment").readResolve();
      androidLogFormSymbol = (SimpleSymbol)new SimpleSymbol("android-log-form").readResolve();
      getSimpleNameSymbol = (SimpleSymbol)new SimpleSymbol("get-simple-name").readResolve();
      textType = (SimpleSymbol)new SimpleSymbol("text").readResolve();
      label1CopyCopyCopyDescType = new FString("com.google.appinventor.components.runtime.Label");
      label1CopyCopyCopyName = (SimpleSymbol)new SimpleSymbol("Label1_copy_copy_copy").readResolve();
      label1CopyCopyCopyReplType = new FString("com.google.appinventor.components.runtime.Label");
      image1CopyCopyCopyCopyDescType = new FString("com.google.appinventor.components.runtime.Image");
      image1CopyCopyCopyCopyName = (SimpleSymbol)new SimpleSymbol("Image1_copy_copy_copy_copy").readResolve();
      image1CopyCopyCopyCopyReplType = new FString("com.google.appinventor.components.runtime.Image");
      verticalArrangement2CopyCopyCopyDescType = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
      verticalArrangement2CopyCopyCopyName = (SimpleSymbol)new SimpleSymbol("Vertical_Arrangement2_copy_copy_copy").readResolve();
      verticalArrangement2CopyCopyCopyReplType = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
      label1CopyCopyDescType = new FString("com.google.appinventor.components.runtime.Label");
      label1CopyCopyName = (SimpleSymbol)new SimpleSymbol("Label1_copy_copy").readResolve();
      label1CopyCopyReplType = new FString("com.google.appinventor.components.runtime.Label");
      image1CopyCopyCopyDescType = new FString("com.google.appinventor.components.runtime.Image");
      image1CopyCopyCopyName = (SimpleSymbol)new SimpleSymbol("Image1_copy_copy_copy").readResolve();
      image1CopyCopyCopyReplType = new FString("com.google.appinventor.components.runtime.Image");
      verticalArrangement2CopyCopyDescType = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
      verticalArrangement2CopyCopyName = (SimpleSymbol)new SimpleSymbol("Vertical_Arrangement2_copy_copy").readResolve();
      verticalArrangement2CopyCopyReplType = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
      label1CopyClickName = (SimpleSymbol)new SimpleSymbol("Label1_copy$Click").readResolve();
      label1CopyDescType = new FString("com.google.appinventor.components.runtime.Label");
      label1CopyName = (SimpleSymbol)new SimpleSymbol("Label1_copy").readResolve();
      label1CopyReplType = new FString("com.google.appinventor.components.runtime.Label");
      image1CopyCopyClickName = (SimpleSymbol)new SimpleSymbol("Image1_copy_copy$Click").readResolve();
      image1CopyCopyDescType = new FString("com.google.appinventor.components.runtime.Image");
      image1CopyCopyName = (SimpleSymbol)new SimpleSymbol("Image1_copy_copy").readResolve();
      image1CopyCopyReplType = new FString("com.google.appinventor.components.runtime.Image");
      verticalArrangement2CopyDescType = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
      verticalArrangement2CopyName = (SimpleSymbol)new SimpleSymbol("Vertical_Arrangement2_copy").readResolve();
      verticalArrangement2CopyReplType = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
      label1ClickName = (SimpleSymbol)new SimpleSymbol("Label1$Click").readResolve();
      label1DescType = new FString("com.google.appinventor.components.runtime.Label");
      textProperty = (SimpleSymbol)new SimpleSymbol("Text").readResolve();
      // All four footer labels share this bold font size.
      fontSizeValue = IntNum.make(12);
      fontSizeProperty = (SimpleSymbol)new SimpleSymbol("FontSize").readResolve();
      fontBoldProperty = (SimpleSymbol)new SimpleSymbol("FontBold").readResolve();
      label1Name = (SimpleSymbol)new SimpleSymbol("Label1").readResolve();
      label1ReplType = new FString("com.google.appinventor.components.runtime.Label");
      clickEvent = (SimpleSymbol)new SimpleSymbol("Click").readResolve();
      image1CopyClickName = (SimpleSymbol)new SimpleSymbol("Image1_copy$Click").readResolve();
      reloadMethod = (SimpleSymbol)new SimpleSymbol("Reload").readResolve();
      image1CopyDescType = new FString("com.google.appinventor.components.runtime.Image");
      pictureProperty = (SimpleSymbol)new SimpleSymbol("Picture").readResolve();
      // Width and height of every footer image, so each icon is square.
      iconSizeValue = IntNum.make(20);
      image1CopyName = (SimpleSymbol)new SimpleSymbol("Image1_copy").readResolve();
      image1CopyReplType = new FString("com.google.appinventor.components.runtime.Image");
      verticalArrangement2DescType = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
      clickableProperty = (SimpleSymbol)new SimpleSymbol("Clickable").readResolve();
      alignVerticalValue = IntNum.make(2);
      alignVerticalProperty = (SimpleSymbol)new SimpleSymbol("AlignVertical").readResolve();
      verticalArrangement2Name = (SimpleSymbol)new SimpleSymbol("Vertical_Arrangement2").readResolve();
      verticalArrangement2ReplType = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
      footerMenuDescType = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      // Height of Footer_Menu; its width uses fillParentValue.
      footerHeightValue = IntNum.make(55);
      footerMenuName = (SimpleSymbol)new SimpleSymbol("Footer_Menu").readResolve();
      footerMenuReplType = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      webViewer1DescType = new FString("com.google.appinventor.components.runtime.WebViewer");
      zoomEnabledProperty = (SimpleSymbol)new SimpleSymbol("ZoomEnabled").readResolve();
      zoomDisplayProperty = (SimpleSymbol)new SimpleSymbol("ZoomDisplay").readResolve();
      ignoreSslErrorsProperty = (SimpleSymbol)new SimpleSymbol("IgnoreSslErrors").readResolve();
      homeUrlProperty = (SimpleSymbol)new SimpleSymbol("HomeUrl").readResolve();
      webViewer1Name = (SimpleSymbol)new SimpleSymbol("Web_Viewer1").readResolve();
      webViewer1ReplType = new FString("com.google.appinventor.components.runtime.WebViewer");
      verticalArrangement1DescType = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
      widthProperty = (SimpleSymbol)new SimpleSymbol("Width").readResolve();
      fillParentValue = IntNum.make(-2);
      heightProperty = (SimpleSymbol)new SimpleSymbol("Height").readResolve();
      alignHorizontalValue = IntNum.make(3);
      alignHorizontalProperty = (SimpleSymbol)new SimpleSymbol("AlignHorizontal").readResolve();
      verticalArrangement1Name = (SimpleSymbol)new SimpleSymbol("Vertical_Arrangement1").readResolve();
      verticalArrangement1ReplType = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
      titleProperty = (SimpleSymbol)new SimpleSymbol("Title").readResolve();
      splashIconProperty = (SimpleSymbol)new SimpleSymbol("SplashIcon").readResolve();
      booleanType = (SimpleSymbol)new SimpleSymbol("boolean").readResolve();
      showOptionsMenuProperty = (SimpleSymbol)new SimpleSymbol("ShowOptionsMenu").readResolve();
      receiveSharedTextProperty = (SimpleSymbol)new SimpleSymbol("ReceiveSharedText").readResolve();
      primaryColorDarkValue = IntNum.make(new int[] { -24310709, 0 });
      primaryColorDarkProperty = (SimpleSymbol)new SimpleSymbol("PrimaryColorDark").readResolve();
      numberType = (SimpleSymbol)new SimpleSymbol("number").readResolve();
      primaryColorValue = IntNum.make(new int[] { -24310709, 0 });
      primaryColorProperty = (SimpleSymbol)new SimpleSymbol("PrimaryColor").readResolve();
      appNameProperty = (SimpleSymbol)new SimpleSymbol("AppName").readResolve();
      appIdProperty = (SimpleSymbol)new SimpleSymbol("AppId").readResolve();
      // Name of the one global variable $define always adds, created from nullValueThunk.
      theNullValueName = (SimpleSymbol)new SimpleSymbol("*the-null-value*").readResolve();
      getMessageName = (SimpleSymbol)new SimpleSymbol("getMessage").readResolve();
      // The form's own name: it is the container of Vertical_Arrangement1, the component the form
      // properties are set on, the name of form$Mnenvironment and the prefix of the global
      // environment's name.
      applyName = (SimpleSymbol)new SimpleSymbol("apply").readResolve();
    }
    catch (Throwable undeclared)
    {
      throw rethrow(undeclared);
    }
  }

  /**
   * Declares the whole screen once, in parent-before-child order. In a REPL session every
   * property, component, handler and event is applied straight away and results go to the
   * context's consumer; otherwise the same steps are queued for $define. $define reaches this
   * method through run(), which calls it with output sent to VoidConsumer.
   */
  public final void run(CallContext context)
  {
    Consumer result = context.consumer;
    // The runtime module body runs before this form touches any runtime state.
    runtime.$instance.run();
    $Stdebug$Mnform$St = Boolean.FALSE;
    form$Mnenvironment = Environment.make(misc.symbol$To$String(applyName));
    // The global environment name is the form name plus -global-vars, so for applyName it is
    // apply-global-vars.
    FString globalEnvironmentName = strings.stringAppend(new Object[] { misc.symbol$To$String(applyName), "-global-vars" });
    // stringAppend returns an FString; the null test guards the toString call and passes null as
    // the name if no string came back.
    global$Mnvar$Mnenvironment = Environment.make(globalEnvironmentName == null ? null : globalEnvironmentName.toString());
    // The static apply stays null until $define assigns it, after run has queued everything.
    apply = null;
    form$Mnname$Mnsymbol = applyName;
    // Resetting all four queues means a second run starts from empty lists instead of queuing
    // duplicates.
    events$Mnto$Mnregister = LList.Empty;
    components$Mnto$Mncreate = LList.Empty;
    global$Mnvars$Mnto$Mncreate = LList.Empty;
    form$Mndo$Mnafter$Mncreation = LList.Empty;
    runtime.$instance.run();
    // In the REPL properties, components and handlers are applied at once;
    // otherwise they are queued until $define builds the form.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // REPL branch: the eight form properties are set on the form named apply at once.
      runtime.setAndCoerceProperty$Ex(applyName, appIdProperty, "YOUR_APP_ID", textType);
      runtime.setAndCoerceProperty$Ex(applyName, appNameProperty, "Jsuedu", textType);
      runtime.setAndCoerceProperty$Ex(applyName, primaryColorProperty, primaryColorValue, numberType);
      runtime.setAndCoerceProperty$Ex(applyName, primaryColorDarkProperty, primaryColorDarkValue, numberType);
      runtime.setAndCoerceProperty$Ex(applyName, receiveSharedTextProperty, "none", textType);
      runtime.setAndCoerceProperty$Ex(applyName, showOptionsMenuProperty, Boolean.FALSE, booleanType);
      runtime.setAndCoerceProperty$Ex(applyName, splashIconProperty, "nnn.png", textType);
      // Only this last property result, Title, is written; the seven before it are discarded.
      Values.writeValues(runtime.setAndCoerceProperty$Ex(applyName, titleProperty, "apply", textType), result);
    } else {
      // Outside the REPL the form properties wait in a Promise over applyDescThunk, which $define
      // forces after creating every component and before any component init thunk runs.
      addToFormDoAfterCreation(new Promise(applyDescThunk));
    }
    // Each field is nulled before its component is declared, so between run and $define's creation
    // loop the field reads as null.
    Vertical_Arrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // addComponentWithinRepl takes the same four parts that addToComponents queues: container
      // name, class name, component name and init thunk.
      Values.writeValues(runtime.addComponentWithinRepl(applyName, verticalArrangement1ReplType, verticalArrangement1Name, verticalArrangement1ReplThunk), result);
    } else {
      // Vertical_Arrangement1's container is applyName, the form itself, so it is the root of the
      // layout.
      addToComponents(applyName, verticalArrangement1DescType, verticalArrangement1Name, verticalArrangement1DescThunk);
    }
    Web_Viewer1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Web_Viewer1 and Footer_Menu both go into Vertical_Arrangement1 in this order, so the web
      // view sits above the footer.
      Values.writeValues(runtime.addComponentWithinRepl(verticalArrangement1Name, webViewer1ReplType, webViewer1Name, webViewer1ReplThunk), result);
    } else {
      addToComponents(verticalArrangement1Name, webViewer1DescType, webViewer1Name, webViewer1DescThunk);
    }
    Footer_Menu = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(verticalArrangement1Name, footerMenuReplType, footerMenuName, footerMenuReplThunk), result);
    } else {
      addToComponents(verticalArrangement1Name, footerMenuDescType, footerMenuName, footerMenuDescThunk);
    }
    Vertical_Arrangement2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // The four footer columns are VerticalArrangements inside Footer_Menu, each then given an
      // image and a label.
      Values.writeValues(runtime.addComponentWithinRepl(footerMenuName, verticalArrangement2ReplType, verticalArrangement2Name, verticalArrangement2ReplThunk), result);
    } else {
      addToComponents(footerMenuName, verticalArrangement2DescType, verticalArrangement2Name, verticalArrangement2DescThunk);
    }
    Image1_copy = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(verticalArrangement2Name, image1CopyReplType, image1CopyName, image1CopyReplThunk), result);
    } else {
      addToComponents(verticalArrangement2Name, image1CopyDescType, image1CopyName, image1CopyDescThunk);
    }
    // Binds the ModuleMethod Image1_copy$Click under the symbol of the same name; lookupHandler
    // later finds it from the component name Image1_copy and the event Click.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(image1CopyClickName, Image1_copy$Click);
    } else {
      addToFormEnvironment(image1CopyClickName, Image1_copy$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In the REPL the event is registered against the runtime's current form, cast to
      // HandlesEventDispatching, instead of against this instance.
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Image1_copy", "Click");
    } else {
      // Queued as the pair (Image1_copy . Click); $define registers it with EventDispatcher for
      // this form.
      addToEvents(image1CopyName, clickEvent);
    }
    Label1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(verticalArrangement2Name, label1ReplType, label1Name, label1ReplThunk), result);
    } else {
      addToComponents(verticalArrangement2Name, label1DescType, label1Name, label1DescThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In the REPL the handler is bound into the runtime's current form environment rather than
      // into this form's.
      runtime.addToCurrentFormEnvironment(label1ClickName, Label1$Click);
    } else {
      addToFormEnvironment(label1ClickName, Label1$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Label1 gets the same Click registration as its image, so both parts of the Login column
      // respond.
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Label1", "Click");
    } else {
      addToEvents(label1Name, clickEvent);
    }
    Vertical_Arrangement2_copy = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Vertical_Arrangement2_copy is the second footer column, the Download column, placed after
      // Vertical_Arrangement2 in Footer_Menu.
      Values.writeValues(runtime.addComponentWithinRepl(footerMenuName, verticalArrangement2CopyReplType, verticalArrangement2CopyName, verticalArrangement2CopyReplThunk), result);
    } else {
      addToComponents(footerMenuName, verticalArrangement2CopyDescType, verticalArrangement2CopyName, verticalArrangement2CopyDescThunk);
    }
    Image1_copy_copy = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(verticalArrangement2CopyName, image1CopyCopyReplType, image1CopyCopyName, image1CopyCopyReplThunk), result);
    } else {
      addToComponents(verticalArrangement2CopyName, image1CopyCopyDescType, image1CopyCopyName, image1CopyCopyDescThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Binding and registration for the Download icon follow the same pattern as for Image1_copy.
      runtime.addToCurrentFormEnvironment(image1CopyCopyClickName, Image1_copy_copy$Click);
    } else {
      addToFormEnvironment(image1CopyCopyClickName, Image1_copy_copy$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Image1_copy_copy", "Click");
    } else {
      addToEvents(image1CopyCopyName, clickEvent);
    }
    Label1_copy = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(verticalArrangement2CopyName, label1CopyReplType, label1CopyName, label1CopyReplThunk), result);
    } else {
      addToComponents(verticalArrangement2CopyName, label1CopyDescType, label1CopyName, label1CopyDescThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(label1CopyClickName, Label1_copy$Click);
    } else {
      addToFormEnvironment(label1CopyClickName, Label1_copy$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Label1_copy", "Click");
    } else {
      addToEvents(label1CopyName, clickEvent);
    }
    // Third column, for Home; like the others it sits in Footer_Menu.
    Vertical_Arrangement2_copy_copy = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(footerMenuName, verticalArrangement2CopyCopyReplType, verticalArrangement2CopyCopyName, verticalArrangement2CopyCopyReplThunk), result);
    } else {
      addToComponents(footerMenuName, verticalArrangement2CopyCopyDescType, verticalArrangement2CopyCopyName, verticalArrangement2CopyCopyDescThunk);
    }
    // Neither the Home column (Image1_copy_copy_copy, Label1_copy_copy) nor the Donate column
    // after it has a handler bound or an event queued, so this form registers no Click event for
    // them.
    Image1_copy_copy_copy = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(verticalArrangement2CopyCopyName, image1CopyCopyCopyReplType, image1CopyCopyCopyName, image1CopyCopyCopyReplThunk), result);
    } else {
      addToComponents(verticalArrangement2CopyCopyName, image1CopyCopyCopyDescType, image1CopyCopyCopyName, image1CopyCopyCopyDescThunk);
    }
    Label1_copy_copy = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(verticalArrangement2CopyCopyName, label1CopyCopyReplType, label1CopyCopyName, label1CopyCopyReplThunk), result);
    } else {
      addToComponents(verticalArrangement2CopyCopyName, label1CopyCopyDescType, label1CopyCopyName, label1CopyCopyDescThunk);
    }
    // Fourth and last column, for Donate.
    Vertical_Arrangement2_copy_copy_copy = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(footerMenuName, verticalArrangement2CopyCopyCopyReplType, verticalArrangement2CopyCopyCopyName, verticalArrangement2CopyCopyCopyReplThunk), result);
    } else {
      addToComponents(footerMenuName, verticalArrangement2CopyCopyCopyDescType, verticalArrangement2CopyCopyCopyName, verticalArrangement2CopyCopyCopyDescThunk);
    }
    Image1_copy_copy_copy_copy = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(verticalArrangement2CopyCopyCopyName, image1CopyCopyCopyCopyReplType, image1CopyCopyCopyCopyName, image1CopyCopyCopyCopyReplThunk), result);
    } else {
      addToComponents(verticalArrangement2CopyCopyCopyName, image1CopyCopyCopyCopyDescType, image1CopyCopyCopyCopyName, image1CopyCopyCopyCopyDescThunk);
    }
    Label1_copy_copy_copy = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(verticalArrangement2CopyCopyCopyName, label1CopyCopyCopyReplType, label1CopyCopyCopyName, label1CopyCopyCopyReplThunk), result);
    } else {
      addToComponents(verticalArrangement2CopyCopyCopyName, label1CopyCopyCopyDescType, label1CopyCopyCopyName, label1CopyCopyCopyDescThunk);
    }
    runtime.initRuntime();
  }

  /**
   * Sets the same eight form properties, in the same order, as the REPL branch of run, and returns
   * the result of the last one, Title.
   */
  static Object applyDescInit()
  {
    runtime.setAndCoerceProperty$Ex(applyName, appIdProperty, "YOUR_APP_ID", textType);
    runtime.setAndCoerceProperty$Ex(applyName, appNameProperty, "Jsuedu", textType);
    runtime.setAndCoerceProperty$Ex(applyName, primaryColorProperty, primaryColorValue, numberType);
    runtime.setAndCoerceProperty$Ex(applyName, primaryColorDarkProperty, primaryColorDarkValue, numberType);
    runtime.setAndCoerceProperty$Ex(applyName, receiveSharedTextProperty, "none", textType);
    runtime.setAndCoerceProperty$Ex(applyName, showOptionsMenuProperty, Boolean.FALSE, booleanType);
    runtime.setAndCoerceProperty$Ex(applyName, splashIconProperty, "nnn.png", textType);
    return runtime.setAndCoerceProperty$Ex(applyName, titleProperty, "apply", textType);
  }

  /**
   * Repl and Desc initialisers for a component set identical values; run hands the Repl thunk to
   * the REPL and queues the Desc thunk. This one makes Vertical_Arrangement1 fill its parent in
   * both directions and sets its horizontal alignment.
   */
  static Object verticalArrangement1ReplInit()
  {
    runtime.setAndCoerceProperty$Ex(verticalArrangement1Name, alignHorizontalProperty, alignHorizontalValue, numberType);
    runtime.setAndCoerceProperty$Ex(verticalArrangement1Name, heightProperty, fillParentValue, numberType);
    return runtime.setAndCoerceProperty$Ex(verticalArrangement1Name, widthProperty, fillParentValue, numberType);
  }

  /**
   * Same settings as verticalArrangement1ReplInit; changing one without the other makes the REPL
   * and the built screen differ.
   */
  static Object verticalArrangement1DescInit()
  {
    runtime.setAndCoerceProperty$Ex(verticalArrangement1Name, alignHorizontalProperty, alignHorizontalValue, numberType);
    runtime.setAndCoerceProperty$Ex(verticalArrangement1Name, heightProperty, fillParentValue, numberType);
    return runtime.setAndCoerceProperty$Ex(verticalArrangement1Name, widthProperty, fillParentValue, numberType);
  }

  /**
   * Starts Web_Viewer1 at its home URL with SSL errors not ignored and both the zoom controls and
   * zooming turned off.
   */
  static Object webViewer1ReplInit()
  {
    runtime.setAndCoerceProperty$Ex(webViewer1Name, homeUrlProperty, "https://school.example/site/userlogin", textType);
    runtime.setAndCoerceProperty$Ex(webViewer1Name, ignoreSslErrorsProperty, Boolean.FALSE, booleanType);
    runtime.setAndCoerceProperty$Ex(webViewer1Name, zoomDisplayProperty, Boolean.FALSE, booleanType);
    return runtime.setAndCoerceProperty$Ex(webViewer1Name, zoomEnabledProperty, Boolean.FALSE, booleanType);
  }

  static Object webViewer1DescInit()
  {
    runtime.setAndCoerceProperty$Ex(webViewer1Name, homeUrlProperty, "https://school.example/site/userlogin", textType);
    runtime.setAndCoerceProperty$Ex(webViewer1Name, ignoreSslErrorsProperty, Boolean.FALSE, booleanType);
    runtime.setAndCoerceProperty$Ex(webViewer1Name, zoomDisplayProperty, Boolean.FALSE, booleanType);
    return runtime.setAndCoerceProperty$Ex(webViewer1Name, zoomEnabledProperty, Boolean.FALSE, booleanType);
  }

  /**
   * Footer_Menu is a row of fixed height across the full width.
   */
  static Object footerMenuReplInit()
  {
    runtime.setAndCoerceProperty$Ex(footerMenuName, heightProperty, footerHeightValue, numberType);
    return runtime.setAndCoerceProperty$Ex(footerMenuName, widthProperty, fillParentValue, numberType);
  }

  static Object footerMenuDescInit()
  {
    runtime.setAndCoerceProperty$Ex(footerMenuName, heightProperty, footerHeightValue, numberType);
    return runtime.setAndCoerceProperty$Ex(footerMenuName, widthProperty, fillParentValue, numberType);
  }

  /**
   * Each footer column is clickable, uses fillParentValue for height and width, and aligns its
   * contents by alignHorizontalValue and alignVerticalValue. run binds no Click handler for any of
   * the four columns themselves.
   */
  static Object verticalArrangement2ReplInit()
  {
    runtime.setAndCoerceProperty$Ex(verticalArrangement2Name, alignHorizontalProperty, alignHorizontalValue, numberType);
    runtime.setAndCoerceProperty$Ex(verticalArrangement2Name, alignVerticalProperty, alignVerticalValue, numberType);
    runtime.setAndCoerceProperty$Ex(verticalArrangement2Name, clickableProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(verticalArrangement2Name, heightProperty, fillParentValue, numberType);
    return runtime.setAndCoerceProperty$Ex(verticalArrangement2Name, widthProperty, fillParentValue, numberType);
  }

  static Object verticalArrangement2DescInit()
  {
    runtime.setAndCoerceProperty$Ex(verticalArrangement2Name, alignHorizontalProperty, alignHorizontalValue, numberType);
    runtime.setAndCoerceProperty$Ex(verticalArrangement2Name, alignVerticalProperty, alignVerticalValue, numberType);
    runtime.setAndCoerceProperty$Ex(verticalArrangement2Name, clickableProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(verticalArrangement2Name, heightProperty, fillParentValue, numberType);
    return runtime.setAndCoerceProperty$Ex(verticalArrangement2Name, widthProperty, fillParentValue, numberType);
  }

  /**
   * The Login icon: clickable, iconSizeValue on each side, showing login.png.
   */
  static Object image1CopyReplInit()
  {
    runtime.setAndCoerceProperty$Ex(image1CopyName, clickableProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(image1CopyName, heightProperty, iconSizeValue, numberType);
    runtime.setAndCoerceProperty$Ex(image1CopyName, pictureProperty, "login.png", textType);
    return runtime.setAndCoerceProperty$Ex(image1CopyName, widthProperty, iconSizeValue, numberType);
  }

  static Object image1CopyDescInit()
  {
    runtime.setAndCoerceProperty$Ex(image1CopyName, clickableProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(image1CopyName, heightProperty, iconSizeValue, numberType);
    runtime.setAndCoerceProperty$Ex(image1CopyName, pictureProperty, "login.png", textType);
    return runtime.setAndCoerceProperty$Ex(image1CopyName, widthProperty, iconSizeValue, numberType);
  }

  /**
   * Click handler for the Login icon. setThisForm comes first so the runtime resolves component
   * names in this form before Web_Viewer1's Reload method is called.
   */
  public Object Image1_copy$Click()
  {
    runtime.setThisForm();
    // The two empty lists are Reload's argument list and its argument type list.
    return runtime.callComponentMethod(webViewer1Name, reloadMethod, LList.Empty, LList.Empty);
  }

  /**
   * The Login label: clickable bold text at fontSizeValue.
   */
  static Object label1ReplInit()
  {
    runtime.setAndCoerceProperty$Ex(label1Name, clickableProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(label1Name, fontBoldProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(label1Name, fontSizeProperty, fontSizeValue, numberType);
    return runtime.setAndCoerceProperty$Ex(label1Name, textProperty, "Login", textType);
  }

  static Object label1DescInit()
  {
    runtime.setAndCoerceProperty$Ex(label1Name, clickableProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(label1Name, fontBoldProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(label1Name, fontSizeProperty, fontSizeValue, numberType);
    return runtime.setAndCoerceProperty$Ex(label1Name, textProperty, "Login", textType);
  }

  /**
   * Does the same as Image1_copy$Click, so the Login label and icon both reload the web viewer.
   */
  public Object Label1$Click()
  {
    runtime.setThisForm();
    return runtime.callComponentMethod(webViewer1Name, reloadMethod, LList.Empty, LList.Empty);
  }

  static Object verticalArrangement2CopyReplInit()
  {
    runtime.setAndCoerceProperty$Ex(verticalArrangement2CopyName, alignHorizontalProperty, alignHorizontalValue, numberType);
    runtime.setAndCoerceProperty$Ex(verticalArrangement2CopyName, alignVerticalProperty, alignVerticalValue, numberType);
    runtime.setAndCoerceProperty$Ex(verticalArrangement2CopyName, clickableProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(verticalArrangement2CopyName, heightProperty, fillParentValue, numberType);
    return runtime.setAndCoerceProperty$Ex(verticalArrangement2CopyName, widthProperty, fillParentValue, numberType);
  }

  static Object verticalArrangement2CopyDescInit()
  {
    runtime.setAndCoerceProperty$Ex(verticalArrangement2CopyName, alignHorizontalProperty, alignHorizontalValue, numberType);
    runtime.setAndCoerceProperty$Ex(verticalArrangement2CopyName, alignVerticalProperty, alignVerticalValue, numberType);
    runtime.setAndCoerceProperty$Ex(verticalArrangement2CopyName, clickableProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(verticalArrangement2CopyName, heightProperty, fillParentValue, numberType);
    return runtime.setAndCoerceProperty$Ex(verticalArrangement2CopyName, widthProperty, fillParentValue, numberType);
  }

  /**
   * The Download icon, showing cloud-computing.png.
   */
  static Object image1CopyCopyReplInit()
  {
    runtime.setAndCoerceProperty$Ex(image1CopyCopyName, clickableProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(image1CopyCopyName, heightProperty, iconSizeValue, numberType);
    runtime.setAndCoerceProperty$Ex(image1CopyCopyName, pictureProperty, "cloud-computing.png", textType);
    return runtime.setAndCoerceProperty$Ex(image1CopyCopyName, widthProperty, iconSizeValue, numberType);
  }

  static Object image1CopyCopyDescInit()
  {
    runtime.setAndCoerceProperty$Ex(image1CopyCopyName, clickableProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(image1CopyCopyName, heightProperty, iconSizeValue, numberType);
    runtime.setAndCoerceProperty$Ex(image1CopyCopyName, pictureProperty, "cloud-computing.png", textType);
    return runtime.setAndCoerceProperty$Ex(image1CopyCopyName, widthProperty, iconSizeValue, numberType);
  }

  /**
   * Click handler for the Download icon: opens the screen named download through the runtime's
   * open-another-screen primitive.
   */
  public Object Image1_copy_copy$Click() throws Throwable
  {
    runtime.setThisForm();
    // The list gives the type of the open-screen call's one argument.
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("download"), LList.list1(textType), "open another screen");
  }

  static Object label1CopyReplInit()
  {
    runtime.setAndCoerceProperty$Ex(label1CopyName, clickableProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(label1CopyName, fontBoldProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(label1CopyName, fontSizeProperty, fontSizeValue, numberType);
    return runtime.setAndCoerceProperty$Ex(label1CopyName, textProperty, "Download", textType);
  }

  static Object label1CopyDescInit()
  {
    runtime.setAndCoerceProperty$Ex(label1CopyName, clickableProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(label1CopyName, fontBoldProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(label1CopyName, fontSizeProperty, fontSizeValue, numberType);
    return runtime.setAndCoerceProperty$Ex(label1CopyName, textProperty, "Download", textType);
  }

  /**
   * Same call as Image1_copy_copy$Click, so icon and label of the Download column both open the
   * download screen.
   */
  public Object Label1_copy$Click() throws Throwable
  {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("download"), LList.list1(textType), "open another screen");
  }

  static Object verticalArrangement2CopyCopyReplInit()
  {
    runtime.setAndCoerceProperty$Ex(verticalArrangement2CopyCopyName, alignHorizontalProperty, alignHorizontalValue, numberType);
    runtime.setAndCoerceProperty$Ex(verticalArrangement2CopyCopyName, alignVerticalProperty, alignVerticalValue, numberType);
    runtime.setAndCoerceProperty$Ex(verticalArrangement2CopyCopyName, clickableProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(verticalArrangement2CopyCopyName, heightProperty, fillParentValue, numberType);
    return runtime.setAndCoerceProperty$Ex(verticalArrangement2CopyCopyName, widthProperty, fillParentValue, numberType);
  }

  static Object verticalArrangement2CopyCopyDescInit()
  {
    runtime.setAndCoerceProperty$Ex(verticalArrangement2CopyCopyName, alignHorizontalProperty, alignHorizontalValue, numberType);
    runtime.setAndCoerceProperty$Ex(verticalArrangement2CopyCopyName, alignVerticalProperty, alignVerticalValue, numberType);
    runtime.setAndCoerceProperty$Ex(verticalArrangement2CopyCopyName, clickableProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(verticalArrangement2CopyCopyName, heightProperty, fillParentValue, numberType);
    return runtime.setAndCoerceProperty$Ex(verticalArrangement2CopyCopyName, widthProperty, fillParentValue, numberType);
  }

  /**
   * The Home icon, showing house.png.
   */
  static Object image1CopyCopyCopyReplInit()
  {
    runtime.setAndCoerceProperty$Ex(image1CopyCopyCopyName, clickableProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(image1CopyCopyCopyName, heightProperty, iconSizeValue, numberType);
    runtime.setAndCoerceProperty$Ex(image1CopyCopyCopyName, pictureProperty, "house.png", textType);
    return runtime.setAndCoerceProperty$Ex(image1CopyCopyCopyName, widthProperty, iconSizeValue, numberType);
  }

  static Object image1CopyCopyCopyDescInit()
  {
    runtime.setAndCoerceProperty$Ex(image1CopyCopyCopyName, clickableProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(image1CopyCopyCopyName, heightProperty, iconSizeValue, numberType);
    runtime.setAndCoerceProperty$Ex(image1CopyCopyCopyName, pictureProperty, "house.png", textType);
    return runtime.setAndCoerceProperty$Ex(image1CopyCopyCopyName, widthProperty, iconSizeValue, numberType);
  }

  static Object label1CopyCopyReplInit()
  {
    runtime.setAndCoerceProperty$Ex(label1CopyCopyName, clickableProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(label1CopyCopyName, fontBoldProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(label1CopyCopyName, fontSizeProperty, fontSizeValue, numberType);
    return runtime.setAndCoerceProperty$Ex(label1CopyCopyName, textProperty, "Home", textType);
  }

  static Object label1CopyCopyDescInit()
  {
    runtime.setAndCoerceProperty$Ex(label1CopyCopyName, clickableProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(label1CopyCopyName, fontBoldProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(label1CopyCopyName, fontSizeProperty, fontSizeValue, numberType);
    return runtime.setAndCoerceProperty$Ex(label1CopyCopyName, textProperty, "Home", textType);
  }

  static Object verticalArrangement2CopyCopyCopyReplInit()
  {
    runtime.setAndCoerceProperty$Ex(verticalArrangement2CopyCopyCopyName, alignHorizontalProperty, alignHorizontalValue, numberType);
    runtime.setAndCoerceProperty$Ex(verticalArrangement2CopyCopyCopyName, alignVerticalProperty, alignVerticalValue, numberType);
    runtime.setAndCoerceProperty$Ex(verticalArrangement2CopyCopyCopyName, clickableProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(verticalArrangement2CopyCopyCopyName, heightProperty, fillParentValue, numberType);
    return runtime.setAndCoerceProperty$Ex(verticalArrangement2CopyCopyCopyName, widthProperty, fillParentValue, numberType);
  }

  static Object verticalArrangement2CopyCopyCopyDescInit()
  {
    runtime.setAndCoerceProperty$Ex(verticalArrangement2CopyCopyCopyName, alignHorizontalProperty, alignHorizontalValue, numberType);
    runtime.setAndCoerceProperty$Ex(verticalArrangement2CopyCopyCopyName, alignVerticalProperty, alignVerticalValue, numberType);
    runtime.setAndCoerceProperty$Ex(verticalArrangement2CopyCopyCopyName, clickableProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(verticalArrangement2CopyCopyCopyName, heightProperty, fillParentValue, numberType);
    return runtime.setAndCoerceProperty$Ex(verticalArrangement2CopyCopyCopyName, widthProperty, fillParentValue, numberType);
  }

  /**
   * The Donate icon, showing donation.png.
   */
  static Object image1CopyCopyCopyCopyReplInit()
  {
    runtime.setAndCoerceProperty$Ex(image1CopyCopyCopyCopyName, clickableProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(image1CopyCopyCopyCopyName, heightProperty, iconSizeValue, numberType);
    runtime.setAndCoerceProperty$Ex(image1CopyCopyCopyCopyName, pictureProperty, "donation.png", textType);
    return runtime.setAndCoerceProperty$Ex(image1CopyCopyCopyCopyName, widthProperty, iconSizeValue, numberType);
  }

  static Object image1CopyCopyCopyCopyDescInit()
  {
    runtime.setAndCoerceProperty$Ex(image1CopyCopyCopyCopyName, clickableProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(image1CopyCopyCopyCopyName, heightProperty, iconSizeValue, numberType);
    runtime.setAndCoerceProperty$Ex(image1CopyCopyCopyCopyName, pictureProperty, "donation.png", textType);
    return runtime.setAndCoerceProperty$Ex(image1CopyCopyCopyCopyName, widthProperty, iconSizeValue, numberType);
  }

  static Object label1CopyCopyCopyReplInit()
  {
    runtime.setAndCoerceProperty$Ex(label1CopyCopyCopyName, clickableProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(label1CopyCopyCopyName, fontBoldProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(label1CopyCopyCopyName, fontSizeProperty, fontSizeValue, numberType);
    return runtime.setAndCoerceProperty$Ex(label1CopyCopyCopyName, textProperty, "Donate", textType);
  }

  static Object label1CopyCopyCopyDescInit()
  {
    runtime.setAndCoerceProperty$Ex(label1CopyCopyCopyName, clickableProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(label1CopyCopyCopyName, fontBoldProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(label1CopyCopyCopyName, fontSizeProperty, fontSizeValue, numberType);
    return runtime.setAndCoerceProperty$Ex(label1CopyCopyCopyName, textProperty, "Donate", textType);
  }

  /**
   * Gives the unqualified class name of the object, for example Label for a Label component;
   * dispatchGenericEvent builds handler names from it. A null argument throws
   * NullPointerException.
   */
  public String getSimpleName(Object object)
  {
    return object.getClass().getSimpleName();
  }

  /**
   * Has an empty body, so the messages callers build are dropped; the formatting in those callers
   * still runs.
   */
  public void androidLogForm(Object message) {}

  /**
   * Formats the log text before binding the name in form$Mnenvironment; run must have created that
   * environment first.
   */
  public void addToFormEnvironment(Symbol name, Object object)
  {
    // The format string takes name, environment and value in that order for its three ~A slots.
    androidLogForm(Format.formatToString(0, new Object[] { "Adding ~A to env ~A with value ~A", name, form$Mnenvironment, object }));
    form$Mnenvironment.put(name, object);
  }

  /**
   * Answers defaultValue when the environment has not been made yet or the name is unbound. For
   * example, before $define binds apply, looking up applyName with Boolean.FALSE gives
   * Boolean.FALSE; a name bound to the default value looks the same as an unbound one.
   */
  public Object lookupInFormEnvironment(Symbol name, Object defaultValue)
  {
    boolean hasEnvironment = form$Mnenvironment != null;
    return (hasEnvironment && form$Mnenvironment.isBound(name)) ? form$Mnenvironment.get(name) : defaultValue;
  }

  /**
   * Unlike the lookup, this has no null check, so it needs form$Mnenvironment to exist, which run
   * ensures.
   */
  public boolean isBoundInFormEnvironment(Symbol name)
  {
    return form$Mnenvironment.isBound(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object object)
  {
    androidLogForm(Format.formatToString(0, new Object[] { "Adding ~A to env ~A with value ~A", name, global$Mnvar$Mnenvironment, object }));
    global$Mnvar$Mnenvironment.put(name, object);
  }

  /**
   * Prepends a (component . event) pair. $define walks this list without reversing it, so events
   * are registered newest first.
   */
  public void addToEvents(Object componentName, Object eventName)
  {
    events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), events$Mnto$Mnregister);
  }

  /**
   * Prepends a four-element list (container type name thunk); $define reads it with car, cadr,
   * caddr and cadddr after reversing.
   */
  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk)
  {
    components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), components$Mnto$Mncreate);
  }

  /**
   * Prepends a (var thunk) list; $define calls the thunk with no arguments to get the variable's
   * value.
   */
  public void addToGlobalVars(Object var, Object valThunk)
  {
    global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valThunk), global$Mnvars$Mnto$Mncreate);
  }

  /**
   * Prepends the thunk; $define reverses the list and forces each entry with misc.force, so a
   * Promise is evaluated there.
   */
  public void addToFormDoAfterCreation(Object thunk)
  {
    form$Mndo$Mnafter$Mncreation = lists.cons(thunk, form$Mndo$Mnafter$Mncreation);
  }

  /**
   * Passes the error's text to RetValManager, or null when error is null.
   */
  public void sendError(Object error)
  {
    RetValManager.sendError(error == null ? null : error.toString());
  }

  /**
   * Gets the message by looking up getMessage as a named part of ex and calling it, so it works
   * for any object with that method. A YailRuntimeError supplies its own error type to the alert;
   * anything else gets Runtime Error, and End Application is passed as the button text.
   */
  public void processException(Object ex)
  {
    try
    {
      // GetNamedPart finds the getMessage member of ex, and applyToArgs calls it with no
      // arguments.
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageName));
      RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error", "End Application");
    }
    catch (Throwable undeclared)
    {
      // A throwable from the lookup or the alert is rethrown unchanged.
      throw rethrow(undeclared);
    }
  }

  /**
   * Delivers one event to its handler. The name must be bound in form$Mnenvironment, and bound to
   * this very component object; then the handler found by lookupHandler is applied to the event
   * arguments. Returns true only when the handler finished without throwing. For example, a Click
   * from Label1 finds Label1 bound to that object, then looks up the Click handler for Label1 and
   * calls it with no arguments.
   */
  @Override
  public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName, Object[] args)
  {
    // The component name becomes a symbol so it can be looked up in form$Mnenvironment, where
    // $define bound each component under such a symbol.
    SimpleSymbol registeredObject = misc.string$To$Symbol(registeredComponentName);
    boolean handled;
    if (isBoundInFormEnvironment(registeredObject)) {
      // Identity comparison: if the name is bound to a different object, the event is refused with
      // false and the registration is kept.
      if (lookupInFormEnvironment(registeredObject) == componentObject) {
        Object handler = lookupHandler(registeredComponentName, eventName);
        try
        {
          // LList.makeList(args, 0) turns the whole array into a Scheme list, which Scheme.apply
          // spreads into the handler's parameters.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          handled = true;
        }
        catch (PermissionException exception)
        {
          exception.printStackTrace();
          // A PermissionNeeded event raised by the form itself is shown as a runtime error; any
          // other permission failure goes to PermissionDenied with the permission the exception
          // names.
          if (this == componentObject && IsEqual.apply(eventName, "PermissionNeeded")) {
            processException(exception);
          } else {
            PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
          }
          handled = false;
        }
        catch (Throwable exception)
        {
          // Any other failure is logged, printed and shown through processException, and the event
          // then counts as not handled.
          androidLogForm(exception.getMessage());
          exception.printStackTrace();
          processException(exception);
          handled = false;
        }
      } else {
        handled = false;
      }
    } else {
      // An unbound name removes this form's delegation for that component and event, then returns
      // false.
      EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
      handled = false;
    }
    return handled;
  }

  /**
   * Handles events for any component of a class. The handler name is any$, the class's simple
   * name, $ and the event name; for a Label's Click that gives any$Label$Click. Nothing happens
   * when no handler is bound, and errors are handled as in dispatchEvent, but nothing is returned.
   */
  @Override
  public void dispatchGenericEvent(Component componentObject, String eventName, boolean notAlreadyHandled, Object[] args)
  {
    SimpleSymbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend(new Object[] { "any$", getSimpleName(componentObject), "$", eventName }));
    Object handler = lookupInFormEnvironment(handlerSymbol);
    // The one-argument lookup returns Boolean.FALSE for an unbound name, so FALSE means there is
    // no generic handler.
    if (handler != Boolean.FALSE) {
      try
      {
        // The handler receives the component, then notAlreadyHandled as a Boolean, then the
        // event's own arguments.
        Scheme.apply.apply2(handler, lists.cons(componentObject, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
      }
      catch (PermissionException exception)
      {
        exception.printStackTrace();
        if (this == componentObject && IsEqual.apply(eventName, "PermissionNeeded")) {
          processException(exception);
        } else {
          PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
        }
      }
      catch (Throwable exception)
      {
        androidLogForm(exception.getMessage());
        exception.printStackTrace();
        processException(exception);
      }
    }
  }

  /**
   * Builds the full event name from the component and event names with
   * EventDispatcher.makeFullEventName and looks it up as a symbol. run binds handlers under names
   * such as Label1$Click, so that is the shape the full name must have for a handler to be found;
   * null names are passed on as null.
   */
  public Object lookupHandler(Object componentName, Object eventName)
  {
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString())));
  }

  /**
   * Builds the live form from run's queues in this order: run, bind the form, register queued
   * events, create components, create global variables, force deferred thunks, run each
   * component's init thunk, and call Initialize on each component. A YailRuntimeError during
   * creation is shown through processException; any other throwable leaves the method unchanged.
   */
  @Override
  public void $define()
  {
    try
    {
      // Scheme becomes the default language before run, so the Kawa procedures used below behave
      // as Scheme.
      Language.setDefaults(Scheme.getInstance());
      try
      {
        // A failure in run is logged and shown, but building continues with whatever run had
        // queued before it stopped.
        run();
      }
      catch (Exception exception)
      {
        androidLogForm(exception.getMessage());
        processException(exception);
      }
      // The static apply field and the apply binding are set before any component is created.
      // Top-level components name applyName as their container, so their lookup only succeeds
      // after this binding.
      apply = this;
      addToFormEnvironment(applyName, this);
      Pair eventPair;
      // Registers each queued pair with EventDispatcher for this form, in list order, which is
      // newest first.
      for (Object events = events$Mnto$Mnregister; events != LList.Empty; events = eventPair.getCdr()) {
        eventPair = (Pair) events;
        Object eventInfo = eventPair.getCar();
        Object componentName = lists.car.apply1(eventInfo);
        Object eventName = lists.cdr.apply1(eventInfo);
        // Null component or event names are passed on as null rather than converted.
        EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString());
      }
      try
      {
        // addToComponents puts each entry at the front, so this reverse restores declaration
        // order. Declaration order always names a container before its children: apply, then
        // Vertical_Arrangement1, then Web_Viewer1 and Footer_Menu, and so on. The creation loop
        // below depends on that order, because it looks up each container in the form environment.
        LList components = lists.reverse(components$Mnto$Mncreate);
        // Added after run finishes; since run queues no globals, *the-null-value* is the only
        // global created below.
        addToGlobalVars(theNullValueName, nullValueThunk);
        // Create every component inside its container and bind it to its field.
        Pair componentPair;
        for (Object rest = components; rest != LList.Empty; rest = componentPair.getCdr()) {
          componentPair = (Pair) rest;
          Object componentInfo = componentPair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          lists.cadddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          Object componentContainer = lookupInFormEnvironment((Symbol) lists.car.apply1(componentInfo));
          // Invoke.make constructs the named class with the container as its one argument, for
          // example a WebViewer built inside Vertical_Arrangement1.
          Object componentObject = Invoke.make.apply2(componentType, componentContainer);
          // Stores the new object in the field named like the component, then binds it in
          // form$Mnenvironment so later entries can use it as their container.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          addToFormEnvironment((Symbol) componentName, componentObject);
        }
        Pair varPair;
        // Globals are created in queue order, and each value comes from calling its thunk with no
        // arguments.
        for (Object rest = lists.reverse(global$Mnvars$Mnto$Mncreate); rest != LList.Empty; rest = varPair.getCdr()) {
          varPair = (Pair) rest;
          Object varVal = varPair.getCar();
          Object var = lists.car.apply1(varVal);
          Object valThunk = lists.cadr.apply1(varVal);
          addToGlobalVarEnvironment((Symbol) var, Scheme.applyToArgs.apply1(valThunk));
        }
        Pair thunkPair;
        // Deferred form thunks are forced in the order they were queued. Here the only one is the
        // apply property promise, so the screen's own properties are set before any component's
        // properties.
        for (Object rest = lists.reverse(form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = thunkPair.getCdr()) {
          thunkPair = (Pair) rest;
          misc.force(thunkPair.getCar());
        }
        Pair initPair;
        // Runs after the deferred form thunks, so component properties are set after the form's
        // own. Entries whose thunk is Boolean.FALSE are skipped.
        for (Object rest = components; rest != LList.Empty; rest = initPair.getCdr()) {
          initPair = (Pair) rest;
          Object componentInfo = initPair.getCar();
          lists.caddr.apply1(componentInfo);
          Object initThunk = lists.cadddr.apply1(componentInfo);
          if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          }
        }
        Pair initializePair;
        // Last pass: reads each component back from its field and calls callInitialize on it,
        // after all properties have been set.
        for (Object rest = components; rest != LList.Empty; rest = initializePair.getCdr()) {
          initializePair = (Pair) rest;
          Object componentInfo = initializePair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          lists.cadddr.apply1(componentInfo);
          // SlotGet reads the field named by the component symbol, the one SlotSet filled in the
          // creation loop.
          callInitialize(SlotGet.field.apply2(this, componentName));
        }
      }
      catch (YailRuntimeError exception)
      {
        processException(exception);
      }
    }
    catch (Throwable undeclared)
    {
      throw rethrow(undeclared);
    }
  }

  static Object nullValue()
  {
    return null;
  }

  /**
   * Registers the module, makes a frame whose $main is this form, and builds one ModuleMethod per
   * selector. The selector numbers are what the frame's applyN and matchN methods switch on, so
   * changing one here sends calls to a different case.
   */
  public apply()
  {
    ModuleInfo.register(this);
    apply$frame frame = new apply$frame();
    // The frame needs $main set before any instance-method selector runs through it.
    frame.$main = this;
    get$Mnsimple$Mnname = new ModuleMethod(frame, 1, getSimpleNameSymbol, 4097);
    android$Mnlog$Mnform = new ModuleMethod(frame, 2, androidLogFormSymbol, 4097);
    add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 3, addToFormEnvironmentSymbol, 8194);
    lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 4, lookupInFormEnvironmentSymbol, 8193);
    is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 6, isBoundInFormEnvironmentSymbol, 4097);
    add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 7, addToGlobalVarEnvironmentSymbol, 8194);
    add$Mnto$Mnevents = new ModuleMethod(frame, 8, addToEventsSymbol, 8194);
    add$Mnto$Mncomponents = new ModuleMethod(frame, 9, addToComponentsSymbol, 16388);
    add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 10, addToGlobalVarsSymbol, 8194);
    add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 11, addToFormDoAfterCreationSymbol, 4097);
    send$Mnerror = new ModuleMethod(frame, 12, sendErrorSymbol, 4097);
    process$Mnexception = new ModuleMethod(frame, 13, "process-exception", 4097);
    dispatchEvent = new ModuleMethod(frame, 14, dispatchEventSymbol, 16388);
    dispatchGenericEvent = new ModuleMethod(frame, 15, dispatchGenericEventSymbol, 16388);
    lookup$Mnhandler = new ModuleMethod(frame, 16, lookupHandlerSymbol, 8194);
    // Selector 17 has no name; $define adds it as the thunk for *the-null-value*.
    nullValueThunk = new ModuleMethod(frame, 17, null, 0);
    nullValueThunk.setProperty("source-location", "/tmp/runtime3023696554975628266.scm:615");
    // $define is the only zero-argument method here with a string name; the thunks after it are
    // anonymous, and the Click handlers are named by their handler symbols.
    $define = new ModuleMethod(frame, 18, "$define", 0);
    applyDescThunk = new ModuleMethod(frame, 19, null, 0);
    verticalArrangement1ReplThunk = new ModuleMethod(frame, 20, null, 0);
    verticalArrangement1DescThunk = new ModuleMethod(frame, 21, null, 0);
    webViewer1ReplThunk = new ModuleMethod(frame, 22, null, 0);
    webViewer1DescThunk = new ModuleMethod(frame, 23, null, 0);
    footerMenuReplThunk = new ModuleMethod(frame, 24, null, 0);
    footerMenuDescThunk = new ModuleMethod(frame, 25, null, 0);
    verticalArrangement2ReplThunk = new ModuleMethod(frame, 26, null, 0);
    verticalArrangement2DescThunk = new ModuleMethod(frame, 27, null, 0);
    image1CopyReplThunk = new ModuleMethod(frame, 28, null, 0);
    image1CopyDescThunk = new ModuleMethod(frame, 29, null, 0);
    // Click handlers get their handler symbol as the procedure name, the same symbol run binds
    // them under.
    Image1_copy$Click = new ModuleMethod(frame, 30, image1CopyClickName, 0);
    label1ReplThunk = new ModuleMethod(frame, 31, null, 0);
    label1DescThunk = new ModuleMethod(frame, 32, null, 0);
    Label1$Click = new ModuleMethod(frame, 33, label1ClickName, 0);
    verticalArrangement2CopyReplThunk = new ModuleMethod(frame, 34, null, 0);
    verticalArrangement2CopyDescThunk = new ModuleMethod(frame, 35, null, 0);
    image1CopyCopyReplThunk = new ModuleMethod(frame, 36, null, 0);
    image1CopyCopyDescThunk = new ModuleMethod(frame, 37, null, 0);
    Image1_copy_copy$Click = new ModuleMethod(frame, 38, image1CopyCopyClickName, 0);
    label1CopyReplThunk = new ModuleMethod(frame, 39, null, 0);
    label1CopyDescThunk = new ModuleMethod(frame, 40, null, 0);
    Label1_copy$Click = new ModuleMethod(frame, 41, label1CopyClickName, 0);
    verticalArrangement2CopyCopyReplThunk = new ModuleMethod(frame, 42, null, 0);
    verticalArrangement2CopyCopyDescThunk = new ModuleMethod(frame, 43, null, 0);
    image1CopyCopyCopyReplThunk = new ModuleMethod(frame, 44, null, 0);
    image1CopyCopyCopyDescThunk = new ModuleMethod(frame, 45, null, 0);
    label1CopyCopyReplThunk = new ModuleMethod(frame, 46, null, 0);
    label1CopyCopyDescThunk = new ModuleMethod(frame, 47, null, 0);
    verticalArrangement2CopyCopyCopyReplThunk = new ModuleMethod(frame, 48, null, 0);
    verticalArrangement2CopyCopyCopyDescThunk = new ModuleMethod(frame, 49, null, 0);
    image1CopyCopyCopyCopyReplThunk = new ModuleMethod(frame, 50, null, 0);
    image1CopyCopyCopyCopyDescThunk = new ModuleMethod(frame, 51, null, 0);
    label1CopyCopyCopyReplThunk = new ModuleMethod(frame, 52, null, 0);
    label1CopyCopyCopyDescThunk = new ModuleMethod(frame, 53, null, 0);
  }

  /**
   * One-argument lookup with Boolean.FALSE as the default, the value dispatchGenericEvent tests
   * for.
   */
  public Object lookupInFormEnvironment(Symbol name)
  {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  /**
   * Runnable entry point used by $define. It swaps the context's consumer for VoidConsumer, so
   * REPL-branch output written by run(context) is discarded, records any throwable, then passes
   * the saved consumer and the failure to ModuleBody.runCleanup.
   */
  @Override
  public void run()
  {
    CallContext context = CallContext.getInstance();
    Consumer consumer = context.consumer;
    context.consumer = VoidConsumer.instance;
    Throwable failure;
    try
    {
      run(context);
      failure = null;
    }
    catch (Throwable thrown)
    {
      failure = thrown;
    }
    ModuleBody.runCleanup(context, failure, consumer);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The cast to the erased type T does nothing at run time, so the throwable leaves unchanged;
    // callers write throw rethrow(...) to end the branch.
    throw (T) thrown;
  }
}
