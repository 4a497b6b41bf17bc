package ui.fragments;

import androidx.fragment.app.Fragment;

/**
 * Base Fragment class for the app's fragments.
 */
public abstract class BaseFragment extends Fragment {
}
