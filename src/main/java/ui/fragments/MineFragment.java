/*
 * Builds the "My" screen. onCreateView inflates the layout, pads its top by the status bar height,
 * then calls initViews, which finds three rows and a text view in that layout. Two rows start
 * PolicyToolActivity with a title and a bundled page in the TITLE and CONTENT extras, the third
 * starts AboutToolActivity with no extras, and the text view gets a fixed registration string.
 */
package ui.fragments;

import android.content.Intent;
import android.hyctswt.qswnh.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.winner.tool.toolsbox.AboutToolActivity;
import com.winner.tool.toolsbox.PolicyToolActivity;

import util.StatusBarUtil;

/**
 * Fragment for displaying the "My" screen with various settings and information
 */
public class MineFragment extends Fragment {

    /**
     * Assigned in onCreateView; initViews finds every view through it, so it must run only after
     * inflation.
     */
    private View rootView;
    private RelativeLayout privacyItem;
    private RelativeLayout agreementItem;
    private RelativeLayout aboutItem;
    private TextView icpText;

    // Factory method to create a new instance of this fragment
    public static MineFragment newInstance() {
        // Puts no argument bundle on the fragment; same as calling the constructor.
        return new MineFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: container only supplies layout parameters, and the fragment
        // manager adds the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_my, container, false);

        // With a reported height of 0 the layout's own padding stays; otherwise the top becomes
        // that height and the other sides 0.
        if (StatusBarUtil.getStatusBarHeight(getContext()) > 0) {
            rootView.findViewById(R.id.layout_padding).setPadding(0, StatusBarUtil.getStatusBarHeight(getContext()), 0, 0);
        }

        // Must follow the inflate above, or rootView is still null here.
        initViews();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Initialize views and set up click listeners
     */
    public void initViews() {
        // Initialize views
        privacyItem = rootView.findViewById(R.id.mine_3);
        agreementItem = rootView.findViewById(R.id.mine_ggmm);
        aboutItem = rootView.findViewById(R.id.mine_gywm);
        icpText = rootView.findViewById(R.id.mine_beian);

        // Privacy policy click
        privacyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PolicyToolActivity.class);
                intent.putExtra("TITLE", "隐私政策");
                intent.putExtra("CONTENT", "file:///android_asset/zengxbao_privacy.html");
                getActivity().startActivity(intent);
            }
        });

        // Service agreement click
        agreementItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PolicyToolActivity.class);
                intent.putExtra("TITLE", "用户协议");
                intent.putExtra("CONTENT", "file:///android_asset/zengxbao_agreement.html");
                getActivity().startActivity(intent);
            }
        });

        // About app click
        aboutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AboutToolActivity.class);
                getActivity().startActivity(intent);
            }
        });

        // Set app ICP number
        icpText.setText("App备案号：京ICP备2023027650号-3A");
    }


}
