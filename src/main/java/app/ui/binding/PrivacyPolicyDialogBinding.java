/*
 * Inflates the privacy consent layout and binds its content text and two buttons in one call. The
 * only other way to get an instance is the public constructor, which stores its arguments
 * unchecked. A missing view ends the call with an exception naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.shizhong.R;

/**
 * The first-run privacy consent: the policy summary with its links, and the agree and disagree
 * buttons.
 */
public final class PrivacyPolicyDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView agreeButton;
    @NonNull
    public final TextView disagreeButton;

    public PrivacyPolicyDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contentText,
            @NonNull TextView agreeButton, @NonNull TextView disagreeButton) {
        this.rootView = rootView;
        this.contentText = contentText;
        this.agreeButton = agreeButton;
        this.disagreeButton = disagreeButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Only the three-argument form exists; pass attachToParent true only with a non-null parent,
     * since addView is called on it.
     */
    @NonNull
    public static PrivacyPolicyDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root, not parent.
        View root = layoutInflater.inflate(R.layout.privacy_policy_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id is updated before each lookup. If agreeButton is missing, the exception names
        // agreeButton and the contentText already found is discarded.
        int id = R.id.contentText;
        TextView contentText = ViewBindings.findChildViewById(root, id);
        if (contentText != null) {
            id = R.id.agreeButton;
            TextView agreeButton = ViewBindings.findChildViewById(root, id);
            if (agreeButton != null) {
                id = R.id.disagreeButton;
                TextView disagreeButton = ViewBindings.findChildViewById(root, id);
                if (disagreeButton != null) {
                    return new PrivacyPolicyDialogBinding((ConstraintLayout) root, contentText, agreeButton, disagreeButton);
                }
            }
        }
        // When attachToParent was true the root is already attached, even though this throw means
        // no binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
