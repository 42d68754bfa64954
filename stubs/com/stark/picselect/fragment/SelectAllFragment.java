// Stand-in for the stark picture-select library's page of the picker (the library is not served).
package com.stark.picselect.fragment;

import androidx.fragment.app.Fragment;

public class SelectAllFragment extends Fragment {
}
