/*
 * Runs the first wizard step. It requires a non-empty name, stores it in Setting.Username, shows
 * the configured ad and swaps in the app-selection step at indicator index 1. Back here asks for
 * confirmation and, on Yes, ends the app. Unlike the later steps, its ad setup handles only the
 * "applovin" network and never calls initIronSource.
 */
package mimero.gb.whatsapp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import mimero.gb.whatsapp.Ads.AdsManager;

public class UsernameFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    
    private String mParam1;
    private String mParam2;
    
    
    public UsernameFragment() {
    }
    
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment UsernameFragment.
     */
    public static UsernameFragment newInstance(String param1, String param2) {
        UsernameFragment fragment = new UsernameFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every step is built with the no-argument constructor, so these arguments are normally
        // absent.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        
        
        // Use the OnBackPressedDispatcher to add a callback to the activity
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                
                // setCancelable(false) keeps a tap outside or a second Back from dismissing the
                // dialog, so only Yes or No can close it.
                new AlertDialog.Builder(getContext())
                        .setMessage("Are you sure you want to exit?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            
                            public void onClick(DialogInterface dialog, int id) {
                                
                                // finish ends this activity on every API level. On API 19 and
                                // above the next lines also finish every activity in the task
                                // affinity and end the process with status 1, which discards all
                                // static Setting values.
                                getActivity().finish();
                                
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    getActivity().finishAffinity();
                                    System.exit(1);
                                }
                                
                            }
                            
                        })
                        
                        .setNegativeButton("No", null)
                        .show();
                
            }
            
        };
        // Registered in onCreate with this fragment as owner, so the callback is active only while
        // this step is started.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        
        
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_username, container, false);
        
        
        EditText yourName = rootView.findViewById(R.id.yourname);
        
        Button btn = rootView.findViewById(R.id.username_next_btn);
        
        AdsComponent(rootView);
        
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                
                // The text is read at click time and not trimmed, so a name of only spaces counts
                // as non-empty and passes.
                String name = yourName.getText().toString();
                
                if (name.isEmpty()) {
                    // Marks the field with an error and returns without showing an ad or
                    // advancing.
                    yourName.setError("Enter your name here !");
                } else {
                    // reward_or_inter must be non-null here. Any value other than "reward" or
                    // "inter" skips the ad and still advances.
                    if (Setting.reward_or_inter.equals("reward")) {
                        AdsManager.showRewardedVideo();
                    } else if (Setting.reward_or_inter.equals("inter")) {
                        AdsManager.showApplovinInter();
                    }
                    
                    // Stored process-wide, so it survives this fragment being replaced.
                    Setting.Username = name;
                    
                    SelectAppFragment secondFragment = new SelectAppFragment();
                    
                    getFragmentManager().beginTransaction().replace(R.id.fragment_container, secondFragment).commit();
                    
                    // Index 1 is the "Select App" label.
                    FragmentActivity.stepView.go(1, true);
                }
            }
        });
        
        return rootView;
    }
    
    private void AdsComponent(View rootView) {
        
        LinearLayout nativeAdBannerContainer = rootView.findViewById(R.id.native_ad_banner_container);
        LinearLayout nativeAdContainer = rootView.findViewById(R.id.native_ad_container);
        
        
        // When adNetwork is "is", or anything but "applovin", this step prepares no ad at all.
        if (Setting.ShowAds.equals("YES")) {
            
            if (Setting.adNetwork.equals("applovin")) {
                
                if (Setting.reward_or_inter.equals("reward")) {
                    AdsManager.CreateRewardedAd(getActivity());
                } else if (Setting.reward_or_inter.equals("inter")) {
                    AdsManager.CreateInterstitialAd(getActivity());
                }
                
            }
        }
    }
    
    
}
