// Stand-in for the wallpaper library's page, which the registries here do not serve: an empty page.
package com.shubhamgupta16.simplewallpaper.fragments;

import androidx.fragment.app.Fragment;

public class WallsFragment extends Fragment {

    public WallsFragment() {
    }
}
