package com.tortador.android.strikerstocksrearch.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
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

/**
 * Grid menu of the app's sections; tapping a tile either swaps a fragment into R.id.container or
 * starts a separate activity.
 */
public class Dashboard extends Fragment {
    private ArrayList<ListModel> list = null;

    private GridView lv;

    private Dash_adapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View vv=inflater.inflate(R.layout.list_layout,container,false);

        lv=(GridView)vv.findViewById(R.id.DashList) ;

        // The order of the adds below fixes each tile's grid position, and openTile switches on
        // that position, so inserting, removing or reordering a tile here means renumbering the
        // cases there to match.
        list=new ArrayList<>();
        ListModel lm,lm1,lm2,lm3,lm4,lm5,lm6,lm7,lm8,lm9,lm10,lm11;

        lm=new ListModel(R.drawable.aboutd,"About Us");
        lm1=new ListModel(R.drawable.servicesd,"Services");
        lm2=new ListModel(R.drawable.pricingd,"Pricing");
        lm3=new ListModel(R.drawable.paymentd,"Payment");
        lm4=new ListModel(R.drawable.performaced,"Performance");
        lm5=new ListModel(R.drawable.free_tiald,"Free Trial");
        lm6=new ListModel(R.drawable.kycd,"Kyc");
        lm7=new ListModel(R.drawable.careerd,"Career");
        lm8=new ListModel(R.drawable.contactd,"Contact");
        lm9=new ListModel(R.drawable.policyd,"Policy");
        lm10=new ListModel(R.drawable.termsandconditionsd,"T & C");
        // FAQ reuses the policy drawable, so the Policy and FAQ tiles share an icon and differ
        // only by label.
        lm11=new ListModel(R.drawable.policyd,"FAQ");

        list.add(lm);
        list.add(lm1);
        list.add(lm2);
        list.add(lm3);
        list.add(lm4);
        list.add(lm5);
        list.add(lm6);
        list.add(lm7);
        list.add(lm8);
        list.add(lm9);
        list.add(lm10);
        list.add(lm11);

        // The list is rebuilt on every onCreateView, so returning to this fragment recreates all
        // twelve tiles instead of appending to an old list.
        adapter=new Dash_adapter(getActivity(),list);
        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openTile(position);
            }
        });


        return vv;
    }
    /**
     * Position is the tile index from onCreateView: 0 to 5 and 8 replace the container fragment
     * with a fade, while 6, 7, 9, 10 and 11 start activities. Any other value falls through the
     * switch and does nothing.
     */
    private void openTile(int position) {
        switch (position) {
            case 0:

                // The replace is not added to the back stack, so Back does not return to the
                // dashboard through the fragment manager.
                FragmentTransaction fragt= getFragmentManager().beginTransaction();
                fragt.setCustomAnimations(R.anim.fadein,R.anim.fade_out);
                Fragment fra= new Aboutus_fragment();
                fragt.replace(R.id.container,fra);
                fragt.commit();

                break;
            case 1:

                FragmentTransaction fragt1= getFragmentManager().beginTransaction();
                fragt1.setCustomAnimations(R.anim.fadein,R.anim.fade_out);
                Fragment fra1= new Services_frag();
                fragt1.replace(R.id.container,fra1);
                fragt1.commit();

                break;
            case 2:

                FragmentTransaction fragt2= getFragmentManager().beginTransaction();
                fragt2.setCustomAnimations(R.anim.fadein,R.anim.fade_out);
                Fragment fra2= new Pricing_frag();
                fragt2.replace(R.id.container,fra2);
                fragt2.commit();

                break;
            case 3:

                FragmentTransaction fragt3= getFragmentManager().beginTransaction();
                fragt3.setCustomAnimations(R.anim.fadein,R.anim.fade_out);
                Fragment fra3= new Payment_fragment();
                fragt3.replace(R.id.container,fra3);
                fragt3.commit();

                break;
            case 4:

                FragmentTransaction fragt4= getFragmentManager().beginTransaction();
                fragt4.setCustomAnimations(R.anim.fadein,R.anim.fade_out);
                Fragment fra4= new Bar_fragment();
                fragt4.replace(R.id.container,fra4);
                fragt4.commit();

                break;
            case 5:

                FragmentTransaction fragt5= getFragmentManager().beginTransaction();
                fragt5.setCustomAnimations(R.anim.fadein,R.anim.fade_out);
                Fragment fra5= new Freetrial_frag();
                fragt5.replace(R.id.container,fra5);
                fragt5.commit();


                break;
            case 6:

                // The KYC, Career, Policy, T & C and FAQ tiles open as activities, leaving this
                // fragment in place underneath them.
                Intent i = new Intent(getActivity(), kyc_Activity.class);
                startActivity(i);

                break;
            case 7:

                Intent i1 = new Intent(getActivity(), Career_activity.class);
                startActivity(i1);

                break;
            case 8:

                FragmentTransaction fragt8= getFragmentManager().beginTransaction();
                fragt8.setCustomAnimations(R.anim.fadein,R.anim.fade_out);
                Fragment fra8= new Contactus_frag();
                fragt8.replace(R.id.container,fra8);
                fragt8.commit();

                break;
            case 9:

                Intent i2 = new Intent(getActivity(), PolicyActivity.class);
                startActivity(i2);

                break;
            case 10:

                Intent i3 = new Intent(getActivity(), TermsAndCondition_Activity.class);
                startActivity(i3);

                break;
            case 11:

                Intent i4 = new Intent(getActivity(), FAQ_Activity.class);
                startActivity(i4);

                break;


        }
    }
}
