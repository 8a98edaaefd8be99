/*
 * Hosts the four-step wizard: it labels the step indicator and places the name step in the single
 * fragment container. From then on the fragments swap each other in and move the indicator
 * themselves through the static stepView.
 */
package mimero.gb.whatsapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.shuhart.stepview.StepView;

import java.util.ArrayList;
import java.util.List;

public class FragmentActivity extends AppCompatActivity {
    
    
    /**
     * Static so the fragments can reach it without an activity reference. It is reassigned on each
     * onCreate, so it points at the most recently created activity's view.
     */
    public static StepView stepView;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_fragment);
        
        stepView = findViewById(R.id.step_view);
        List<String> s = new ArrayList<>();
        s.add("Your Name");
        s.add("Select App");
        s.add("Verify App");
        s.add("Direct Download");
        // This label order fixes indices 0 to 3, which the fragments pass to go.
        stepView.setSteps(s);
        
        UsernameFragment fragment = new UsernameFragment();
        // The wizard starts at step 0, unless the fragment manager restores the step shown before.
        // Using replace keeps at most one fragment in the container.
        if (savedInstanceState == null) {
            initFrags(fragment);
        }
    }
    
    /**
     * commit schedules the transaction rather than running it at once, so the fragment appears
     * after the current main-thread work finishes.
     */
    public void initFrags(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragment);
        fragmentTransaction.commit();
    }
    
}
