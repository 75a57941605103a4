/*
 * Shows three LatestFragment lists, of types 0, 6 and 7, stacked in one container under three text
 * tabs, and reveals one at a time. The children are added once with fixed tags; when the child
 * fragment manager has restored them, they are looked up by those tags instead of being recreated.
 * Tab clicks map to indices 0 to 2, and selectTab recolours the tabs and shows the matching child
 * while hiding the other two.
 */
package com.altadex.wyxg.app.latest;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altadex.wyxg.R;
import com.altadex.wyxg.lib.mvp.BaseFragment;

public class LatestHomeFragment extends BaseFragment implements View.OnClickListener {
    private TextView allTab;
    private TextView singTab;// 演唱
    private TextView gaiTab;// 改写
    private Fragment allFragment;
    private Fragment singFragment;
    private Fragment gaiFragment;

    /**
     * Starts outside the 0 to 2 range, so the first selectTab call passes its check.
     */
    private int selectedIndex = -1;

    public static LatestHomeFragment newInstance() {
        Bundle bundle = new Bundle();
        LatestHomeFragment f = new LatestHomeFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home_latest, container, false);
        allTab = (TextView) root.findViewById(R.id.latest_tag_all);
        singTab = (TextView) root.findViewById(R.id.latest_tag_sing);
        gaiTab = (TextView) root.findViewById(R.id.latest_tag_gai);

        ViewGroup container_ = (ViewGroup) root.findViewById(R.id.latest_fragment_container);

        allTab.setOnClickListener(this);
        singTab.setOnClickListener(this);
        gaiTab.setOnClickListener(this);

        FragmentManager fm = getChildFragmentManager();
        // Looking up the first tag is enough to tell a fresh start from a restore, since all three
        // children are added in one transaction.
        allFragment = fm.findFragmentByTag("latest_all");
        if (allFragment == null) {
            allFragment = LatestFragment.newInstance(0);
            singFragment = LatestFragment.newInstance(6);
            gaiFragment = LatestFragment.newInstance(7);

            // All three are added now and stay attached; tabs only show or hide them, so each list
            // keeps its loaded pages.
            fm.beginTransaction().
            add(R.id.latest_fragment_container, allFragment, "latest_all").
            add(R.id.latest_fragment_container, singFragment, "latest_sing").
            add(R.id.latest_fragment_container, gaiFragment, "latest_gai").
            commit();
        } else {
            singFragment = fm.findFragmentByTag("latest_sing");
            gaiFragment = fm.findFragmentByTag("latest_gai");
        }

        // Runs on every view creation, including after a restore, so the first tab is shown each
        // time.
        selectTab(0);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.latest_tag_all:
                selectTab(0);
                break;
            case R.id.latest_tag_sing:
                selectTab(1);
                break;
            case R.id.latest_tag_gai:
                selectTab(2);
                break;
        }
    }

    private void selectTab(int tabIndex) {
        if (selectedIndex != tabIndex) {
            // All tabs are reset to grey before the chosen one is highlighted.
            allTab.setTextColor(getResources().getColor(R.color.font_light_gray));
            singTab.setTextColor(getResources().getColor(R.color.font_light_gray));
            gaiTab.setTextColor(getResources().getColor(R.color.font_light_gray));

            if (tabIndex == 0) {
                allTab.setTextColor(getResources().getColor(R.color.theme_color_dark));
                // Each branch shows one child and hides the other two in a single transaction, so
                // exactly one list is visible.
                getChildFragmentManager().beginTransaction().show(allFragment).hide(singFragment).hide(gaiFragment).commit();
            } else if (tabIndex == 1) {
                singTab.setTextColor(getResources().getColor(R.color.theme_color_dark));
                getChildFragmentManager().beginTransaction().show(singFragment).hide(allFragment).hide(gaiFragment).commit();
            } else if (tabIndex == 2) {
                gaiTab.setTextColor(getResources().getColor(R.color.theme_color_dark));
                getChildFragmentManager().beginTransaction().show(gaiFragment).hide(singFragment).hide(allFragment).commit();
            }
        }
    }
}
