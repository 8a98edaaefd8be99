/*
 * Runs the second wizard step. A dropdown filled from the apps string array records the picked
 * entry in Setting.SelectedApp. The Next button refuses to advance until an entry is picked, then
 * shows the configured ad, swaps in the verify step and moves the indicator to index 2. Back
 * rebuilds the name step at index 0. Ad setup matches the other steps except that no native ads
 * are created here.
 */
package mimero.gb.whatsapp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;

import mimero.gb.whatsapp.Ads.AdsManager;

import java.util.Arrays;
import java.util.List;

public class SelectAppFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    
    private String mParam1;
    private String mParam2;
    
   
    
    Button btn;
    
    public SelectAppFragment() {
        // Required empty public constructor
    }
    
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SelectAppFragment.
     */
    public static SelectAppFragment newInstance(String param1, String param2) {
        SelectAppFragment fragment = new SelectAppFragment();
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
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                
                UsernameFragment firstFragment = new UsernameFragment();
                
                getFragmentManager().beginTransaction().replace(R.id.fragment_container, firstFragment).commit();
                
                // Index 0 is the "Your Name" label.
                FragmentActivity.stepView.go(0, true);
                
            }
            
        };
        // Bound to this fragment's lifecycle, so the callback is dropped once the Next button
        // replaces this fragment.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
        
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        
        
        View rootView = inflater.inflate(R.layout.fragment_select_app, container, false);
        TextInputLayout textInputLayout = rootView.findViewById(R.id.textinputlayout);
        
        AdsComponent(rootView);
        
        // Arrays.asList wraps the resource array in a fixed-size list, and the dropdown shows the
        // entries in resource order.
        List<String> apps = Arrays.asList(getResources().getStringArray(R.array.apps));
        
        ArrayAdapter<String> modArrayAdapter = new ArrayAdapter<>(requireContext(), R.layout.dropdown_item, apps);
        
        AutoCompleteTextView textView = rootView.findViewById(R.id.autoCompleteTextView);
        
        textView.setAdapter(modArrayAdapter);
        
        // Only picking an item sets SelectedApp. Text typed into the field without choosing an
        // item is never stored.
        textView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String selectedMod = (String) parent.getItemAtPosition(position);
                
                // Kept in static shared state so the verify step can display it after this
                // fragment is gone.
                Setting.SelectedApp = selectedMod;
            }
        });
        
        btn = rootView.findViewById(R.id.nexbtn);
        
        
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SelectedApp starts as "" and is static, so a pick outlives this view. Example:
                // pick an app, go on to verify, press Back twice to reach the name step, then
                // return here; the field is recreated empty, yet Next advances at once.
                if (Setting.SelectedApp.isEmpty()) {
                    Toast.makeText(getContext(), "You must Select an App to continue.", Toast.LENGTH_SHORT).show();
                } else {
                    if (Setting.reward_or_inter.equals("reward")) {
                        AdsManager.showRewardedVideo();
                    } else if (Setting.reward_or_inter.equals("inter")) {
                        AdsManager.showApplovinInter();
                    }
                    
                    // With no back stack, the replaced fragment is destroyed, and the system Back
                    // is handled only by the new step's callback.
                    VerifyAppFragment thirdFragment = new VerifyAppFragment();
                    getFragmentManager().beginTransaction().replace(R.id.fragment_container, thirdFragment).commit();
                    FragmentActivity.stepView.go(2, true);
                }
                
            }
        });
        
        return rootView;
    }
    
    /**
     * Same branching as the other steps. The two native containers are looked up but no native ad
     * is created for them here.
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
