/*
 * Shows the signed-in user's profile. onCreateView binds the text views, the circular image and
 * the service list, builds the network client, the session store and a progress dialog the user
 * cannot cancel, then starts two asynchronous requests keyed by the stored user id. retro fills
 * name, email, mobile, registration date and payment status from the first profile entry and lists
 * paid services through an adapter. viewimage loads the returned picture URL into the circular
 * image. Both requests show and dismiss the same shared progress dialog, and tapping the invoice
 * text opens the invoice list screen.
 */
package com.tortador.android.strikerstocksrearch.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.tortador.android.strikerstocksrearch.NetworkManager.APIClient;
import com.tortador.android.strikerstocksrearch.NetworkManager.APIInterface;
import com.tortador.android.strikerstocksrearch.R;
import com.tortador.android.strikerstocksrearch.activity.AllInvoice_activity;
import com.tortador.android.strikerstocksrearch.adapter.Free_adapter;
import com.tortador.android.strikerstocksrearch.comman.ConnectionDetector;
import com.tortador.android.strikerstocksrearch.comman.SessionManagment;
import com.tortador.android.strikerstocksrearch.model.Signup_model;
import com.tortador.android.strikerstocksrearch.model.UserProfile_model;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Acts as its own click listener; in this class only the invoice text view is registered, so
 * onClick reacts only to that id.
 */
public class UserProfile_frag extends Fragment implements View.OnClickListener{
    TextView tvname,tvEmail,tvMobile,tvRegister,tvCleint,tvInvoie;
    ConnectionDetector connectionDetector;
    APIInterface apiInterface;
    SessionManagment sessionManager;
    CircleImageView croppedImageView;
    ProgressDialog pdDialog;
    /**
     * picfile keeps the image URL from the latest viewimage reply.
     */
    String picfile,servList;
    /**
     * Replaced by a new adapter on each successful profile reply.
     */
    Free_adapter adapter;
    ListView serviceListView;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view=inflater.inflate(R.layout.userprofile_layout,container,false);
        tvname=(TextView)view.findViewById(R.id.tvName);
        tvEmail=(TextView)view.findViewById(R.id.tvEmail);
        tvMobile=(TextView)view.findViewById(R.id.tvMobile);
        tvRegister=(TextView)view.findViewById(R.id.tvRegister);
        tvCleint=(TextView)view.findViewById(R.id.tvClient);
        tvInvoie=(TextView)view.findViewById(R.id.tvInvoice);

        croppedImageView=(CircleImageView)view.findViewById(R.id.img_profilesub);
        serviceListView=(ListView)view.findViewById(R.id.ServiceList);
        connectionDetector=new ConnectionDetector(getActivity());
        apiInterface= APIClient.getClient().create(APIInterface.class);
        sessionManager=new SessionManagment(getActivity());
        pdDialog=new ProgressDialog(getContext());
        pdDialog.setMessage("please wait....");
        // Not cancelable, so back cannot close it; only the dismiss calls in the callbacks below
        // close it.
        pdDialog.setCancelable(false);
        tvInvoie.setOnClickListener(this);
        tvInvoie.startAnimation(AnimationUtils.loadAnimation(getActivity(),R.anim.alpha_anim));
        // Both requests start back to back with the same session id, and their replies may arrive
        // in either order.
        retro(sessionManager.getKEY_ID());
        viewimage(sessionManager.getKEY_ID());
        return view;
    }
    /**
     * Checks connectivity first: when offline it shows a long snackbar on the activity's content
     * view and sends nothing, so no dialog appears. When online it shows the dialog and enqueues
     * getuserprofile. Retrofit runs these callbacks on the Android main thread, which is why they
     * can set views directly.
     */
    private void retro(String userId) {
        if (!connectionDetector.isConnectingToInternet()) {
            Snackbar snackbar = Snackbar
                    .make(getActivity().findViewById(android.R.id.content), "Internet Connection not available..", Snackbar.LENGTH_LONG).setActionTextColor(Color.RED);
            snackbar.show();
        } else{
            pdDialog.show();
            apiInterface.getuserprofile(userId).enqueue(new Callback<UserProfile_model>() {
                @Override
                public void onResponse(Call<UserProfile_model> call, Response<UserProfile_model> response) {
                    pdDialog.dismiss();
                    // body() is null for a non-2xx reply, and get(0) needs at least one entry in
                    // the detail list; either takes the failure path.
                    UserProfile_model profile_model=response.body();
                    if (profile_model == null || profile_model.userpro.isEmpty()) {
                        // Sends empty or non-2xx replies through onFailure, so the dialog closes
                        // the same way as after a network error; the return stops before get(0) is
                        // reached.
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    // Only the first detail entry is shown; with two entries, the second is
                    // ignored.
                    tvname.setText(profile_model.userpro.get(0).name);
                    tvEmail.setText(profile_model.userpro.get(0).email);
                    tvMobile.setText(profile_model.userpro.get(0).mobile);
                    tvRegister.setText(profile_model.userpro.get(0).regdate);
                    tvCleint.setText(profile_model.userpro.get(0).payment_status);
                    // Only paid_serve is listed here; the free-trial service list in the reply is
                    // not shown by this screen.
                    adapter=new Free_adapter(getContext(),profile_model.paid_serve);
                    serviceListView.setAdapter(adapter);
                }

                @Override
                public void onFailure(Call<UserProfile_model> call, Throwable t) {
                    call.cancel();
                    // On any failure the views keep whatever the layout or an earlier reply put in
                    // them.
                    pdDialog.dismiss();
                }
            });
        }
    }
    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.tvInvoice){
            startActivity(new Intent(getActivity(),AllInvoice_activity.class));
        }
    }
    /**
     * Unlike retro, sends the request without a connectivity check and shows the dialog straight
     * away.
     */
    public void viewimage(String userId) {
        pdDialog.show();
        apiInterface.getviewimage(userId).enqueue(new Callback<Signup_model>() {
            @Override
            public void onResponse(Call<Signup_model> call, Response<Signup_model> response) {
                pdDialog.dismiss();
                Signup_model signup_model = response.body();
                // A null body from a non-2xx reply makes the read of file throw inside this try;
                // the exception is printed and the image keeps its previous content. Picasso then
                // loads the URL asynchronously into croppedImageView.
                try {
                    picfile = signup_model.file;
                    Picasso.with(getActivity()).load(picfile).into(croppedImageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<Signup_model> call, Throwable t) {
                call.cancel();
                pdDialog.dismiss();
            }
        });
    }
}
