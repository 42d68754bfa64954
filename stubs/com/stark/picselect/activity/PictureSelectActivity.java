// Stand-in for the stark picture-select library's picker screen (the library is not served): the
// members its pages call, a preview request and a refresh of its pages' positions.
package com.stark.picselect.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public class PictureSelectActivity extends AppCompatActivity {
    /** The media type (1 all, 2 photo, 3 video) and position of the last preview asked for. */
    public int previewType;
    public int previewPosition = -1;

    public void goPreview(int type, int position) {
        previewType = type;
        previewPosition = position;
    }

    /** Redraws every page, so each shows its items' current selection order. */
    public void refreshAllPosition() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.getView() != null) {
                fragment.getView().invalidate();
            }
        }
    }
}
