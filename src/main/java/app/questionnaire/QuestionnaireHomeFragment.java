package app.questionnaire;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.ScreenUiBinder;
import app.base.BaseFragment;
import app.core.AppConfig;
import app.overlay.ClickListener;
import app.ui.layout.CardRowBinding;
import app.ui.observers.ObserverDispatcher;
import app.util.ApiHelpers;
import app.util.ParserHelpers;
import com.bravoria.client.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import ui.recycler.RoundedOutlineProvider;

import java.util.Objects;
import kotlin.reflect.KProperty;

public final class QuestionnaireHomeFragment extends BaseFragment {

    /*============*/
    /* Properties */
    /*============*/

    public static final KProperty[] properties;

    static {
        KProperty[] delegatedProperties = new KProperty[1];
        // The reference names the property only by these strings, so they must stay in step with
        // the getActivity$client_productionRelease getter and its MainActivity return type.
        PropertyReference1Impl activityProperty = new PropertyReference1Impl(QuestionnaireHomeFragment.class, "activity", "getActivity$client_productionRelease()Lcom/bravoria/client/ui/main/MainActivity;", 0);
        // A null here throws NullPointerException during static initialization, so the class fails
        // to load.
        Objects.requireNonNull(Reflection.a);
        delegatedProperties[0] = activityProperty;
        // The array holds exactly one entry, and index 0 is the activity property reference.
        properties = delegatedProperties;
    }

    // Other

    public Job loadJob;

    public Job pendingJob;

    public kotlin.jvm.functions.Function0<?> unusedPlaceholder_doNotUse;
}
