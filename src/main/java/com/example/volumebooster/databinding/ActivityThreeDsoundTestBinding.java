/*
 * Binds the activity_three_dsound_test layout, collecting twenty-two child views into public final
 * fields next to the private root. Both inflate overloads finish in bind, which also accepts a
 * view inflated elsewhere. bind resolves the ids one after another inside a labeled block and
 * calls the constructor only when every lookup returned a view. On the first missing id it leaves
 * the block and throws a NullPointerException carrying that id's resource name. The fields are
 * final and set once, so an instance always refers to the view tree it was bound to.
 */
package com.example.volumebooster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.volumebooster.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityThreeDsoundTestBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final FrameLayout adFrame;

    public final ImageView back;

    public final ConstraintLayout constraintLayout8;

    public final ConstraintLayout constraintLayout9;

    public final TextView done;

    public final ImageView imageView9;

    public final LinearLayout linearLayout6;

    public final ImageView mainSpeaker;

    public final ProgressBar musicProgress;

    public final TextView playingTime;

    /**
     * ShimmerFrameLayout comes from the Facebook shimmer library, so the view under
     * R.id.shimmer_layout must be that class or a subclass.
     */
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * The three test groups are not symmetric. test2 and test3 each have a crown ImageView, but
     * test1 has none, so code handling the groups uniformly must treat test1 separately.
     */
    public final ConstraintLayout test1;

    public final CardView test1Selector;

    public final ConstraintLayout test2;

    public final ImageView test2Crown;

    public final CardView test2Selector;

    public final ConstraintLayout test3;

    public final ImageView test3Crown;

    public final CardView test3Selector;

    public final TextView textView13;

    public final TextView textView4;

    public final TextView textView5;

    /**
     * Takes the root plus 22 views in the same order as the bind call. There are five
     * ConstraintLayout, five ImageView, five TextView and three CardView parameters, so swapping
     * two of the same type compiles without error and silently misassigns fields.
     */
    private ActivityThreeDsoundTestBinding(ConstraintLayout rootView, FrameLayout adFrame,
            ImageView back, ConstraintLayout constraintLayout8, ConstraintLayout constraintLayout9,
            TextView done, ImageView imageView9, LinearLayout linearLayout6, ImageView mainSpeaker,
            ProgressBar musicProgress, TextView playingTime, ShimmerFrameLayout shimmerLayout,
            ConstraintLayout test1, CardView test1Selector, ConstraintLayout test2,
            ImageView test2Crown, CardView test2Selector, ConstraintLayout test3,
            ImageView test3Crown, CardView test3Selector, TextView textView13, TextView textView4,
            TextView textView5) {
        this.rootView = rootView;
        this.adFrame = adFrame;
        this.back = back;
        this.constraintLayout8 = constraintLayout8;
        this.constraintLayout9 = constraintLayout9;
        this.done = done;
        this.imageView9 = imageView9;
        this.linearLayout6 = linearLayout6;
        this.mainSpeaker = mainSpeaker;
        this.musicProgress = musicProgress;
        this.playingTime = playingTime;
        this.shimmerLayout = shimmerLayout;
        this.test1 = test1;
        this.test1Selector = test1Selector;
        this.test2 = test2;
        this.test2Crown = test2Crown;
        this.test2Selector = test2Selector;
        this.test3 = test3;
        this.test3Crown = test3Crown;
        this.test3Selector = test3Selector;
        this.textView13 = textView13;
        this.textView4 = textView4;
        this.textView5 = textView5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityThreeDsoundTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityThreeDsoundTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout's own root. Passing parent
        // still lets the inflater derive layout params from it.
        View root = inflater.inflate(R.layout.activity_three_dsound_test, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityThreeDsoundTestBinding bind(@NonNull View rootView) {
        // Tracks the id under lookup. After a break it still names the missing view, which the
        // code after the block reports.
        int id;
        // A null from any lookup breaks to the end of this block and skips the return. For
        // example, if ad_frame and back exist but constraintLayout8 does not, id equals
        // R.id.constraintLayout8 on exit, and the nineteen lookups after it never run.
        missingId: {
            id = R.id.ad_frame;
            // findChildViewById is generic. Its result is cast to the declared local type at
            // assignment, so a view of the wrong class under this id throws ClassCastException
            // here instead of taking the missing-id path.
            FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
            if (adFrame == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.constraintLayout8;
            ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout8 == null) {
                break missingId;
            }

            id = R.id.constraintLayout9;
            ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout9 == null) {
                break missingId;
            }

            id = R.id.done;
            TextView done = ViewBindings.findChildViewById(rootView, id);
            if (done == null) {
                break missingId;
            }

            id = R.id.imageView9;
            ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
            if (imageView9 == null) {
                break missingId;
            }

            id = R.id.linearLayout6;
            LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout6 == null) {
                break missingId;
            }

            id = R.id.mainSpeaker;
            ImageView mainSpeaker = ViewBindings.findChildViewById(rootView, id);
            if (mainSpeaker == null) {
                break missingId;
            }

            id = R.id.musicProgress;
            ProgressBar musicProgress = ViewBindings.findChildViewById(rootView, id);
            if (musicProgress == null) {
                break missingId;
            }

            id = R.id.playing_time;
            TextView playingTime = ViewBindings.findChildViewById(rootView, id);
            if (playingTime == null) {
                break missingId;
            }

            id = R.id.shimmer_layout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = R.id.test1;
            ConstraintLayout test1 = ViewBindings.findChildViewById(rootView, id);
            if (test1 == null) {
                break missingId;
            }

            // Each selector card is looked up right after its group. The order only decides which
            // missing id gets reported first.
            id = R.id.test1_selector;
            CardView test1Selector = ViewBindings.findChildViewById(rootView, id);
            if (test1Selector == null) {
                break missingId;
            }

            id = R.id.test2;
            ConstraintLayout test2 = ViewBindings.findChildViewById(rootView, id);
            if (test2 == null) {
                break missingId;
            }

            id = R.id.test2_crown;
            ImageView test2Crown = ViewBindings.findChildViewById(rootView, id);
            if (test2Crown == null) {
                break missingId;
            }

            id = R.id.test2_selector;
            CardView test2Selector = ViewBindings.findChildViewById(rootView, id);
            if (test2Selector == null) {
                break missingId;
            }

            id = R.id.test3;
            ConstraintLayout test3 = ViewBindings.findChildViewById(rootView, id);
            if (test3 == null) {
                break missingId;
            }

            id = R.id.test3_crown;
            ImageView test3Crown = ViewBindings.findChildViewById(rootView, id);
            if (test3Crown == null) {
                break missingId;
            }

            id = R.id.test3_selector;
            CardView test3Selector = ViewBindings.findChildViewById(rootView, id);
            if (test3Selector == null) {
                break missingId;
            }

            id = R.id.textView13;
            TextView textView13 = ViewBindings.findChildViewById(rootView, id);
            if (textView13 == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            // Reached only after all twenty-two lookups succeeded. The root cast throws
            // ClassCastException if the top-level view is not a ConstraintLayout.
            return new ActivityThreeDsoundTestBinding((ConstraintLayout) rootView, adFrame, back,
                    constraintLayout8, constraintLayout9, done, imageView9, linearLayout6,
                    mainSpeaker, musicProgress, playingTime, shimmerLayout, test1, test1Selector,
                    test2, test2Crown, test2Selector, test3, test3Crown, test3Selector, textView13,
                    textView4, textView5);
        }
        // getResourceName turns the numeric id into its package:type/name text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
