/*
 * Runs the third wizard step. It shows the app name stored in Setting.SelectedApp, and its button
 * shows the configured ad, swaps in the download step and moves the indicator to index 3. Back
 * rebuilds the selection step at index 1. This step is reached only from the selection step's
 * Next, after its empty check, or from Back on the download step, so a name is always present.
 */
package mimero.gb.whatsapp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import mimero.gb.whatsapp.Ads.AdsManager;

public class VerifyAppFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    
    private String mParam1;
    private String mParam2;
    
   

    
    public VerifyAppFragment() {
        // Required empty public constructor
    }
    
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment VerifyAppFragment.
     */
    public static VerifyAppFragment newInstance(String param1, String param2) {
        VerifyAppFragment fragment = new VerifyAppFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Every step is built with the no-argument constructor, so these arguments are
            // normally absent.
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                
                // A fresh instance is created each time. The earlier pick survives only in static
                // SelectedApp, while the dropdown view starts empty.
                SelectAppFragment secondFragment = new SelectAppFragment();
                
                getFragmentManager().beginTransaction().replace(R.id.fragment_container, secondFragment).commit();
                
                FragmentActivity.stepView.go(1, true);
                
            }
        };
        // Bound to this fragment's lifecycle, so the callback is removed when Next replaces this
        // fragment.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        
        
        View rootView = inflater.inflate(R.layout.fragment_verify_app, container, false);
        
        AdsComponent(rootView);
        
        TextView chosenAppTextView = rootView.findViewById(R.id.chosenApp);
        
        Button btn = rootView.findViewById(R.id.verify_next_btn);
        
        // Read once when the view is built. Returning here by Back rebuilds the view and reads the
        // current value again.
        chosenAppTextView.setText(Setting.SelectedApp);
        
        
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                
                
                // Any value other than "reward" or "inter" shows no ad and still advances.
                if (Setting.reward_or_inter.equals("reward")) {
                    AdsManager.showRewardedVideo();
                } else if (Setting.reward_or_inter.equals("inter")) {
                    AdsManager.showApplovinInter();
                }
                
                CloneAppFragment fourthFragment = new CloneAppFragment();
                
                getFragmentManager().beginTransaction().replace(R.id.fragment_container, fourthFragment).commit();
                
                // Index 3 is the "Direct Download" label.
                FragmentActivity.stepView.go(3, true);
                
            }
        });
        
        return rootView;
    }
    
    /**
     * Same as the download step's ad setup except that the native containers are looked up but no
     * native ad is created. initIronSource runs even when ShowAds is not "YES".
     */
    private void AdsComponent(View rootView) {
        
        LinearLayout nativeAdBannerContainer = rootView.findViewById(R.id.native_ad_banner_container);
        LinearLayout nativeAdContainer = rootView.findViewById(R.id.native_ad_container);
        AdsManager.initIronSource(Setting.AppKey, getActivity());
        
        if (Setting.ShowAds.equals("YES")) {
            
            if (Setting.adNetwork.equals("applovin")) {
                
                if (Setting.reward_or_inter.equals("reward")) {
                    AdsManager.CreateRewardedAd(getActivity());
                } else if (Setting.reward_or_inter.equals("inter")) {
                    AdsManager.CreateInterstitialAd(getActivity());
                }
                
            } else if (Setting.adNetwork.equals("is")) {
                AdsManager.loadIsInterMain(getActivity());
            }
            
        }
    }
    
    
}
