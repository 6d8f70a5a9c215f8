package app.crop;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.bravoria.client.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.base.BaseFragment;
import app.core.AppConfig;
import app.dialog.DispatchingObserver;
import app.overlay.ClickListener;
import app.ui.callbacks.CallbackDispatcher;
import app.ui.layout.CropImageBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

/**
 * A {@link BaseFragment} class to handle the actual image cropping
 */
public final class CropFragment extends BaseFragment {
    /**
     * Always 0, since the static block assigns it once at class initialisation.
     */
    public static final int INITIAL_VALUE;

    /**
     * Static scope to initialize the initial value once only
     */
    static {
        INITIAL_VALUE = 0;
    }

    /**
     * Stays null until onCreateView succeeds; reading it through getBinding before then throws.
     */
    public CropImageBinding binding;

    @NonNull
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // Inflate views and bind variables
        View view = inflater.inflate(R.layout.fragment_crop_image, null, false);

        // Id of the view that is looked up at the moment, reported when it is missing
        int missingId = R.id.btn_send;
        // Views are looked up in this order, and missingId is moved to the next ID just before
        // each lookup. If a lookup fails, the exception therefore names the first view that is
        // absent from the layout.
        ImageView sendButton = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_send);

        if (sendButton != null) {
            missingId = R.id.cropImageView;
            CropImageView cropImageView = (CropImageView) ViewBindings.findChildViewById(view, R.id.cropImageView);

            if (cropImageView != null) {
                missingId = R.id.sgb_bottom;
                Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(view, R.id.sgb_bottom);

                if (bottomGuideline != null) {
                    missingId = R.id.sgt_top;
                    Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(view, R.id.sgt_top);

                    if (topGuideline != null) {
                        // The binding must be assigned before getBinding is called on the next
                        // line, which would otherwise throw.
                        this.binding = new CropImageBinding(
                                (ConstraintLayout) view,
                                sendButton,
                                cropImageView,
                                bottomGuideline,
                                topGuideline
                        );

                        // Return the root view
                        return this.getBinding().getRoot();
                    }
                }
            }
        }

        // Reached only when one of the four lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflater and binding methods invoked,
     * now the element can be initialized
     *
     * @param view Returned view
     * @param savedInstanceState State of the saved instance
     */
    @Override
    public void onViewCreated(
            @NonNull View view,
            @Nullable Bundle savedInstanceState
    ) {
        Bundle arguments = this.getArguments();
        Boolean fixAspect = null;

        // Save the value and get the original image
        if (arguments != null) {
            // When the bundle exists but lacks the key, the value is true. fixAspect stays null
            // only when the fragment has no arguments at all.
            fixAspect = arguments.getBoolean(
                    "fix_aspect",

                    true
            );
        }

        // Throws when the fragment was created without an arguments bundle.
        Intrinsics.checkNotNull(fixAspect);
        boolean fixedAspectRatio = fixAspect;

        // Observe with the lifecycle of the fragment's view
        AppConfig.windowInsets.observe(this.getViewLifecycleOwner(),
                new DispatchingObserver(this)
        );

        ((CropImageView) this.getBinding().cropImageView).setFixedAspectRatio(fixedAspectRatio);

        // Set the image uri here
        Uri uri = null;

        Bundle uriArguments = this.getArguments();

        if (uriArguments != null) {
            uri = (Uri) uriArguments.getParcelable("uri");
        }

        // The "uri" argument is required. A missing bundle or key throws here, before any image
        // load starts.
        Intrinsics.checkNotNull(uri);

        // Set the image file here
        ((CropImageView) this.getBinding().cropImageView).setImageUriAsync(uri);

        // Initialize both callback and click listeners
        ((CropImageView) this.getBinding().cropImageView).setOnCropImageCompleteListener(
                new CallbackDispatcher(this)
        );

        // Send button handling
        ((ImageView) this.getBinding().sendButton).setOnClickListener(
                new ClickListener(this)
        );
    }

    /**
     * @return The binding, throws when it has not been set yet
     */
    public final CropImageBinding getBinding() {
        CropImageBinding binding = this.binding;

        if (binding == null) {
            // This call always throws, so the following throw is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");

            throw null;
        }

        return binding;
    }
}
