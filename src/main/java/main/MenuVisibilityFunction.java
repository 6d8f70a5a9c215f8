/*
 * A Kotlin function object labelled as a reference to MainActivity's menuVisibility; calling it
 * stores the Boolean argument in the activity view model's menuVisible LiveData.
 */
package main;

import com.bravoria.client.ui.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
public final class MenuVisibilityFunction extends FunctionReferenceImpl implements Function1 {

    public MenuVisibilityFunction(Object receiver) {

        super(1, receiver, MainActivity.class, "menuVisibility", "menuVisibility(Ljava/lang/Boolean;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {

        ((MainActivity) this.receiver).getViewModel().menuVisible.setValue((Boolean) obj);
        // Returns Unit because the referenced method returns void.
        return Unit.INSTANCE;
    }
}
