/*
 * Shows a layout as a fragment and, once its view exists, sets the host activity's window to pan
 * rather than resize when the soft keyboard opens.
 */
package billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.text;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.R;

public class BlankFragment extends Fragment {
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(
                R.layout.fragment_blank, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
}
