/*
 * Runs the last step of the wizard. Building its view prepares ads, and its button shows the
 * configured ad type and then opens a fixed download link in another app. Back rebuilds the verify
 * step and moves the step indicator to index 2. It shares state only through the static fields of
 * Setting and FragmentActivity.stepView, so those must be set before this fragment is created.
 */
package mimero.gb.whatsapp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import mimero.gb.whatsapp.Ads.AdsManager;

public class CloneAppFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    
    private String mParam1;
    private String mParam2;
    
    public CloneAppFragment() {
        // Required empty public constructor
    }
    
    /**
     * Use this factory method to create a new instance of this
     * fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CloneAppFragment.
     */
    public static CloneAppFragment newInstance(String param1, String param2) {
        CloneAppFragment fragment = new CloneAppFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the no-argument constructor, as
        // every step in this wizard is, so both fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        
        // Steps are swapped with replace and never added to the back stack, so Back must rebuild
        // the previous step by hand rather than pop it.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                
                VerifyAppFragment thirdFragment = new VerifyAppFragment();
                
                getFragmentManager().beginTransaction().replace(R.id.fragment_container, thirdFragment).commit();
                
                // Index 2 is the "Verify App" label in the list set by FragmentActivity.
                FragmentActivity.stepView.go(2, true);
                
            }
        };
        // Registering with this fragment as lifecycle owner means the callback intercepts Back
        // only while this fragment is started, and it is removed once the fragment is destroyed by
        // the next replace.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        
        View rootView = inflater.inflate(R.layout.fragment_clone_app, container, false);
        
        Button btn2 = rootView.findViewById(R.id.clone_next_btn);
        
        // The ad create and load calls for the configured type run here, before any click can
        // reach the show calls below.
        AdsComponent(rootView);
        
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                
                // reward_or_inter must be non-null or equals throws. Any value other than "reward"
                // or "inter" shows no ad and goes straight to the link.
                if (Setting.reward_or_inter.equals("reward")) {
                    AdsManager.showRewardedVideo();
                } else if (Setting.reward_or_inter.equals("inter")) {
                    AdsManager.showApplovinInter();
                }
                
                // startActivity runs as soon as the show call returns; nothing here waits on an ad
                // callback.
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://downloads.example/dl/app/app-release.apk"));
                    startActivity(browserIntent);
                    
                } catch (ActivityNotFoundException ignored) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://downloads.example/dl/app/app-release.apk"));
                    
                    // The system chooser opens even when no app handles the link, and says so.
                    startActivity(Intent.createChooser(browserIntent, null));
                }
                
            }
        });
        
        return rootView;
    }
    
    /**
     * Calls initIronSource with Setting.AppKey on every view creation, whether or not ads are
     * enabled. After that it branches on adNetwork only when ShowAds is exactly "YES", compared
     * case-sensitively, so "yes" disables ads.
     */
    private void AdsComponent(View rootView) {
        
        LinearLayout nativeAdBannerContainer = rootView.findViewById(R.id.native_ad_banner_container);
        LinearLayout nativeAdContainer = rootView.findViewById(R.id.native_ad_container);
        AdsManager.initIronSource(Setting.AppKey, getActivity());
        
        if (Setting.ShowAds.equals("YES")) {
            
            // "applovin" fills both native containers and creates the full-screen ad matching
            // reward_or_inter. "is" loads the IronSource interstitial. Any other value adds
            // nothing beyond the init.
            if (Setting.adNetwork.equals("applovin")) {
                AdsManager.createNativeAd(nativeAdBannerContainer, getActivity());
                AdsManager.createNativeAd(nativeAdContainer, getActivity());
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
