/*
 * One touch listener class serves five owners, chosen by the constructor that sets type and target
 * together: a touch tracker (0), a sign-up fragment (1), a contact-us fragment (2), a home
 * fragment (3) and a gesture detector (4). onTouch switches on type and casts target back to the
 * matching class. The tracker branch records the finger position while it moves and redraws. The
 * three fragment branches clear focus and hide the keyboard when a press lands outside the focused
 * text field. The default branch feeds the gesture detector.
 */
package ui.touch;

import android.app.Activity;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.contactus.ContactUsFragment;
import app.filters.HomeFragment;
import app.signup.SignUpFragment;

import com.bravoria.client.ui.main.MainActivity;


import kotlin.jvm.internal.Intrinsics;

public final class ViewTouchListener implements View.OnTouchListener {
    public final Object target;
    public final int type;

    public ViewTouchListener(TouchTracker touchTracker) {
        this.type = 0;
        this.target = touchTracker;
    }

    public ViewTouchListener(ContactUsFragment contactUsFragment) {
        this.type = 2;
        this.target = contactUsFragment;
    }

    public ViewTouchListener(SignUpFragment signUpFragment) {
        this.type = 1;
        this.target = signUpFragment;
    }

    public ViewTouchListener(HomeFragment homeFragment) {
        this.type = 3;
        this.target = homeFragment;
    }

    public ViewTouchListener(GestureDetector gestureDetector) {
        this.type = 4;
        this.target = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        kotlin.Pair f;
        switch (this.type) {
            case 0:
                TouchTracker touchTracker = (TouchTracker) this.target;
                // Action 2 is ACTION_MOVE; on any other action, such as down, up or cancel, the
                // point is reset to defaultCoordinate, which is -300.
                boolean isMoving = motionEvent.getAction() == 2;
                if (isMoving) {
                    Float x = Float.valueOf(motionEvent.getX());
                    Float y = Float.valueOf(motionEvent.getY());
                    f = new kotlin.Pair(x, y);
                } else {
                    Float x = Float.valueOf(touchTracker.defaultCoordinate);
                    Float y = Float.valueOf(touchTracker.defaultCoordinate);
                    f = new kotlin.Pair(x, y);
                }
                // The pair is unboxed into the tracker's fields, so a move at (120.5, 40) sets
                // touchX to 120.5 and touchY to 40.
                Float x_coord = (Float) f.getFirst();
                Float y_coord = (Float) f.getSecond();
                float x_value = x_coord;
                float y_value = y_coord;
                touchTracker.touchX = x_value;
                touchTracker.touchY = y_value;
                // invalidate schedules a redraw at the new point. The event then goes to the
                // view's own onTouchEvent, whose result is returned.
                touchTracker.view.invalidate();
                return view.onTouchEvent(motionEvent);
            case 1:
                SignUpFragment signUpFragment = (SignUpFragment) this.target;
                // Action 0 is ACTION_DOWN, so focus is checked once per press, not on every move.
                if (motionEvent.getAction() == 0) {
                    Activity activity = signUpFragment.getActivity();
                    View focusedView = null;
                    // getActivity is null when the fragment is not attached, and in that case
                    // nothing is cleared.
                    if (activity != null) {
                        focusedView = activity.getCurrentFocus();
                    }
                    if (focusedView instanceof EditText) {
                        Rect rect = new Rect();
                        EditText editText = (EditText) focusedView;
                        editText.getGlobalVisibleRect(rect);
                        // getRawX and getRawY are screen coordinates, which match the global
                        // visible rect. A press outside the focused field clears its focus and
                        // hides the soft keyboard for that field's window.
                        if (!rect.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY())) {
                            editText.clearFocus();
                            // input_method is the name of the InputMethodManager service, and
                            // checkNotNull throws if the service is unavailable.
                            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService("input_method");
                            Intrinsics.checkNotNull(imm);
                            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                        }
                    }
                }
                // Returning false lets the touched view handle the press as well.
                return false;
            case 2:
                ContactUsFragment contactUsFragment = (ContactUsFragment) this.target;
                Intrinsics.checkNotNullParameter(contactUsFragment, "$this_apply");
                if (motionEvent.getAction() == 0) {
                    // The activity comes from the fragment's parentActivity delegate, cast to
                    // MainActivity, and a null result skips the check.
                    Activity activity2 = (MainActivity) contactUsFragment.parentActivity.getValue(contactUsFragment, ContactUsFragment.properties[0]);
                    View currentFocus = null;
                    if (activity2 != null) {
                        currentFocus = activity2.getCurrentFocus();
                    }
                    // Any focus that is not an EditText counts as no focus, so only a focused text
                    // field is cleared.
                    EditText editText2 = (EditText) (currentFocus instanceof EditText ? currentFocus : null);
                    if (editText2 != null) {
                        Rect rect2 = new Rect();
                        editText2.getGlobalVisibleRect(rect2);
                        if (!rect2.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY())) {
                            editText2.clearFocus();
                            InputMethodManager imm2 = (InputMethodManager) editText2.getContext().getSystemService("input_method");
                            Intrinsics.checkNotNull(imm2);
                            imm2.hideSoftInputFromWindow(editText2.getWindowToken(), 0);
                        }
                    }
                }
                return false;
            case 3:
                HomeFragment homeFragment = (HomeFragment) this.target;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                if (motionEvent.getAction() == 0) {
                    // Here the activity comes from getMainActivity; apart from that, this branch
                    // matches the contact-us branch.
                    View currentFocus2 = homeFragment.getMainActivity().getCurrentFocus();
                    EditText editText3 = (EditText) (currentFocus2 instanceof EditText ? currentFocus2 : null);
                    if (editText3 != null) {
                        Rect rect3 = new Rect();
                        editText3.getGlobalVisibleRect(rect3);
                        if (!rect3.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY())) {
                            editText3.clearFocus();
                            InputMethodManager imm3 = (InputMethodManager) editText3.getContext().getSystemService("input_method");
                            Intrinsics.checkNotNull(imm3);
                            imm3.hideSoftInputFromWindow(editText3.getWindowToken(), 0);
                        }
                    }
                }
                return false;
            default:
                GestureDetector gestureDetector = (GestureDetector) this.target;
                Intrinsics.checkNotNullParameter(gestureDetector, "$gestureDetector");
                // The detector sees every event. Returning true consumes the event, so the view's
                // own touch handling does not run.
                gestureDetector.onTouchEvent(motionEvent);
                return true;
        }
    }
}
