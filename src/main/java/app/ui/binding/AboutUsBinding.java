/*
 * Binds layout activity_about_us to typed fields. inflate creates the layout with no parent and
 * looks up the app bar, three FrameLayout containers and a divider by id. It binds the app bar
 * into a nested ToolbarBinding and builds the binding only if every lookup succeeds. The first
 * view it cannot find aborts with a NullPointerException that names that view's id. getRoot hands
 * the top ConstraintLayout to the caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.shizhong.R;

public final class AboutUsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout centerContainer;
    @NonNull
    public final FrameLayout leftContainer;
    @NonNull
    public final FrameLayout rightContainer;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Normally reached only from inflate, which passes views already checked for null. Each kept
     * field is assigned from the argument of the same name.
     */
    public AboutUsBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarBinding toolbar, @NonNull FrameLayout leftContainer, @NonNull FrameLayout centerContainer, @NonNull FrameLayout rightContainer, @NonNull View line) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.leftContainer = leftContainer;
        this.centerContainer = centerContainer;
        this.rightContainer = rightContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AboutUsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent and attachToParent false, the root gets no parent layout params and
        // is not added anywhere; the caller decides where it goes.
        View root = layoutInflater.inflate(R.layout.activity_about_us, null, false);
        int id;
        // Labelled block: each step stores its id before the lookup, so a break leaves id naming
        // the first view that was not found, and the code after the block reports it.
        missingId: {
            id = R.id.appBar;
            View appBar = ViewBindings.findChildViewById(root, id);
            if (appBar == null) {
                break missingId;
            }
            // The app bar's own children are bound into a nested binding right away, before the
            // containers are checked.
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(appBar);

            id = R.id.leftContainer;
            FrameLayout leftContainer = ViewBindings.findChildViewById(root, id);
            if (leftContainer == null) {
                break missingId;
            }

            id = R.id.centerContainer;
            FrameLayout centerContainer = ViewBindings.findChildViewById(root, id);
            if (centerContainer == null) {
                break missingId;
            }

            id = R.id.rightContainer;
            FrameLayout rightContainer = ViewBindings.findChildViewById(root, id);
            if (rightContainer == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(root, id);
            if (line == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout; any other root
            // throws ClassCastException instead.
            return new AboutUsBinding((ConstraintLayout) root, toolbarBinding, leftContainer,
                    centerContainer, rightContainer, line);
        }
        // getResourceName turns the numeric id into its full resource name, so the message is
        // readable.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
