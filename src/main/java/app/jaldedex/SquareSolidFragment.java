package app.jaldedex;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import calculator.MetalWeightCalculator;
import com.norvelio.metalweightcalculator.R;
import com.norvelio.metalweightcalculator.activities.ActivityMain;

public class SquareSolidFragment extends Fragment implements AdapterView.OnItemSelectedListener, View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, TextView.OnEditorActionListener {

    private EditText sideAMetric, sideBMetric, lengthOrWeightMetric, quantityEdit;
    private EditText sideAImperial, sideBImperial, lengthOrWeightImperial;
    private TextView resultView, lengthOrWeightLabel, metricUnitLabel, imperialUnitLabel;
    private AppCompatRadioButton metricButton, imperialButton, byLengthButton, byWeightButton;
    private RadioGroup systemGroup, calcTypeGroup;
    private Button calculateButton;
    private Spinner materialSpinner;
    private ScrollView scrollView;
    private double density;
    private double totalWeight;
    private double totalConverted;
    private boolean weightMode;
    private String[] materials, profiles;
    private SharedPreferences prefs;
    private Handler handler;


    private Runnable hideKeyboardTask = new Runnable() {
        public void run() {

            // With no focused view there is no window token, so nothing is hidden. HIDE_NOT_ALWAYS
            // leaves a keyboard that was shown forced.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            // Find the currently focused view, so we can grab the correct window token from it.
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    };

    private Runnable scrollTask = new Runnable() {
        public void run() {
            scrollView.smoothScrollTo(0, resultView.getBottom());
            // Fades the result from transparent to opaque over 400 ms; fill-after keeps it opaque
            // at the end.
            Animation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(400);
            animation.setFillAfter(true);
            resultView.setAnimation(animation);
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so prefs and both radio groups are assigned by now.
        super.onActivityCreated(savedInstanceState);

        // restoring radio button states
        restoreSelections();
    }

    private void restoreSelections() {

        // method for restoring most used radio selections
        if (prefs.getBoolean("weightCalculation",true)) calcTypeGroup.check(R.id.byWeight);
        else calcTypeGroup.check(R.id.byLength);
        if (prefs.getBoolean("metricSystem",true)) systemGroup.check(R.id.metricSystem);
        else systemGroup.check(R.id.imperialSystem);
    }

    ////////////////////////////////////////////////////////////////////////

    ///////////////////// CALCULATION METRIC///////////////////////////////////

    ////////////////////////////////////////////////////////////////////////
    private void calculateFromMetric() {

        // metric values
        double sideAM = Double.parseDouble(sideAMetric.getText().toString());
        // The factor is 1/25.4, so 25.4 entered here shows as 1.00 in the imperial field.
        double sideAI = sideAM * 0.0393701f;
        double sideBM = Double.parseDouble(sideBMetric.getText().toString());
        double sideBI = sideBM * 0.0393701f;
        double lengthMetric = Double.parseDouble(lengthOrWeightMetric.getText().toString());
        double lengthImperial;
        // In by-length mode this field holds a weight, in by-weight mode a length, so the factor
        // follows the radio choice: 10 becomes 22.05 or 32.81.
        if (byLengthButton.isChecked()) lengthImperial = lengthMetric * 2.20462f; // kg => lb
        else lengthImperial = lengthMetric * 3.28084f; //m => ft

        // set values in imperial fields
        sideAImperial.setText(String.format("%.02f",sideAI));
        sideBImperial.setText(String.format("%.02f",sideBI));
        lengthOrWeightImperial.setText(String.format("%.02f", lengthImperial));

        // calculating weight of one piece in metric

        totalWeight = MetalWeightCalculator.calculateSquareSolid(sideAM, sideBM, density, lengthMetric, weightMode);
        // and total weight
        double quantity = Double.parseDouble(quantityEdit.getText().toString());
        totalWeight = quantity * totalWeight;

        // calculating imperial values
        if (byWeightButton.isChecked()) totalConverted = totalWeight * 2.20462f; // kg => lb
        else totalConverted = totalWeight * 3.28084f; // m => ft

        //show result
        showResult(totalWeight, totalConverted);
    }


    ////////////////////////////////////////////////////////////////////////

    ///////////////////// CALCULATION IMPERIAL/////////////////////////////////

    ////////////////////////////////////////////////////////////////////////
    private void calculateFromImperial() {

        // imperial values
        double sideAI = Double.parseDouble(sideAImperial.getText().toString());
        // Dividing inverts the metric conversion: 1.00 entered becomes 25.4.
        double sideAM = sideAI / 0.0393701f;
        double sideBI = Double.parseDouble(sideBImperial.getText().toString());
        double sideBM = sideBI / 0.0393701f;
        double lengthImperial = Double.parseDouble(lengthOrWeightImperial.getText().toString());
        double lengthMetric;
        if (byLengthButton.isChecked()) lengthMetric = lengthImperial / 2.20462f; //lb => kg
        else lengthMetric = lengthImperial / 3.28084f; //ft => m

        // set values in metric fields
        sideAMetric.setText(String.format("%.01f",sideAM));
        sideBMetric.setText(String.format("%.01f",sideBM));
        lengthOrWeightMetric.setText(String.format("%.02f", lengthMetric));

        // calculating weight of one piece in metric

        totalWeight = MetalWeightCalculator.calculateSquareSolid(sideAM, sideBM, density, lengthMetric, weightMode);
        // and total weight
        double quantity = Double.parseDouble(quantityEdit.getText().toString());
        totalWeight = quantity * totalWeight;

        // calculating imperial values
        if (byWeightButton.isChecked()) totalConverted = totalWeight * 2.20462f; // kg => lb
        else totalConverted = totalWeight * 3.28084f; // m => ft

        //show result
        showResult(totalWeight, totalConverted);

    }

    ////////////////////////////////////////////////////////////////////////

    ///////////////////// SHOW RESULT/////////////////////////////////

    ////////////////////////////////////////////////////////////////////////
    public void showResult(double totalWeight, double totalConverted) {
        //show result float
        if (byWeightButton.isChecked())
            resultView.setText(String.format("%.02f", totalWeight)
                    + " " + getString(R.string.label_kg) + "  ||  " + String.format("%.02f", totalConverted)
                    + " " + getString(R.string.label_lb));

        if (byLengthButton.isChecked())
            resultView.setText(String.format("%.02f", totalWeight)
                    + " " + getString(R.string.label_m) + "  ||  " + String.format("%.02f", totalConverted)
                    + " " + getString(R.string.label_ft));

        // optional to coerce focus into result text view
        resultView.setFocusableInTouchMode(true);
        // hide the keyboard
        handler.post(hideKeyboardTask);
        // scroll to result text view after delay
        handler.postDelayed(scrollTask, 400);

    }

    ////////////////////////////////////////////////////////////////////////

    ///////////////////// UPDATE LABELS/////////////////////////////////

    ////////////////////////////////////////////////////////////////////////

    public void updateLabels() {
        // In by-weight mode weight is the result, so the input label reads length (m/ft); in
        // by-length mode the input is a weight (kg/lb).
        if (byWeightButton.isChecked()) {
            lengthOrWeightLabel.setText(getString(R.string.word_length));
            metricUnitLabel.setText(getString(R.string.label_m));
            imperialUnitLabel.setText(getString(R.string.label_ft));
        }
        if (byLengthButton.isChecked()) {
            lengthOrWeightLabel.setText(getString(R.string.word_weight));
            metricUnitLabel.setText(getString(R.string.label_kg));
            imperialUnitLabel.setText(getString(R.string.label_lb));
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // checks for radiobuttons state changes and calculates
        if (group.getId() == R.id.calcTypeGroup) {
            // Switching calc type swaps what the length/weight field means, so the labels are
            // redone before recalculating with the same numbers.
            updateLabels();
            calculate();
        }

        // Switching systems clears inputs and the result because the fields of the newly inactive
        // system held only derived values.
        if (group.getId() == R.id.systemChooser) {
            // update fields focus and clear input
            updateFocus();
            clearFields();
        }
    }

    @Override
    public void onClick(View v) {

        // main button click performs main calculation
        calculate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        // inflate fragment layout
        View v = inflater.inflate(R.layout.fragment_square_solid, container, false);

        // create handler
        handler = new Handler();

        // restore scroll view into class, find in layout
        scrollView = v.findViewById(R.id.scrollView);

        // restore spinner into variable, find in layout, create array in with layout elements
        // and connect array to spinner
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.material, R.layout.spinner_item);
        materialSpinner = v.findViewById(R.id.spinner);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        materialSpinner.setAdapter(adapter);

        // take preference object from main activity
        prefs = getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE);

        // profiles array for subtitles
        profiles = getActivity().getResources().getStringArray(R.array.profiles_array);

        // get radio buttons into variables from layout, set listener for calculation type buttons
        byWeightButton = v.findViewById(R.id.byWeight);
        byLengthButton = v.findViewById(R.id.byLength);
        calcTypeGroup = v.findViewById(R.id.calcTypeGroup);
        calcTypeGroup.setOnCheckedChangeListener(this);

        // restore system type buttons into variables, set listener to switch system
        metricButton = v.findViewById(R.id.metricSystem);
        imperialButton = v.findViewById(R.id.imperialSystem);
        systemGroup = v.findViewById(R.id.systemChooser);
        systemGroup.setOnCheckedChangeListener(this);

        // retrieve all input edit fields into nominated variables
        sideAMetric = v.findViewById(R.id.sideAEditText);
        sideBMetric = v.findViewById(R.id.sideBEditText);
        sideAImperial = v.findViewById(R.id.sideAEditTextImperial);
        sideBImperial = v.findViewById(R.id.sideBEditTextImperial);
        lengthOrWeightMetric = v.findViewById(R.id.lenghtOrWeightEditText);
        lengthOrWeightImperial = v.findViewById(R.id.lenghtOrWeightEditTextImperial);
        quantityEdit = v.findViewById(R.id.quantityEditText);
        // Quantity defaults to 1 and clearFields never empties it, so switching systems keeps it.
        quantityEdit.setText("1");
        // Only the quantity field recalculates from the keyboard action; the other fields need the
        // button.
        quantityEdit.setOnEditorActionListener(this); // set listener to perform calculation on enter

        // retrieve result view and labels into variables
        resultView = v.findViewById(R.id.resultTextView);
        lengthOrWeightLabel = v.findViewById(R.id.lenghtOrWeightTextView);
        metricUnitLabel = v.findViewById(R.id.mmlenghtOrWeightTextView);
        imperialUnitLabel = v.findViewById(R.id.mmlenghtOrWeightTextViewImperial);

        // set sketch picture
        ImageView pic = v.findViewById(R.id.sketch);
        pic.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.square_solid));

        // set button listener for calculation
        calculateButton = v.findViewById(R.id.calculateButton);
        calculateButton.setOnClickListener(this);

        // restore material names array, set initial density to the default material
        materials = getResources().getStringArray(R.array.material);
        // Index 11 of the material array is the default, and the density set below equals what
        // case 11 of onItemSelected gives, so both must change together if the array order
        // changes.
        materialSpinner.setSelection(adapter.getPosition(materials[11]));
        materialSpinner.setOnItemSelectedListener(this);
        // Set here so a calculation made before any spinner callback already has a density. The f
        // literal is widened to double, so the stored value carries float rounding.
        density = 0.00785f;

        return v;
    }

    @Override
    public void onDestroyView() {

        // saving most used preferences before exiting
        prefs.edit().putBoolean("weightCalculation", byWeightButton.isChecked()).commit();
        prefs.edit().putBoolean("metricSystem", metricButton.isChecked()).commit();
        super.onDestroyView();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // performs calculation if enter pressed
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            calculate();
            return true;
        }
        return false;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {

        // set density for calculation dependent on spinner selection
        switch (position) {
            case 0:
                density = 0.00260f;
                break;
            case 1:
                density = 0.00835f;
                break;
            case 2:
                density = 0.0088f;
                break;
            case 3:
                density = 0.0073f;
                break;
            case 4:
                density = 0.0072f;
                break;
            case 5:
                density = 0.00882f;
                break;
            case 6:
                density = 0.0028f;
                break;
            case 7:
                density = 0.00174f;
                break;
            case 8:
                density = 0.0083f;
                break;
            case 9:
                density = 0.0089f;
                break;
            case 10:
                density = 0.0114f;
                break;
            case 11:
                density = 0.00785f;
                break;
            case 12:
                density = 0.00135f;
                break;
            case 13:
                density = 0.0073f;
                break;
            case 14:
                density = 0.0045f;
                break;
            case 15:
                density = 0.00700f;
                break;
            default:
                density = 0.0;
                break;
        }
        // Every selection recalculates, so changing the material updates the result without
        // pressing the button; with empty fields the parse error is swallowed and nothing changes.
        calculate();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // for interface compatibility
    }

    @Override
    public void onResume() {
        super.onResume();

        ((ActivityMain) getActivity()).setSubtitle(profiles[0]);
    }

    ////////////////////////////////////////////////////////////////////////

    ///////////////////// MAIN CALCULATION METHOD///////////////////////////////////

    ////////////////////////////////////////////////////////////////////////
    public void calculate() {
        resultView.setText("");

        // sequence of calculation types
        if (byWeightButton.isChecked()) {

            // ensure correct labels
            updateLabels();
            // set weight mode calculation flag
            weightMode = true;

            if (metricButton.isChecked()) {

                // ensure correct focus
                updateFocus();
                // try to calculate
                try {
                    // for metric button uses calculate from metric
                    calculateFromMetric();
                } catch (NumberFormatException e) {
                    // ignore empty or invalid input
                }
            }
            if (imperialButton.isChecked()) {
                // ensure correct focus
                updateFocus();
                // try to calculate
                try {
                    // for imperial button uses calculate from imperial
                    calculateFromImperial();
                } catch (NumberFormatException e) {
                    // ignore empty or invalid input
                }

            }
        }
        if (byLengthButton.isChecked()) {

            // ensure correct labels
            updateLabels();
            // set length mode calculation flag
            weightMode = false;

            if (metricButton.isChecked()) {

                // ensure correct focus
                updateFocus();
                // try to calculate
                try {
                    // for metric button uses calculate from metric
                    calculateFromMetric();
                } catch (NumberFormatException e) {
                    // ignore empty or invalid input
                }
            }
            if (imperialButton.isChecked()) {
                // ensure correct focus
                updateFocus();
                // try to calculate
                try {
                    // for imperial button uses calculate from imperial
                    calculateFromImperial();
                } catch (NumberFormatException e) {
                    // ignore empty or invalid input
                }

            }
        }

    }

    /**
     * Side, length/weight and result text are emptied; quantity is left as is.
     */
    public void clearFields() {

        // all-in method to clear EVERYTHING
        sideAMetric.setText("");
        sideAImperial.setText("");
        sideBMetric.setText("");
        sideBImperial.setText("");
        lengthOrWeightMetric.setText("");
        lengthOrWeightImperial.setText("");
        resultView.setText("");
    }

    /**
     * Fields of the inactive system are made non-focusable so they serve only as output, and focus
     * moves to side A of the active system.
     */
    public void updateFocus() {
        if (imperialButton.isChecked()) {
            sideAMetric.setFocusable(false);
            sideBMetric.setFocusable(false);
            lengthOrWeightMetric.setFocusable(false);
            sideAImperial.setFocusableInTouchMode(true);
            sideAImperial.requestFocus();
            sideBImperial.setFocusableInTouchMode(true);
            lengthOrWeightImperial.setFocusableInTouchMode(true);
        }
        if (metricButton.isChecked()) {
            sideAImperial.setFocusable(false);
            sideBImperial.setFocusable(false);
            lengthOrWeightImperial.setFocusable(false);
            sideAMetric.setFocusableInTouchMode(true);
            sideAMetric.requestFocus();
            sideBMetric.setFocusableInTouchMode(true);
            lengthOrWeightMetric.setFocusableInTouchMode(true);
        }
    }

}
