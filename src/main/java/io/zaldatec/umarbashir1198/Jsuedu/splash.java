/*
 * Sets up the splash screen on the App Inventor Form runtime and exposes its Scheme-level
 * procedures as ModuleMethods that dispatch through SplashFrame. Setup has two phases. First,
 * run(CallContext) creates fresh environments and queues the form properties, four components, the
 * Clock1$Timer handler and its event registration. Then $define drains those queues in a fixed
 * order: it builds components inside their containers, evaluates global variables, forces deferred
 * property promises, runs each component's property thunk and calls callInitialize. Inside the
 * REPL the same steps go straight to the runtime instead of being queued. Afterwards dispatchEvent
 * and dispatchGenericEvent find handlers by symbol in formEnvironment and apply them, sending
 * failures to processException or PermissionDenied.
 */
package io.zaldatec.umarbashir1198.Jsuedu;

import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.MakeroidCircularProgress;
import com.google.appinventor.components.runtime.VerticalArrangement;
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
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * The splash screen: shows an image and a circular progress indicator, then
 * closes itself and opens Screen1 when the clock fires.
 */
public class splash extends Form implements Runnable {
	/**
	 * Zero-argument thunks that supply a global's value or set one component's properties. They
	 * are static but assigned in the constructor, so each new splash instance replaces them with
	 * methods bound to its own SplashFrame.
	 */
	static ModuleMethod nullValueThunk = null;

	static ModuleMethod clockComponentThunk = null;

	static ModuleMethod formPropertiesThunk = null;

	static ModuleMethod arrangementWithinReplThunk = null;

	static ModuleMethod arrangementComponentThunk = null;

	static ModuleMethod imageWithinReplThunk = null;

	static ModuleMethod imageComponentThunk = null;

	static ModuleMethod progressWithinReplThunk = null;

	static ModuleMethod progressComponentThunk = null;

	static ModuleMethod clockWithinReplThunk = null;

	/**
	 * The most recently defined form. run clears it and $define sets it again after run returns,
	 * so it is null while run executes.
	 */
	public static splash splash;

	/**
	 * Interned symbols for procedure, property, component and coercion-type names. readResolve
	 * swaps each new SimpleSymbol for the interned instance of the same name, so these are
	 * identical to the runtime's symbols and work as environment keys.
	 */
	static final SimpleSymbol LOOKUP_HANDLER;

	static final SimpleSymbol DISPATCH_GENERIC_EVENT;

	static final SimpleSymbol DISPATCH_EVENT;

	static final SimpleSymbol SEND_ERROR;

	static final SimpleSymbol ADD_TO_FORM_DO_AFTER_CREATION;

	static final SimpleSymbol ADD_TO_GLOBAL_VARS;

	static final SimpleSymbol ADD_TO_COMPONENTS;

	static final SimpleSymbol ADD_TO_EVENTS;

	static final SimpleSymbol ADD_TO_GLOBAL_VAR_ENVIRONMENT;

	static final SimpleSymbol IS_BOUND_IN_FORM_ENVIRONMENT;

	static final SimpleSymbol LOOKUP_IN_FORM_ENVIRONMENT;

	static final SimpleSymbol ADD_TO_FORM_ENVIRONMENT;

	static final SimpleSymbol ANDROID_LOG_FORM;

	static final SimpleSymbol GET_SIMPLE_NAME;

	static final SimpleSymbol TIMER;

	static final SimpleSymbol CLOCK1_TIMER;

	static final SimpleSymbol TEXT;

	/**
	 * Source-position list passed as the location argument of the open-another-screen primitive in
	 * Clock1$Timer.
	 */
	static final PairWithPosition OPEN_SCREEN_LOCATION;

	/**
	 * Holds the same class name as CLOCK_CLASS_NAME. This copy goes to addToComponents on the
	 * queued path and the other goes to addComponentWithinRepl; the other component type/class
	 * pairs split the same way.
	 */
	static final FString CLOCK_TYPE_NAME;

	static final IntNum TIMER_INTERVAL_VALUE;

	static final SimpleSymbol TIMER_INTERVAL;

	static final SimpleSymbol CLOCK1_NAME;

	static final FString CLOCK_CLASS_NAME;

	static final FString CIRCULAR_PROGRESS_TYPE_NAME;

	static final IntNum COLOR_VALUE;

	static final SimpleSymbol COLOR;

	static final SimpleSymbol CIRCULAR_PROGRESS1_NAME;

	static final FString CIRCULAR_PROGRESS_CLASS_NAME;

	static final FString IMAGE_TYPE_NAME;

	static final SimpleSymbol PICTURE;

	static final IntNum IMAGE_HEIGHT_VALUE;

	static final SimpleSymbol IMAGE1_NAME;

	static final FString IMAGE_CLASS_NAME;

	static final FString VERTICAL_ARRANGEMENT_TYPE_NAME;

	static final SimpleSymbol WIDTH;

	static final IntNum FILL_PARENT_VALUE;

	static final SimpleSymbol HEIGHT;

	static final IntNum BACKGROUND_COLOR_VALUE;

	static final SimpleSymbol BACKGROUND_COLOR;

	static final IntNum ALIGN_HORIZONTAL_VALUE;

	static final SimpleSymbol ALIGN_HORIZONTAL;

	static final SimpleSymbol VERTICAL_ARRANGEMENT1_NAME;

	static final FString VERTICAL_ARRANGEMENT_CLASS_NAME;

	static final SimpleSymbol TITLE_VISIBLE;

	static final SimpleSymbol TITLE;

	static final SimpleSymbol SPLASH_ICON;

	static final SimpleSymbol SHOW_STATUS_BAR;

	static final SimpleSymbol BOOLEAN;

	static final SimpleSymbol SHOW_OPTIONS_MENU;

	static final SimpleSymbol SCREEN_ORIENTATION;

	static final SimpleSymbol RECEIVE_SHARED_TEXT;

	static final IntNum PRIMARY_COLOR_DARK_VALUE;

	static final SimpleSymbol PRIMARY_COLOR_DARK;

	static final SimpleSymbol NUMBER;

	static final IntNum PRIMARY_COLOR_VALUE;

	static final SimpleSymbol PRIMARY_COLOR;

	static final SimpleSymbol APP_NAME;

	static final SimpleSymbol APP_ID;

	static final SimpleSymbol NULL_VALUE;

	static final SimpleSymbol GET_MESSAGE;

	static final SimpleSymbol SPLASH;

	public Boolean debugForm;

	public MakeroidCircularProgress Circular_Progress1;

	public Clock Clock1;

	public Image Image1;

	public VerticalArrangement Vertical_Arrangement1;

	/**
	 * Queue of (container type name thunk) lists. addToComponents conses to the front, so the list
	 * is newest-first until $define reverses it. Queuing Vertical_Arrangement1, Image1,
	 * Circular_Progress1 and Clock1 leaves Clock1 at the head, and the reverse restores
	 * declaration order so each container exists before its children.
	 */
	public LList componentsToCreate;

	/**
	 * Queue of (componentName . eventName) pairs; $define registers each pair with
	 * EventDispatcher.
	 */
	public LList eventsToRegister;

	/**
	 * Promises to force once all components and globals exist; outside the REPL this holds the
	 * form-properties promise.
	 */
	public LList formDoAfterCreation;

	/**
	 * Maps symbols to component objects, handler procedures and, under splash, the form itself.
	 * run creates it fresh, so before run it is null.
	 */
	public Environment formEnvironment;

	public Symbol formNameSymbol;

	/**
	 * Holds the global values computed in $define; it is named splash-global-vars.
	 */
	public Environment globalVarEnvironment;

	public LList globalVarsToCreate;

	/**
	 * Handles to this form's methods. Each pairs a Scheme name with the SplashFrame selector that
	 * the frame's switches dispatch on.
	 */
	public final ModuleMethod getSimpleNameMethod;

	public final ModuleMethod androidLogFormMethod;

	public final ModuleMethod addToFormEnvironmentMethod;

	public final ModuleMethod lookupInFormEnvironmentMethod;

	public final ModuleMethod isBoundInFormEnvironmentMethod;

	public final ModuleMethod addToGlobalVarEnvironmentMethod;

	public final ModuleMethod addToEventsMethod;

	public final ModuleMethod addToComponentsMethod;

	public final ModuleMethod addToGlobalVarsMethod;

	public final ModuleMethod addToFormDoAfterCreationMethod;

	public final ModuleMethod sendErrorMethod;

	public final ModuleMethod processExceptionMethod;

	public final ModuleMethod dispatchEventMethod;

	public final ModuleMethod dispatchGenericEventMethod;

	public final ModuleMethod lookupHandlerMethod;

	public final ModuleMethod defineMethod;

	public final ModuleMethod clock1TimerMethod;

	static {
		try {
			LOOKUP_HANDLER = (SimpleSymbol) new SimpleSymbol(
					"lookup-handler").readResolve();
			DISPATCH_GENERIC_EVENT = (SimpleSymbol) new SimpleSymbol(
					"dispatchGenericEvent").readResolve();
			DISPATCH_EVENT = (SimpleSymbol) new SimpleSymbol(
					"dispatchEvent").readResolve();
			SEND_ERROR = (SimpleSymbol) new SimpleSymbol(
					"send-error").readResolve();
			ADD_TO_FORM_DO_AFTER_CREATION = (SimpleSymbol) new SimpleSymbol(
					"add-to-form-do-after-creation").readResolve();
			ADD_TO_GLOBAL_VARS = (SimpleSymbol) new SimpleSymbol(
					"add-to-global-vars").readResolve();
			ADD_TO_COMPONENTS = (SimpleSymbol) new SimpleSymbol(
					"add-to-components").readResolve();
			ADD_TO_EVENTS = (SimpleSymbol) new SimpleSymbol(
					"add-to-events").readResolve();
			ADD_TO_GLOBAL_VAR_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol(
					"add-to-global-var-environment").readResolve();
			IS_BOUND_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol(
					"is-bound-in-form-environment").readResolve();
			LOOKUP_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol(
					"lookup-in-form-environment").readResolve();
			ADD_TO_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol(
					"add-to-form-environment").readResolve();
			ANDROID_LOG_FORM = (SimpleSymbol) new SimpleSymbol(
					"android-log-form").readResolve();
			GET_SIMPLE_NAME = (SimpleSymbol) new SimpleSymbol(
					"get-simple-name").readResolve();
			TIMER = (SimpleSymbol) new SimpleSymbol("Timer")
					.readResolve();
			CLOCK1_TIMER = (SimpleSymbol) new SimpleSymbol(
					"Clock1$Timer").readResolve();
			TEXT = (SimpleSymbol) new SimpleSymbol("text")
					.readResolve();
			OPEN_SCREEN_LOCATION = PairWithPosition
					.make(TEXT, LList.Empty,
							"/tmp/1641224356847_0.4437244481708388-0/youngandroidproject/../src/io/zaldatec/sampleuser/Jsuedu/splash.yail",
							245931);
			CLOCK_TYPE_NAME = new FString(
					"com.google.appinventor.components.runtime.Clock");
			TIMER_INTERVAL_VALUE = IntNum.make(2000);
			TIMER_INTERVAL = (SimpleSymbol) new SimpleSymbol(
					"TimerInterval").readResolve();
			CLOCK1_NAME = (SimpleSymbol) new SimpleSymbol(
					"Clock1").readResolve();
			CLOCK_CLASS_NAME = new FString(
					"com.google.appinventor.components.runtime.Clock");
			CIRCULAR_PROGRESS_TYPE_NAME = new FString(
					"com.google.appinventor.components.runtime.MakeroidCircularProgress");
			COLOR_VALUE = IntNum.make(new int[] { -1, 0 });
			COLOR = (SimpleSymbol) new SimpleSymbol("Color")
					.readResolve();
			CIRCULAR_PROGRESS1_NAME = (SimpleSymbol) new SimpleSymbol(
					"Circular_Progress1").readResolve();
			CIRCULAR_PROGRESS_CLASS_NAME = new FString(
					"com.google.appinventor.components.runtime.MakeroidCircularProgress");
			IMAGE_TYPE_NAME = new FString(
					"com.google.appinventor.components.runtime.Image");
			PICTURE = (SimpleSymbol) new SimpleSymbol(
					"Picture").readResolve();
			IMAGE_HEIGHT_VALUE = IntNum.make(200);
			IMAGE1_NAME = (SimpleSymbol) new SimpleSymbol(
					"Image1").readResolve();
			IMAGE_CLASS_NAME = new FString(
					"com.google.appinventor.components.runtime.Image");
			VERTICAL_ARRANGEMENT_TYPE_NAME = new FString(
					"com.google.appinventor.components.runtime.VerticalArrangement");
			WIDTH = (SimpleSymbol) new SimpleSymbol("Width")
					.readResolve();
			FILL_PARENT_VALUE = IntNum.make(-2);
			HEIGHT = (SimpleSymbol) new SimpleSymbol("Height")
					.readResolve();
			BACKGROUND_COLOR_VALUE = IntNum
					.make(new int[] { -4316859, 0 });
			BACKGROUND_COLOR = (SimpleSymbol) new SimpleSymbol(
					"BackgroundColor").readResolve();
			ALIGN_HORIZONTAL_VALUE = IntNum.make(3);
			ALIGN_HORIZONTAL = (SimpleSymbol) new SimpleSymbol(
					"AlignHorizontal").readResolve();
			VERTICAL_ARRANGEMENT1_NAME = (SimpleSymbol) new SimpleSymbol(
					"Vertical_Arrangement1").readResolve();
			VERTICAL_ARRANGEMENT_CLASS_NAME = new FString(
					"com.google.appinventor.components.runtime.VerticalArrangement");
			TITLE_VISIBLE = (SimpleSymbol) new SimpleSymbol(
					"TitleVisible").readResolve();
			TITLE = (SimpleSymbol) new SimpleSymbol("Title")
					.readResolve();
			SPLASH_ICON = (SimpleSymbol) new SimpleSymbol(
					"SplashIcon").readResolve();
			SHOW_STATUS_BAR = (SimpleSymbol) new SimpleSymbol(
					"ShowStatusBar").readResolve();
			BOOLEAN = (SimpleSymbol) new SimpleSymbol(
					"boolean").readResolve();
			SHOW_OPTIONS_MENU = (SimpleSymbol) new SimpleSymbol(
					"ShowOptionsMenu").readResolve();
			SCREEN_ORIENTATION = (SimpleSymbol) new SimpleSymbol(
					"ScreenOrientation").readResolve();
			RECEIVE_SHARED_TEXT = (SimpleSymbol) new SimpleSymbol(
					"ReceiveSharedText").readResolve();
			PRIMARY_COLOR_DARK_VALUE = IntNum
					.make(new int[] { -24310709, 0 });
			PRIMARY_COLOR_DARK = (SimpleSymbol) new SimpleSymbol(
					"PrimaryColorDark").readResolve();
			NUMBER = (SimpleSymbol) new SimpleSymbol(
					"number").readResolve();
			PRIMARY_COLOR_VALUE = IntNum
					.make(new int[] { -24310709, 0 });
			PRIMARY_COLOR = (SimpleSymbol) new SimpleSymbol(
					"PrimaryColor").readResolve();
			APP_NAME = (SimpleSymbol) new SimpleSymbol(
					"AppName").readResolve();
			APP_ID = (SimpleSymbol) new SimpleSymbol("AppId")
					.readResolve();
			NULL_VALUE = (SimpleSymbol) new SimpleSymbol(
					"*the-null-value*").readResolve();
			GET_MESSAGE = (SimpleSymbol) new SimpleSymbol(
					"getMessage").readResolve();
			SPLASH = (SimpleSymbol) new SimpleSymbol("splash")
					.readResolve();
		} catch (Throwable throwable) {
			// rethrow never returns. Throwing its result ends this path, so the static finals
			// count as definitely assigned.
			throw rethrow(throwable);
		}
	}

	/**
	 * Registers the instance with ModuleInfo, then creates the single SplashFrame that all handles
	 * share. Each selector number given here must match a case in the frame's matchN and applyN
	 * switches for that handle's arity. Changing one side without the other sends calls to the
	 * wrong method or to the ModuleBody default.
	 */
	public splash() {
		ModuleInfo.register(this);

		SplashFrame f = new SplashFrame();
		f.form = this;
		this.getSimpleNameMethod = new ModuleMethod(f, 1,
				GET_SIMPLE_NAME, 4097);
		this.androidLogFormMethod = new ModuleMethod(f, 2,
				ANDROID_LOG_FORM, 4097);
		this.addToFormEnvironmentMethod = new ModuleMethod(f, 3,
				ADD_TO_FORM_ENVIRONMENT, 8194);
		this.lookupInFormEnvironmentMethod = new ModuleMethod(f, 4,
				LOOKUP_IN_FORM_ENVIRONMENT, 8193);
		this.isBoundInFormEnvironmentMethod = new ModuleMethod(f, 6,
				IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
		this.addToGlobalVarEnvironmentMethod = new ModuleMethod(f, 7,
				ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
		this.addToEventsMethod = new ModuleMethod(f, 8,
				ADD_TO_EVENTS, 8194);
		this.addToComponentsMethod = new ModuleMethod(f, 9,
				ADD_TO_COMPONENTS, 16388);
		this.addToGlobalVarsMethod = new ModuleMethod(f, 10,
				ADD_TO_GLOBAL_VARS, 8194);
		this.addToFormDoAfterCreationMethod = new ModuleMethod(f, 11,
				ADD_TO_FORM_DO_AFTER_CREATION, 4097);
		this.sendErrorMethod = new ModuleMethod(f, 12,
				SEND_ERROR, 4097);
		this.processExceptionMethod = new ModuleMethod(f, 13,
				"process-exception", 4097);
		this.dispatchEventMethod = new ModuleMethod(f, 14,
				DISPATCH_EVENT, 16388);
		this.dispatchGenericEventMethod = new ModuleMethod(f, 15,
				DISPATCH_GENERIC_EVENT, 16388);
		this.lookupHandlerMethod = new ModuleMethod(f, 16,
				LOOKUP_HANDLER, 8194);
		// Thunks have no Scheme name; only the null-value thunk carries a source-location
		// property.
		nullValueThunk = new ModuleMethod(f, 17, null, 0);
		nullValueThunk.setProperty("source-location",
				"/tmp/runtime3023696554975628266.scm:615");
		this.defineMethod = new ModuleMethod(f, 18, "$define", 0);
		formPropertiesThunk = new ModuleMethod(f, 19, null, 0);
		arrangementWithinReplThunk = new ModuleMethod(f, 20, null, 0);
		arrangementComponentThunk = new ModuleMethod(f, 21, null, 0);
		imageWithinReplThunk = new ModuleMethod(f, 22, null, 0);
		imageComponentThunk = new ModuleMethod(f, 23, null, 0);
		progressWithinReplThunk = new ModuleMethod(f, 24, null, 0);
		progressComponentThunk = new ModuleMethod(f, 25, null, 0);
		clockWithinReplThunk = new ModuleMethod(f, 26, null, 0);
		clockComponentThunk = new ModuleMethod(f, 27, null, 0);
		this.clock1TimerMethod = new ModuleMethod(f, 28,
				CLOCK1_TIMER, 0);
	}

	/**
	 * Returns defaultValue both when formEnvironment has not been created yet and when the name is
	 * unbound, so it can be used before run. The one-argument overload defaults to Boolean.FALSE,
	 * which dispatchGenericEvent treats as no handler.
	 */
	public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
		return this.formEnvironment != null && this.formEnvironment.isBound(name)
				? this.formEnvironment.get(name) : defaultValue;
	}

	/**
	 * Requires run to have created formEnvironment; before that the call throws
	 * NullPointerException.
	 */
	public boolean isBoundInFormEnvironment(Symbol name) {
		return this.formEnvironment.isBound(name);
	}

	public Object lookupInFormEnvironment(Symbol name) {
		return lookupInFormEnvironment(name, Boolean.FALSE);
	}

	/**
	 * Logs, then binds the name. put overwrites an existing binding, so re-adding a component name
	 * replaces the earlier object.
	 */
	public void addToFormEnvironment(Symbol name, Object object) {
		androidLogForm(Format.formatToString(0, new Object[] {
				"Adding ~A to env ~A with value ~A", name, this.formEnvironment, object }));
		this.formEnvironment.put(name, object);
	}

	public void addToGlobalVarEnvironment(Symbol name, Object object) {
		androidLogForm(Format.formatToString(0, new Object[] {
				"Adding ~A to env ~A with value ~A", name, this.globalVarEnvironment, object }));
		this.globalVarEnvironment.put(name, object);
	}

	/**
	 * Conses to the front, so pairs sit newest-first; $define walks them in that order.
	 */
	public void addToEvents(Object componentName, Object eventName) {
		this.eventsToRegister = lists.cons(
				lists.cons(componentName, eventName), this.eventsToRegister);
	}

	/**
	 * Positions matter: $define reads the container with car, the type with cadr, the name with
	 * caddr and the property thunk with cadddr.
	 */
	public void addToComponents(Object containerName, Object componentType,
			Object componentName, Object initThunk) {
		this.componentsToCreate = lists.cons(LList.list4(containerName,
				componentType, componentName, initThunk),
				this.componentsToCreate);
	}

	/**
	 * $define applies the thunk and binds its result to var in globalVarEnvironment.
	 */
	public void addToGlobalVars(Object var, Object valThunk) {
		this.globalVarsToCreate = lists.cons(LList.list2(var, valThunk),
				this.globalVarsToCreate);
	}

	/**
	 * $define reverses this list, so entries are forced in the order they were added.
	 */
	public void addToFormDoAfterCreation(Object thunk) {
		this.formDoAfterCreation = lists.cons(thunk, this.formDoAfterCreation);
	}

	/**
	 * A null error is passed on as null; anything else is sent as its toString text.
	 */
	public void sendError(Object error) {
		RetValManager.sendError(error == null ? null : error.toString());
	}

	/**
	 * Calls the exception's getMessage through Kawa's named-part lookup, so any object with that
	 * member works. The alert title is the YailRuntimeError error type when available and Runtime
	 * Error otherwise, and End Application is passed as the final alert text. Failures inside are
	 * rethrown unchanged.
	 */
	public void processException(Object ex) {
		try {
			Object message = GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE);
			message = Scheme.applyToArgs.apply1(message);
			RuntimeErrorAlert.alert(this, message == null ? null : message
					.toString(),
					ex instanceof YailRuntimeError ? ((YailRuntimeError) ex)
							.getErrorType() : "Runtime Error",
					"End Application");
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	/**
	 * Fires the handler for a component event. The registered name becomes a symbol. If the form
	 * environment binds it, the handler runs only when that binding is the very component that
	 * raised the event, compared by identity. For Clock1's Timer event, lookupHandler builds the
	 * symbol Clock1$Timer, which run binds to clock1TimerMethod. The result is true only when the
	 * handler returned normally. If the name is unbound, the event is unregistered from delegation
	 * so it stops being routed here.
	 */
	@Override
	public boolean dispatchEvent(Component componentObject,
			String registeredComponentName, String eventName, Object[] args) {
		SimpleSymbol registeredObject = misc
				.string$To$Symbol(registeredComponentName);
		if (isBoundInFormEnvironment(registeredObject)) {
			boolean bool = false;
			if (lookupInFormEnvironment(registeredObject) == componentObject) {
				Object handler = lookupHandler(registeredComponentName,
						eventName);
				try {
					Scheme.apply.apply2(handler, LList.makeList(args, 0));
					bool = true;
				} catch (PermissionException exception) {
					exception.printStackTrace();
					if (this == componentObject
							&& IsEqual.apply(eventName, "PermissionNeeded")) {
						processException(exception);
					} else {
						PermissionDenied(componentObject, eventName,
								exception.getPermissionNeeded());
					}
				} catch (Throwable exception) {
					androidLogForm(exception.getMessage());
					exception.printStackTrace();
					processException(exception);
				}
			}
			return bool;
		}
		EventDispatcher.unregisterEventForDelegation(this,
				registeredComponentName, eventName);
		return false;
	}

	/**
	 * Handles events for any component of a class. The handler symbol is any$, then the
	 * component's simple class name, then $, then the event name; a Clock raising Timer looks up
	 * any$Clock$Timer. A bound handler receives the component, then notAlreadyHandled as a Scheme
	 * boolean, then the event's own arguments. An unbound symbol yields Boolean.FALSE and nothing
	 * runs.
	 */
	@Override
	public void dispatchGenericEvent(Component componentObject,
			String eventName, boolean notAlreadyHandled, Object[] args) {
		Symbol handlerSymbol = misc.string$To$Symbol(strings
				.stringAppend(new Object[] { "any$",
						getSimpleName(componentObject), "$", eventName }));
		Object handler = lookupInFormEnvironment(handlerSymbol);
		if (handler != Boolean.FALSE)
			try {
				Scheme.apply.apply2(handler, lists.cons(componentObject,
						lists.cons(notAlreadyHandled ? Boolean.TRUE
								: Boolean.FALSE, LList.makeList(args, 0))));
			} catch (PermissionException exception) {
				exception.printStackTrace();
				if (this == componentObject
						&& IsEqual.apply(eventName, "PermissionNeeded")) {
					processException(exception);
				} else {
					PermissionDenied(componentObject, eventName,
							exception.getPermissionNeeded());
				}
			} catch (Throwable exception) {
				androidLogForm(exception.getMessage());
				exception.printStackTrace();
				processException(exception);
			}
	}

	/**
	 * Null names become null strings for makeFullEventName. Returns Boolean.FALSE when no handler
	 * is bound.
	 */
	public Object lookupHandler(Object componentName, Object eventName) {
		Symbol handlerSymbol = misc.string$To$Symbol(EventDispatcher
				.makeFullEventName(componentName == null ? null : componentName
						.toString(), eventName == null ? null
						: eventName.toString()));
		return lookupInFormEnvironment(handlerSymbol);
	}

	/**
	 * Performs form setup. The order of the steps below matters because each step uses what the
	 * earlier ones bound.
	 */
	@Override
	public void $define() {
		try {
			Language.setDefaults(Scheme.getInstance());
			try {
				// Outside the REPL, run only queues work. An Exception from it is logged and
				// alerted, and setup continues with whatever was queued.
				run();
			} catch (Exception exception) {
				androidLogForm(exception.getMessage());
				processException(exception);
			}
			splash = this;
			// Binding the form under splash lets components whose container is splash find this
			// form as their container.
			addToFormEnvironment(SPLASH, this);
			Pair eventPair;
			for (Object rest = this.eventsToRegister; rest != LList.Empty; rest = eventPair
					.getCdr()) {
				try {
					eventPair = (Pair) rest;
				} catch (ClassCastException exception) {
					throw new WrongType(exception, "arg0", -2, rest);
				}
				Object eventInfo = eventPair.getCar();
				Object componentName = lists.car.apply1(eventInfo);
				Object eventName = lists.cdr.apply1(eventInfo);
				EventDispatcher.registerEventForDelegation(this,
						componentName == null ? null : componentName.toString(),
						eventName == null ? null : eventName.toString());
			}
			try {
				// Reversal restores declaration order, so each container is created and bound
				// before any component placed in it.
				LList components = lists.reverse(this.componentsToCreate);
				// Queued before globalVarsToCreate is reversed, so after reversal it is evaluated
				// last among the globals.
				addToGlobalVars(NULL_VALUE, nullValueThunk);
				Pair componentPair;
				for (Object rest = components; rest != LList.Empty; rest = componentPair
						.getCdr()) {
					try {
						componentPair = (Pair) rest;
					} catch (ClassCastException exception) {
						throw new WrongType(exception, "arg0", -2, rest);
					}
					Object componentInfo = componentPair.getCar();
					Object componentName = lists.caddr.apply1(componentInfo);
					lists.cadddr.apply1(componentInfo);
					Object componentType = lists.cadr.apply1(componentInfo);
					Object containerName = lists.car.apply1(componentInfo);
					Symbol containerSymbol;
					try {
						containerSymbol = (Symbol) containerName;
					} catch (ClassCastException exception) {
						throw new WrongType(exception,
								"lookup-in-form-environment", 0, containerName);
					}
					// Finds the container created earlier in this loop, or the form itself for
					// splash.
					Object componentContainer = lookupInFormEnvironment(containerSymbol);
					// Invoke.make constructs an instance of the named class with the container as
					// constructor argument. SlotSet then stores it in the field named after the
					// component, for example Image1.
					Object componentObject = Invoke.make.apply2(componentType,
							componentContainer);
					SlotSet.set$Mnfield$Ex.apply3(this, componentName,
							componentObject);
					Symbol componentSymbol;
					try {
						componentSymbol = (Symbol) componentName;
					} catch (ClassCastException exception) {
						throw new WrongType(exception,
								"add-to-form-environment", 0, componentName);
					}
					addToFormEnvironment(componentSymbol, componentObject);
				}
				LList globalVars = lists.reverse(this.globalVarsToCreate);
				Pair varPair;
				for (Object rest = globalVars; rest != LList.Empty; rest = varPair
						.getCdr()) {
					try {
						varPair = (Pair) rest;
					} catch (ClassCastException exception) {
						throw new WrongType(exception, "arg0", -2, rest);
					}
					Object varVal = varPair.getCar();
					Object var = lists.car.apply1(varVal);
					Object valThunk = lists.cadr.apply1(varVal);
					Symbol varSymbol;
					try {
						varSymbol = (Symbol) var;
					} catch (ClassCastException exception) {
						throw new WrongType(exception,
								"add-to-global-var-environment", 0, var);
					}
					// Each value thunk is applied now, so a global whose thunk refers to a
					// component sees that component already created.
					addToGlobalVarEnvironment(varSymbol,
							Scheme.applyToArgs.apply1(valThunk));
				}
				Pair thunkPair;
				for (Object rest = lists.reverse(this.formDoAfterCreation); rest != LList.Empty; rest = thunkPair
						.getCdr()) {
					try {
						thunkPair = (Pair) rest;
					} catch (ClassCastException exception) {
						throw new WrongType(exception, "arg0", -2, rest);
					}
					// Forcing the promise runs its thunk; outside the REPL this applies the form
					// properties.
					misc.force(thunkPair.getCar());
				}
				Pair initPair;
				for (Object rest = components; rest != LList.Empty; rest = initPair
						.getCdr()) {
					try {
						initPair = (Pair) rest;
					} catch (ClassCastException exception) {
						throw new WrongType(exception, "arg0", -2, rest);
					}
					Object componentInfo = initPair.getCar();
					lists.caddr.apply1(componentInfo);
					Object initThunk = lists.cadddr.apply1(componentInfo);
					// Property thunks run only after every component exists; a Boolean.FALSE entry
					// is skipped.
					if (initThunk != Boolean.FALSE) {
						Scheme.applyToArgs.apply1(initThunk);
					}
				}
				Pair initializePair;
				for (Object rest = components; rest != LList.Empty; rest = initializePair
						.getCdr()) {
					try {
						initializePair = (Pair) rest;
					} catch (ClassCastException exception) {
						throw new WrongType(exception, "arg0", -2, rest);
					}
					Object componentInfo = initializePair.getCar();
					Object componentName = lists.caddr.apply1(componentInfo);
					lists.cadddr.apply1(componentInfo);
					// callInitialize runs last, on each component field set above, after its
					// properties are in place.
					callInitialize(SlotGet.field.apply2(this, componentName));
				}
			} catch (YailRuntimeError exception) {
				processException(exception);
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Concatenates the names of the given symbols into one interned symbol; for example, symbols
	 * Clock1 and $Timer give Clock1$Timer. The strings are gathered newest-first and then reversed
	 * in place, which keeps argument order. A non-symbol argument fails with WrongType naming
	 * symbol->string.
	 */
	public static SimpleSymbol symbolAppend(Object[] args) {
		try {
			LList symbols = LList.makeList(args, 0);
			LList reversedStrings = LList.Empty;
			Object rest = symbols;
			while (rest != LList.Empty) {
				Pair pair;
				try {
					pair = (Pair) rest;
				} catch (ClassCastException exception) {
					throw new WrongType(exception, "arg0", -2, rest);
				}
				rest = pair.getCdr();
				Object element = pair.getCar();
				Symbol symbol;
				try {
					symbol = (Symbol) element;
				} catch (ClassCastException exception) {
					throw new WrongType(exception, "symbol->string", 1,
							element);
				}
				reversedStrings = Pair.make(misc.symbol$To$String(symbol),
						reversedStrings);
			}
			Object joined = Scheme.apply.apply2(strings.string$Mnappend,
					LList.reverseInPlace(reversedStrings));
			CharSequence sequence;
			try {
				sequence = (CharSequence) joined;
			} catch (ClassCastException exception) {
				throw new WrongType(exception, "string->symbol", 1, joined);
			}
			return misc.string$To$Symbol(sequence);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Value thunk for *the-null-value*, so that global holds Java null.
	 */
	static Object nullValue() {
		return null;
	}

	/**
	 * Supplies the class part of any$ handler names; a null object throws NullPointerException.
	 */
	public String getSimpleName(Object object) {
		return object.getClass().getSimpleName();
	}

	public void androidLogForm(Object message) {
	}

	/**
	 * setThisForm comes first so the primitives act on this form. The screen is then closed and
	 * Screen1 opened, with OPEN_SCREEN_LOCATION as the call's source position.
	 */
	public Object Clock1$Timer() throws Throwable {
		runtime.setThisForm();
		runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty,
				LList.Empty, "close screen");
		return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen,
				LList.list1("Screen1"), OPEN_SCREEN_LOCATION,
				"open another screen");
	}

	/**
	 * Deferred twin of the REPL branch at the top of run. It is reached through
	 * formPropertiesThunk when that promise is forced in $define. Each call coerces the value to
	 * the type named by its last symbol (text, number or boolean) before setting it on the form.
	 */
	static Object setFormProperties() {
		runtime.setAndCoerceProperty$Ex(SPLASH, APP_ID,
				"APP_ID_PLACEHOLDER", TEXT);
		runtime.setAndCoerceProperty$Ex(SPLASH, APP_NAME,
				"Jsuedu", TEXT);
		runtime.setAndCoerceProperty$Ex(SPLASH, PRIMARY_COLOR,
				PRIMARY_COLOR_VALUE, NUMBER);
		runtime.setAndCoerceProperty$Ex(SPLASH,
				PRIMARY_COLOR_DARK, PRIMARY_COLOR_DARK_VALUE, NUMBER);
		runtime.setAndCoerceProperty$Ex(SPLASH,
				RECEIVE_SHARED_TEXT, "none", TEXT);
		runtime.setAndCoerceProperty$Ex(SPLASH,
				SCREEN_ORIENTATION, "portrait", TEXT);
		runtime.setAndCoerceProperty$Ex(SPLASH,
				SHOW_OPTIONS_MENU, Boolean.FALSE, BOOLEAN);
		runtime.setAndCoerceProperty$Ex(SPLASH,
				SHOW_STATUS_BAR, Boolean.FALSE, BOOLEAN);
		runtime.setAndCoerceProperty$Ex(SPLASH, SPLASH_ICON,
				"nnn.png", TEXT);
		runtime
				.setAndCoerceProperty$Ex(SPLASH, TITLE, "splash", TEXT);
		return runtime.setAndCoerceProperty$Ex(SPLASH,
				TITLE_VISIBLE, Boolean.FALSE, BOOLEAN);
	}

	/**
	 * REPL copy passed to addComponentWithinRepl. setArrangementProperties sets the same four
	 * properties for the queued path, so edits must be made to both.
	 */
	static Object setArrangementPropertiesWithinRepl() {
		runtime.setAndCoerceProperty$Ex(
				VERTICAL_ARRANGEMENT1_NAME, ALIGN_HORIZONTAL,
				ALIGN_HORIZONTAL_VALUE, NUMBER);
		runtime.setAndCoerceProperty$Ex(
				VERTICAL_ARRANGEMENT1_NAME, BACKGROUND_COLOR,
				BACKGROUND_COLOR_VALUE, NUMBER);
		runtime.setAndCoerceProperty$Ex(
				VERTICAL_ARRANGEMENT1_NAME, HEIGHT, FILL_PARENT_VALUE, NUMBER);
		return runtime.setAndCoerceProperty$Ex(
				VERTICAL_ARRANGEMENT1_NAME, WIDTH, FILL_PARENT_VALUE, NUMBER);
	}

	/**
	 * Queued-path copy; Height and Width share FILL_PARENT_VALUE.
	 */
	static Object setArrangementProperties() {
		runtime.setAndCoerceProperty$Ex(
				VERTICAL_ARRANGEMENT1_NAME, ALIGN_HORIZONTAL,
				ALIGN_HORIZONTAL_VALUE, NUMBER);
		runtime.setAndCoerceProperty$Ex(
				VERTICAL_ARRANGEMENT1_NAME, BACKGROUND_COLOR,
				BACKGROUND_COLOR_VALUE, NUMBER);
		runtime.setAndCoerceProperty$Ex(
				VERTICAL_ARRANGEMENT1_NAME, HEIGHT, FILL_PARENT_VALUE, NUMBER);
		return runtime.setAndCoerceProperty$Ex(
				VERTICAL_ARRANGEMENT1_NAME, WIDTH, FILL_PARENT_VALUE, NUMBER);
	}

	/**
	 * REPL and queued copies of Image1's Height and Picture settings; keep both in step.
	 */
	static Object setImagePropertiesWithinRepl() {
		runtime.setAndCoerceProperty$Ex(IMAGE1_NAME, HEIGHT,
				IMAGE_HEIGHT_VALUE, NUMBER);
		return runtime.setAndCoerceProperty$Ex(IMAGE1_NAME,
				PICTURE, "front-removebg-preview.png", TEXT);
	}

	static Object setImageProperties() {
		runtime.setAndCoerceProperty$Ex(IMAGE1_NAME, HEIGHT,
				IMAGE_HEIGHT_VALUE, NUMBER);
		return runtime.setAndCoerceProperty$Ex(IMAGE1_NAME,
				PICTURE, "front-removebg-preview.png", TEXT);
	}

	/**
	 * Sets Circular_Progress1's Color in the REPL; setProgressColor does the same for the queued
	 * path.
	 */
	static Object setProgressColorWithinRepl() {
		return runtime.setAndCoerceProperty$Ex(
				CIRCULAR_PROGRESS1_NAME, COLOR, COLOR_VALUE, NUMBER);
	}

	static Object setProgressColor() {
		return runtime.setAndCoerceProperty$Ex(
				CIRCULAR_PROGRESS1_NAME, COLOR, COLOR_VALUE, NUMBER);
	}

	/**
	 * Clock1's TimerInterval is 2000 on both paths; Clock1$Timer runs when the clock fires.
	 */
	static Object setClockIntervalWithinRepl() {
		return runtime.setAndCoerceProperty$Ex(CLOCK1_NAME,
				TIMER_INTERVAL, TIMER_INTERVAL_VALUE, NUMBER);
	}

	static Object setClockInterval() {
		return runtime.setAndCoerceProperty$Ex(CLOCK1_NAME,
				TIMER_INTERVAL, TIMER_INTERVAL_VALUE, NUMBER);
	}

	/**
	 * Entry point from Runnable and from $define. The CallContext's consumer is swapped for
	 * VoidConsumer, so values written during run(context) are discarded. runCleanup then receives
	 * the saved consumer together with any failure caught from the body.
	 */
	@Override
	public void run() {
		CallContext context = CallContext.getInstance();
		Consumer consumer = context.consumer;
		context.consumer = VoidConsumer.instance;
		Throwable failure;
		try {
			run(context);
			failure = null;
		} catch (Throwable thrown) {
			failure = thrown;
		}
		ModuleBody.runCleanup(context, failure, consumer);
	}

	/**
	 * Resets all per-form state, then declares the form. Each step checks the runtime's REPL flag:
	 * when it is set, properties, components, the handler binding and the event registration go
	 * straight to the runtime; otherwise they are queued for $define. Because the environments and
	 * queues are replaced here, calling run again starts from empty queues.
	 */
	public final void run(CallContext context) {
		Consumer consumer = context.consumer;
		runtime.$instance.run();
		this.debugForm = Boolean.FALSE;
		// The environments are named after the form: splash and splash-global-vars.
		this.formEnvironment = Environment.make(misc.symbol$To$String(SPLASH));
		FString globalVarsName = strings.stringAppend(new Object[] {
				misc.symbol$To$String(SPLASH), "-global-vars" });
		this.globalVarEnvironment = Environment.make(globalVarsName == null ? null
				: globalVarsName.toString());
		splash = null;
		this.formNameSymbol = SPLASH;
		this.eventsToRegister = LList.Empty;
		this.componentsToCreate = LList.Empty;
		this.globalVarsToCreate = LList.Empty;
		this.formDoAfterCreation = LList.Empty;
		runtime.$instance.run();
		if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
			runtime.setAndCoerceProperty$Ex(SPLASH, APP_ID, "APP_ID_PLACEHOLDER",
					TEXT);
			runtime.setAndCoerceProperty$Ex(SPLASH, APP_NAME, "Jsuedu", TEXT);
			runtime.setAndCoerceProperty$Ex(SPLASH, PRIMARY_COLOR,
					PRIMARY_COLOR_VALUE, NUMBER);
			runtime.setAndCoerceProperty$Ex(SPLASH, PRIMARY_COLOR_DARK,
					PRIMARY_COLOR_DARK_VALUE, NUMBER);
			runtime.setAndCoerceProperty$Ex(SPLASH, RECEIVE_SHARED_TEXT,
					"none", TEXT);
			runtime.setAndCoerceProperty$Ex(SPLASH, SCREEN_ORIENTATION,
					"portrait", TEXT);
			runtime.setAndCoerceProperty$Ex(SPLASH, SHOW_OPTIONS_MENU,
					Boolean.FALSE, BOOLEAN);
			runtime.setAndCoerceProperty$Ex(SPLASH, SHOW_STATUS_BAR,
					Boolean.FALSE, BOOLEAN);
			runtime.setAndCoerceProperty$Ex(SPLASH, SPLASH_ICON, "nnn.png",
					TEXT);
			runtime.setAndCoerceProperty$Ex(SPLASH, TITLE, "splash", TEXT);
			Values.writeValues(runtime.setAndCoerceProperty$Ex(SPLASH,
					TITLE_VISIBLE, Boolean.FALSE, BOOLEAN), consumer);
		} else {
			// The Promise delays formPropertiesThunk until $define forces it, after the components
			// exist.
			this.addToFormDoAfterCreation(new Promise(formPropertiesThunk));
		}
		// Component fields start null; $define fills them through SlotSet.
		this.Vertical_Arrangement1 = null;
		if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
			Values.writeValues(runtime.addComponentWithinRepl(SPLASH,
					VERTICAL_ARRANGEMENT_CLASS_NAME, VERTICAL_ARRANGEMENT1_NAME,
					arrangementWithinReplThunk), consumer);
		} else {
			// Container splash refers to the form itself, which $define binds before building
			// components.
			this.addToComponents(SPLASH, VERTICAL_ARRANGEMENT_TYPE_NAME,
					VERTICAL_ARRANGEMENT1_NAME, arrangementComponentThunk);
		}
		this.Image1 = null;
		if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
			Values.writeValues(runtime.addComponentWithinRepl(
					VERTICAL_ARRANGEMENT1_NAME, IMAGE_CLASS_NAME, IMAGE1_NAME,
					imageWithinReplThunk), consumer);
		} else {
			// Image1 and Circular_Progress1 sit inside Vertical_Arrangement1, which is queued
			// before them.
			this.addToComponents(VERTICAL_ARRANGEMENT1_NAME, IMAGE_TYPE_NAME,
					IMAGE1_NAME, imageComponentThunk);
		}
		this.Circular_Progress1 = null;
		if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
			Values.writeValues(runtime.addComponentWithinRepl(
					VERTICAL_ARRANGEMENT1_NAME, CIRCULAR_PROGRESS_CLASS_NAME,
					CIRCULAR_PROGRESS1_NAME, progressWithinReplThunk),
					consumer);
		} else {
			this.addToComponents(VERTICAL_ARRANGEMENT1_NAME,
					CIRCULAR_PROGRESS_TYPE_NAME, CIRCULAR_PROGRESS1_NAME,
					progressComponentThunk);
		}
		this.Clock1 = null;
		if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
			Values.writeValues(runtime.addComponentWithinRepl(SPLASH,
					CLOCK_CLASS_NAME, CLOCK1_NAME, clockWithinReplThunk),
					consumer);
		} else {
			this.addToComponents(SPLASH, CLOCK_TYPE_NAME, CLOCK1_NAME,
					clockComponentThunk);
		}
		if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
			runtime.addToCurrentFormEnvironment(CLOCK1_TIMER,
					clock1TimerMethod);
		} else {
			// Binds the handler that dispatchEvent finds through lookupHandler for Clock1's Timer
			// event.
			this.addToFormEnvironment(CLOCK1_TIMER, clock1TimerMethod);
		}
		if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
			EventDispatcher.registerEventForDelegation(
					(HandlesEventDispatching) runtime.$Stthis$Mnform$St,
					"Clock1", "Timer");
		} else {
			// Queued as (Clock1 . Timer) and registered with EventDispatcher in $define.
			this.addToEvents(CLOCK1_NAME, TIMER);
		}
		runtime.initRuntime();
	}

	/**
	 * Throws any Throwable without wrapping. T is inferred as an unchecked type at call sites, so
	 * checked exceptions pass without being declared. It never returns, and callers write throw
	 * rethrow(...) so that control flow ends there.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable t)
			throws T {
		throw ((T) t);
	}
}
