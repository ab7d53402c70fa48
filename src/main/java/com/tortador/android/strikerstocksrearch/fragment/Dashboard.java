/*
 * Shows a grid of twelve labelled icon tiles and routes a tap by the tile's position. onCreateView
 * inflates the layout, fills the ListModel list in display order, hands it to Dash_adapter for the
 * GridView and forwards each click position to openTile. openTile either swaps a new fragment into
 * R.id.container with a fade animation or starts an activity from the hosting activity.
 */
package com.tortador.android.strikerstocksrearch.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.tortador.android.strikerstocksrearch.R;
import com.tortador.android.strikerstocksrearch.activity.PolicyActivity;
import com.tortador.android.strikerstocksrearch.adapter.Dash_adapter;
import com.tortador.android.strikerstocksrearch.model.ListModel;
import com.tortador.android.strikerstocksrearch.more.Career_activity;
import com.tortador.android.strikerstocksrearch.more.FAQ_Activity;
import com.tortador.android.strikerstocksrearch.more.TermsAndCondition_Activity;
import com.tortador.android.strikerstocksrearch.more.kyc_Activity;

import java.util.ArrayList;

public class Dashboard extends Fragment {
    /**
     * Tile models in grid order. The list is rebuilt each time the view is created, so a recreated
     * view gets a fresh list.
     */
    private ArrayList<ListModel> list = null;

    private GridView lv;

    private Dash_adapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        View vv=inflater.inflate(R.layout.list_layout,container,false);

        lv=(GridView)vv.findViewById(R.id.DashList) ;

        // The order of the adds below fixes each tile's grid position, and openTile switches on
        // that position, so inserting, removing or reordering a tile here means renumbering the
        // cases there to match.
        list=new ArrayList<>();
        list.add(new ListModel(R.drawable.aboutd,"About Us"));
        list.add(new ListModel(R.drawable.servicesd,"Services"));
        list.add(new ListModel(R.drawable.pricingd,"Pricing"));
        list.add(new ListModel(R.drawable.paymentd,"Payment"));
        list.add(new ListModel(R.drawable.performaced,"Performance"));
        list.add(new ListModel(R.drawable.free_tiald,"Free Trial"));
        list.add(new ListModel(R.drawable.kycd,"Kyc"));
        list.add(new ListModel(R.drawable.careerd,"Career"));
        list.add(new ListModel(R.drawable.contactd,"Contact"));
        list.add(new ListModel(R.drawable.policyd,"Policy"));
        list.add(new ListModel(R.drawable.termsandconditionsd,"T & C"));
        list.add(new ListModel(R.drawable.policyd,"FAQ"));

        // The adapter is built on the same list object filled above, so its item positions match
        // the openTile cases.
        adapter=new Dash_adapter(getActivity(),list);
        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the tile's index in list, from 0 for About Us through 11 for FAQ.
                openTile(position);
            }
        });


        return vv;
    }
    /**
     * Seven positions (0 to 5, and 8) replace whatever fragment is in R.id.container with a new
     * instance. The other five (6, 7, 9, 10, 11) start an activity. The switch has no default, so
     * a position outside 0 to 11 does nothing.
     */
    private void openTile(int position) {
        switch (position) {
            case 0:

                // The replace is committed without addToBackStack, so the transaction is not
                // recorded on the fragment back stack. fadein animates the incoming fragment and
                // fade_out the outgoing one.
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.fadein,R.anim.fade_out)
                        .replace(R.id.container,new Aboutus_fragment()).commit();

                break;
            case 1:

                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.fadein,R.anim.fade_out)
                        .replace(R.id.container,new Services_frag()).commit();

                break;
            case 2:

                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.fadein,R.anim.fade_out)
                        .replace(R.id.container,new Pricing_frag()).commit();

                break;
            case 3:

                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.fadein,R.anim.fade_out)
                        .replace(R.id.container,new Payment_fragment()).commit();

                break;
            case 4:

                // Position 4 is the Performance tile, and it opens Bar_fragment.
                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.fadein,R.anim.fade_out)
                        .replace(R.id.container,new Bar_fragment()).commit();

                break;
            case 5:

                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.fadein,R.anim.fade_out)
                        .replace(R.id.container,new Freetrial_frag()).commit();


                break;
            case 6:

                // Activity tiles do not touch the fragment container. The started activity goes on
                // top of the hosting one.
                startActivity(new Intent(getActivity(), kyc_Activity.class));

                break;
            case 7:

                startActivity(new Intent(getActivity(), Career_activity.class));

                break;
            case 8:

                getFragmentManager().beginTransaction().setCustomAnimations(R.anim.fadein,R.anim.fade_out)
                        .replace(R.id.container,new Contactus_frag()).commit();

                break;
            case 9:

                startActivity(new Intent(getActivity(), PolicyActivity.class));

                break;
            case 10:

                startActivity(new Intent(getActivity(), TermsAndCondition_Activity.class));

                break;
            case 11:

                // The FAQ tile reuses the policyd icon but opens FAQ_Activity, not PolicyActivity.
                startActivity(new Intent(getActivity(), FAQ_Activity.class));

                break;


        }
    }
}
