/*
 * A single function object that does one of three jobs, chosen by kind and fixed by the
 * constructor that was called. Kind 0 fills a lazy list with items and a paging footer item. Kind
 * 1 checks typed digits, parses them through a calendar model and reports the outcome. Kind 2
 * creates a camera PreviewView and starts an async task. The generic input and dependency fields
 * hold different types for each kind, and g casts them back, so each constructor must store
 * exactly what its branch expects. Results leave through next and state.
 */
package unnamed;

import android.content.Context;

import androidx.camera.view.PreviewView;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.ScheduledExecutorService;

public final class DispatchingFunction implements rt2 {

	// Selects which of the three bodies of g runs; set by the constructor used.
	public final byte kind;
	public final Object input;
	public final Object dependencyA;
	public final Object dependencyB;
	public final Object dependencyC;
	public final xj4 state;
	public final Object dependencyD;
	public final rt2 next;

	/**
	 * Kind 1: the pattern is taken from inputFormat.c. state receives the validator's text, and
	 * only empty text lets a parsed value through. textState keeps the last accepted field value.
	 */
	public DispatchingFunction(iq1 inputFormat, xj4 state, rt2 next, sd0 calendarModel, Locale locale, pq1 validator, xj4 textState) {
		this.kind = 1;
		this.input = inputFormat;
		this.state = state;
		this.next = next;
		this.dependencyA = calendarModel;
		this.dependencyB = locale;
		this.dependencyC = validator;
		this.dependencyD = textState;
	}

	@Override
	public final Object g(Object obj) {
		b67 unit = b67.a;

		switch (this.kind) {
			case 0: {
				List items = (List) this.input;
				PageState pageState = (PageState) this.dependencyA;
				rt2 dependencyB = (rt2) this.dependencyB;
				rt2 dependencyC = (rt2) this.dependencyC;
				pt2 onLoadMore = (pt2) this.dependencyD;
				ho3 lazyList = (ho3) obj;
				lazyList.getClass();
				int size = items.size();
				m1 keyFactory = new m1(items, (byte) 4);
				ac callback = new ac(items, this.next, dependencyB, dependencyC, this.state);
				// Registers one entry per item, with keys from m1 and content from the ac
				// callback, which gets next, the two item callbacks and state.
				lazyList.h(size, null, keyFactory, new c61(802480018, true, callback));
				// Adds at most one footer item chosen by the load state. An n25 state adds an
				// error item that calls onLoadMore. p25.a adds a loader item. o25.a or o25.b adds
				// a trigger item, but only while endReached is false.
				q25 loadState = pageState.loadState;
				if (loadState instanceof n25) {
					sb callback2 = new sb(onLoadMore, (byte) 0);
					ho3.g(lazyList, "paging_error", new c61(-755254639, true, callback2), 2);
				} else if (ae3.b(loadState, p25.a)) {
					ho3.g(lazyList, "paging_loader", LazyValues.SECOND_VALUE, 2);
				} else if (!ae3.b(loadState, o25.a) && !ae3.b(loadState, o25.b)) {
					// Any other load state calls dq1.b(), and g returns null instead of unit.
					dq1.b();
					unit = null;
				} else if (!pageState.endReached) {
					// The key changes with the item count and the page, so each new page yields a
					// new trigger item. For example, 20 items on page 2 gives paging_trigger_20_2.
					String triggerKey = "paging_trigger_" + items.size() + "_" + pageState.page;
					ComposeLambda3 composeLambda3 = new ComposeLambda3(pageState, onLoadMore, (byte) 0);
					ho3.g(lazyList, triggerKey, new c61(-1428814156, true, composeLambda3), 2);
				}

				return unit;
			}
			case 1: {
				iq1 inputFormat = (iq1) this.input;
				sd0 calendarModel = (sd0) this.dependencyA;
				Locale locale = (Locale) this.dependencyB;
				pq1 validator = (pq1) this.dependencyC;
				xj4 textState = (xj4) this.dependencyD;
				st6 textFieldValue = (st6) obj;
				ym annotatedText = textFieldValue.a;
				String text = annotatedText.X;
				String pattern = inputFormat.c;
				// Text longer than the pattern, or containing any non-digit, is dropped:
				// textState, state and next are left untouched.
				if (text.length() <= pattern.length()) {
					for (int i = 0; i < text.length(); i++) {
						if (!Character.isDigit(text.charAt(i))) {
							return unit;
						}
					}
					textState.setValue(textFieldValue);
					String digitsOnly = qi6.W(text).toString();
					// Parsing needs at least as many digits as the pattern has characters. With an
					// 8-character pattern, 8 digits are parsed. Fewer digits, or an empty result,
					// clear state and send null to next.
					if (digitsOnly.length() != 0 && digitsOnly.length() >= pattern.length()) {
						qd0 parsedTime = calendarModel.j(digitsOnly, pattern, locale);
						this.state.setValue(validator.a(parsedTime, locale));
						// next gets the parsed field Z only when the validator left state empty
						// and parsing returned a value. Otherwise it gets null.
						Long resultLong = (((CharSequence) this.state.getValue()).length() == 0 && parsedTime != null) ? Long.valueOf(parsedTime.Z) : null;
						this.next.g(resultLong);
						return unit;
					}
					this.state.setValue("");
					this.next.g(null);
				}

				return unit;
			}
			default: {
				kd5 cameraController = (kd5) this.input;
				ge1 scope = (ge1) this.dependencyA;
				ErrorHandler errorHandler = (ErrorHandler) this.dependencyD;
				Context context = (Context) obj;
				// Kind 2: the preview's surface provider goes to the controller. A null provider
				// clears t and sets e to 2. Otherwise t and u receive the provider and kd5.B, J
				// and r run if d() is non-null, and e becomes 1. s() runs in both cases.
				PreviewView previewView = new PreviewView(context);
				jd5 surfaceProvider = previewView.getSurfaceProvider();
				ScheduledExecutorService executor = kd5.B;
				d99.b();
				if (surfaceProvider == null) {
					cameraController.t = null;
					cameraController.e = 2;
					cameraController.s();
				} else {
					cameraController.t = surfaceProvider;
					cameraController.u = executor;
					if (cameraController.d() != null) {
						cameraController.J((ld5) cameraController.i, cameraController.j);
						cameraController.r();
					}

					cameraController.e = 1;
					cameraController.s();
				}

				previewView.setImplementationMode(td5.COMPATIBLE);
				ju1 dispatcher = yz1.a;
				// Launches SuspendTaskLambda in scope with the remaining dependencies and returns
				// the view without waiting for it.
				ob9.e(scope, s74.a.k0, null, new SuspendTaskLambda(context, cameraController, (g53) this.dependencyB, (u43) this.dependencyC, this.next, errorHandler, this.state, null), 2);
				return previewView;
			}
		}
	}

	public DispatchingFunction(pt2 onLoadMore, rt2 next, rt2 dependencyB, rt2 dependencyC, xj4 state, PageState pageState, List items) {
		this.kind = 0;
		this.input = items;
		this.dependencyA = pageState;
		this.next = next;
		this.dependencyB = dependencyB;
		this.dependencyC = dependencyC;
		this.state = state;
		this.dependencyD = onLoadMore;
	}

	public DispatchingFunction(kd5 cameraController, ge1 scope, g53 dependencyB, u43 dependencyC, rt2 next, ErrorHandler errorHandler, xj4 state) {
		this.kind = 2;
		this.input = cameraController;
		this.dependencyA = scope;
		this.dependencyB = dependencyB;
		this.dependencyC = dependencyC;
		this.next = next;
		this.dependencyD = errorHandler;
		this.state = state;
	}
}
