/*
 * Binds layout ringtone_dialog: a ConstraintLayout root with an inner ConstraintLayout
 * (cons_container), a RecyclerView (rv_ringtone) and a TextView (tv_title). inflate checks all
 * three, in that order. It throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.shizhong.R;

public final class RingtoneDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rootView;

    public RingtoneDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RingtoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is detached and has no parent layout params
        // until the caller adds it somewhere.
        View root = inflater.inflate(R.layout.ringtone_dialog, null, false);
        int id;
        // id is set before each lookup, so breaking out leaves it at the failing view for the
        // message built after the block.
        missingId: {
            id = R.id.cons_container;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(root, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.rv_ringtone;
            RecyclerView rvRingtone = ViewBindings.findChildViewById(root, id);
            if (rvRingtone == null) {
                break missingId;
            }

            id = R.id.tv_title;
            // The title view must be present for inflate to succeed.
            TextView textView = ViewBindings.findChildViewById(root, id);
            if (textView == null) {
                break missingId;
            }

            return new RingtoneDialogBinding((ConstraintLayout) root, contentLayout, rvRingtone, textView);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
