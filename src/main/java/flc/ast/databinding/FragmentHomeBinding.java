/*
 * Holds the home tab's views: five LinearLayout entries that HomeFragment makes clickable, a count
 * TextView for each, and the receive text. All of them are final and set in the constructor, and
 * the class is abstract.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The home tab: the five send categories with their counts, and the receive button.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    /**
     * Opens the app list directly when tapped, with no permission request.
     */
    public final LinearLayout llApp;
    public final LinearLayout llAudio;
    public final LinearLayout llContact;
    public final LinearLayout llImage;
    public final LinearLayout llVideo;
    /**
     * Each category pairs one entry layout with one count text, for example llImage with
     * tvImageCount.
     */
    public final TextView tvAppCount;
    public final TextView tvAudioCount;
    public final TextView tvContactCount;
    public final TextView tvImageCount;
    /**
     * The receive action sits among the count TextViews and is set up like them.
     */
    public final TextView tvReceive;
    public final TextView tvVideoCount;

    /**
     * Both groups are passed by position: the five layouts in the order app, audio, contact,
     * image, video, then six TextViews with tvReceive between tvImageCount and tvVideoCount.
     * Swapping any two still compiles but shows counts or clicks on the wrong view.
     */
    public FragmentHomeBinding(DataBindingComponent _bindingComponent, View _root,
            LinearLayout llApp, LinearLayout llAudio, LinearLayout llContact, LinearLayout llImage,
            LinearLayout llVideo, TextView tvAppCount, TextView tvAudioCount, TextView tvContactCount,
            TextView tvImageCount, TextView tvReceive, TextView tvVideoCount) {
        // No observable variables, so the local field count is zero.
        super((Object) _bindingComponent, _root, 0);
        this.llApp = llApp;
        this.llAudio = llAudio;
        this.llContact = llContact;
        this.llImage = llImage;
        this.llVideo = llVideo;
        this.tvAppCount = tvAppCount;
        this.tvAudioCount = tvAudioCount;
        this.tvContactCount = tvContactCount;
        this.tvImageCount = tvImageCount;
        this.tvReceive = tvReceive;
        this.tvVideoCount = tvVideoCount;
    }
}
