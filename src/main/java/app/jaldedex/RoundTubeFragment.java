/*
 * Computes a round tube result from outer diameter, wall thickness and a third value, all entered
 * in either metric or imperial fields. The third value is a length when calculating by weight and
 * a weight when calculating by length. The button, the Done key on the quantity field, a material
 * change and a calc-type change all go through recalculate. recalculate dispatches to
 * calculateFromMetric or calculateFromImperial, which mirror the inputs into the other system's
 * fields, call MetalWeightCalculator, scale by quantity and hand both results to showResult. The
 * radio choices are saved in onDestroyView and reapplied in onActivityCreated.
 */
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

import com.norvelio.metalweightcalculator.R;
import com.norvelio.metalweightcalculator.activities.ActivityMain;

import calculator.MetalWeightCalculator;

/**
 * Acts as its own listener for the spinner, the calculate button, both radio groups and the
 * quantity field's editor action, so onCheckedChanged has to tell the two groups apart by id.
 */
public class RoundTubeFragment extends Fragment implements AdapterView.OnItemSelectedListener, View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, TextView.OnEditorActionListener {

    private Spinner materialSelector;
    private String[] materialNames;
    private String[] availableSections;
    private AppCompatRadioButton weightTypeRadio;
    private AppCompatRadioButton lengthTypeRadio;
    private AppCompatRadioButton metricSystemRadio;
    private AppCompatRadioButton imperialSystemRadio;
    private RadioGroup calcTypeRadioGroup;
    private RadioGroup systemRadioGroup;
    private EditText outerDiameterMetricEditText;
    private EditText wallThicknessMetricEditText;
    private EditText lengthMetricEditText;
    private EditText quantityEditText;
    private EditText outerDiameterImperialEditText;
    private EditText wallThicknessImperialEditText;
    private EditText lengthImperialEditText;
    private TextView resultTextView;
    private TextView lengthOrWeightTextView;
    private TextView metricUnitsTextView;
    private TextView imperialUnitsTextView;
    private Button calculateButton;
    /**
     * Holds the quantity-scaled metric result; when calculating by length showResult labels it
     * with label_m, so it is not always a weight.
     */
    private double kgResult;
    /**
     * Set by recalculate from the calc-type radios just before each calculation and passed through
     * to MetalWeightCalculator.
     */
    private boolean weightTypeCalc;
    private Handler handler;
    /**
     * Starts at the position-11 value set in onCreateView and changes only in onItemSelected.
     */
    private double materialDensity;
    /**
     * Imperial counterpart of kgResult, derived from it after quantity has been applied.
     */
    private double lbResult;
    private ScrollView scrollView;
    /**
     * Posted by showResult to dismiss the soft keyboard from whichever view holds focus; with no
     * focused view it does nothing.
     */
    private Runnable hideKeyboardRunnable = new Runnable() {
        public void run() {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    };
    /**
     * Runs 400 ms after showResult so the result is laid out before scrolling to its bottom edge;
     * the fade-in then lasts 400 ms and fillAfter keeps the view opaque once it ends.
     */
    private Runnable scrollRunnable = new Runnable() {
        public void run() {
            scrollView.smoothScrollTo(0, resultTextView.getBottom());
            Animation fadeIn = new AlphaAnimation(0, 1);
            fadeIn.setDuration(400);
            fadeIn.setFillAfter(true);
            resultTextView.setAnimation(fadeIn);
        }
    };
    /**
     * Opened in onCreateView; restoreSelections and onDestroyView depend on it, so neither may run
     * before the view is created.
     */
    private SharedPreferences settings;

    /**
     * Reapplies the saved calculation type and unit system, defaulting to by-weight and metric
     * when nothing was stored. Checking a group can fire onCheckedChanged, so this may relabel,
     * recompute, move focus and clear fields as side effects.
     */
    private void restoreSelections() {
        if (settings.getBoolean("weightCalculation", true)){
            calcTypeRadioGroup.check(R.id.byWeight);
        } else {
            calcTypeRadioGroup.check(R.id.byLength);
        }
        if (settings.getBoolean("metricSystem", true)){
            systemRadioGroup.check(R.id.metricSystem);
        } else {
            systemRadioGroup.check(R.id.imperialSystem);
        }
    }
    /**
     * All three dimensions are parsed before any imperial field is written, so a bad dimension
     * throws NumberFormatException and leaves them untouched. An empty quantity throws only later,
     * after the conversions were written, leaving converted values but no result. Example: outer
     * diameter 60 gives 60 × 0.0393701 ≈ 2.362, shown as 2.36.
     */
    private void calculateFromMetric() {
        // 0.0393701 converts millimetres to inches
        double outerDiameter = Double.parseDouble(outerDiameterMetricEditText.getText().toString());
        double outerDiameterImperial = outerDiameter * 0.0393701f;
        double wallThickness = Double.parseDouble(wallThicknessMetricEditText.getText().toString());
        double wallThicknessImperial = wallThickness * 0.0393701f;
        double lengthOrWeight = Double.parseDouble(lengthMetricEditText.getText().toString());
        double lengthOrWeightImperial;
        // the third field holds a weight when calculating by length, otherwise a length
        if (lengthTypeRadio.isChecked()) {
            // By length the third field holds a weight shown with the kg label, so it takes the
            // factor paired with lb; by weight it holds a length in m, converted for the ft label.
            // Example: 2 m × 3.28084 = 6.56168, shown as 6.56.
            lengthOrWeightImperial = lengthOrWeight * 2.20462f;
        } else {
            lengthOrWeightImperial = lengthOrWeight * 3.28084f;
        }
        outerDiameterImperialEditText.setText(String.format("%.02f", outerDiameterImperial));
        wallThicknessImperialEditText.setText(String.format("%.02f", wallThicknessImperial));
        lengthImperialEditText.setText(String.format("%.02f", lengthOrWeightImperial));

        // The unrounded metric values go to the calculator, so the two-decimal imperial text has
        // no effect on the result. Quantity multiplies afterwards: a per-piece 1.5 with quantity 4
        // gives 6.0.
        kgResult = MetalWeightCalculator.calculateRoundTube(outerDiameter, wallThickness, materialDensity, lengthOrWeight, weightTypeCalc);
        kgResult = kgResult * Double.parseDouble(quantityEditText.getText().toString());
        // The imperial result uses the same pairing as the inputs: the lb factor when the result
        // is a weight, the ft factor when it is a length.
        if (weightTypeRadio.isChecked()){
            lbResult = kgResult * 2.20462f;
        } else {
            lbResult = kgResult * 3.28084f;
        }
        showResult(kgResult, lbResult);
    }

    /**
     * Mirrors calculateFromMetric in the other direction, so MetalWeightCalculator receives metric
     * values on both paths. Example: 2 inches divided by 0.0393701 is about 50.8, written back as
     * 50.8. Diameter and wall thickness are written with one decimal, the third value with two.
     */
    private void calculateFromImperial() {
        double outerDiameter = Double.parseDouble(outerDiameterImperialEditText.getText().toString()) / 0.0393701f;
        double wallThickness = Double.parseDouble(wallThicknessImperialEditText.getText().toString()) / 0.0393701f;
        double lengthOrWeight = Double.parseDouble(lengthImperialEditText.getText().toString());
        if (lengthTypeRadio.isChecked()) {
            lengthOrWeight = lengthOrWeight / 2.20462f;
        } else {
            lengthOrWeight = lengthOrWeight / 3.28084f;
        }
        outerDiameterMetricEditText.setText(String.format("%.01f", outerDiameter));
        wallThicknessMetricEditText.setText(String.format("%.01f", wallThickness));
        lengthMetricEditText.setText(String.format("%.02f", lengthOrWeight));
        // Uses the unrounded converted values, not the text just written to the metric fields.
        kgResult = MetalWeightCalculator.calculateRoundTube(outerDiameter, wallThickness, materialDensity, lengthOrWeight, weightTypeCalc);
        kgResult = kgResult * Double.parseDouble(quantityEditText.getText().toString());
        if (weightTypeRadio.isChecked()){
            lbResult = kgResult * 2.20462f;
        } else {
            lbResult = kgResult * 3.28084f;
        }
        showResult(kgResult, lbResult);
    }

    /**
     * Writes both values with the unit labels of the current mode. It then queues keyboard hiding
     * at once and the scroll and fade after 400 ms, both on the handler created in onCreateView.
     */
    public void showResult(double kg, double lb) {
        if (weightTypeRadio.isChecked()){
            resultTextView.setText(String.format("%.02f", kg) + " " + getString(R.string.label_kg) + "  ||  " + String.format("%.02f", lb) + " " + getString(R.string.label_lb));
        }
        if (lengthTypeRadio.isChecked()){
            resultTextView.setText(String.format("%.02f", kg) + " " + getString(R.string.label_m) + "  ||  " + String.format("%.02f", lb) + " " + getString(R.string.label_ft));
        }
        resultTextView.setFocusableInTouchMode(true);
        handler.post(hideKeyboardRunnable);
        handler.postDelayed(scrollRunnable, 400);
    }

    /**
     * By weight the user enters a length in m/ft, by length a weight in kg/lb; showResult uses the
     * same label pairs for the result.
     */
    public void updateLabels() {
        if (weightTypeRadio.isChecked()) {
            lengthOrWeightTextView.setText(getString(R.string.word_length));
            metricUnitsTextView.setText(getString(R.string.label_m));
            imperialUnitsTextView.setText(getString(R.string.label_ft));
        }
        if (lengthTypeRadio.isChecked()) {
            lengthOrWeightTextView.setText(getString(R.string.word_weight));
            metricUnitsTextView.setText(getString(R.string.label_kg));
            imperialUnitsTextView.setText(getString(R.string.label_lb));
        }
    }

    /**
     * Runs after onCreateView, so views, listeners and the preferences handle all exist when the
     * saved choices are reapplied.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        restoreSelections();
    }

    /**
     * A calc-type change relabels and recomputes from the current inputs. A unit-system change
     * moves editing to the other field set and clears every value, because they belong to the
     * previous system.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group.getId() == R.id.calcTypeGroup){
            updateLabels();
            recalculate();
        }
        if (group.getId() == R.id.systemChooser){
            updateFocus();
            clearFields();
        }
    }

    @Override
    public void onClick(View view) {
        recalculate();
    }

    /**
     * The Handler is created on the calling thread's looper, the UI thread here, so posted
     * runnables can touch views. Quantity starts at 1 so a result appears without editing it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        handler = new Handler();
        View rootView = inflater.inflate(R.layout.fragment_round_tube, container, false);
        scrollView = rootView.findViewById(R.id.scrollView);
        ArrayAdapter<CharSequence> arrayAdapter = ArrayAdapter.createFromResource(getActivity(), R.array.material, R.layout.spinner_item);
        materialSelector = rootView.findViewById(R.id.spinner);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        materialSelector.setAdapter(arrayAdapter);

        settings = getActivity().getSharedPreferences("settings",  Context.MODE_PRIVATE);
        availableSections =  getActivity().getResources().getStringArray(R.array.profiles_array);

        weightTypeRadio = rootView.findViewById(R.id.byWeight);
        lengthTypeRadio = rootView.findViewById(R.id.byLength);
        calcTypeRadioGroup = rootView.findViewById(R.id.calcTypeGroup);
        calcTypeRadioGroup.setOnCheckedChangeListener(this);
        metricSystemRadio = rootView.findViewById(R.id.metricSystem);
        imperialSystemRadio = rootView.findViewById(R.id.imperialSystem);
        systemRadioGroup = rootView.findViewById(R.id.systemChooser);
        systemRadioGroup.setOnCheckedChangeListener(this);

        outerDiameterMetricEditText = rootView.findViewById(R.id.sideAEditText);
        wallThicknessMetricEditText = rootView.findViewById(R.id.sideBEditText);

        outerDiameterImperialEditText = rootView.findViewById(R.id.sideAEditTextImperial);
        wallThicknessImperialEditText = rootView.findViewById(R.id.sideBEditTextImperial);

        lengthMetricEditText = rootView.findViewById(R.id.lenghtOrWeightEditText);
        lengthImperialEditText = rootView.findViewById(R.id.lenghtOrWeightEditTextImperial);

        quantityEditText = rootView.findViewById(R.id.quantityEditText);
        quantityEditText.setText("1");
        quantityEditText.setOnEditorActionListener(this);

        resultTextView = rootView.findViewById(R.id.resultTextView);

        lengthOrWeightTextView = rootView.findViewById(R.id.lenghtOrWeightTextView);
        metricUnitsTextView = rootView.findViewById(R.id.mmlenghtOrWeightTextView);
        imperialUnitsTextView = rootView.findViewById(R.id.mmlenghtOrWeightTextViewImperial);

        ImageView sketchImage = rootView.findViewById(R.id.sketch);
        sketchImage.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.round_pipe));

        calculateButton = rootView.findViewById(R.id.calculateButton);
        calculateButton.setOnClickListener(this);

        materialNames = getResources().getStringArray(R.array.material);
        // Preselects entry 11 of the material array and sets the density to the value case 11 uses
        // in onItemSelected, keeping the two in step. The listener is attached after this
        // selection call.
        materialSelector.setSelection(arrayAdapter.getPosition(materialNames[11]));
        materialSelector.setOnItemSelectedListener(this);
        materialDensity = 0.00785f;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Saves both radio choices before super while the radios are still bound.
        // restoreSelections reads them back under the same keys, and commit writes synchronously.
        settings.edit().putBoolean("weightCalculation", weightTypeRadio.isChecked()).commit();
        settings.edit().putBoolean("metricSystem", metricSystemRadio.isChecked()).commit();
        super.onDestroyView();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes the Done action; other actions fall through to default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            recalculate();
            return true;
        }
        return false;
    }

    /**
     * Positions follow the order of the material string array that backs the adapter. Positions
     * beyond 15 get density 0, and every selection recomputes.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // density of the material chosen in the spinner
        switch (position) {
            case 0:
                materialDensity = 0.0026f;
                break;
            case 1:
                materialDensity = 0.00835f;
                break;
            case 2:
                materialDensity = 0.0088f;
                break;
            case 3:
                materialDensity = 0.0073f;
                break;
            case 4:
                materialDensity = 0.0072f;
                break;
            case 5:
                materialDensity = 0.00882f;
                break;
            case 6:
                materialDensity = 0.0028f;
                break;
            case 7:
                materialDensity = 0.00174f;
                break;
            case 8:
                materialDensity = 0.0083f;
                break;
            case 9:
                materialDensity = 0.0089f;
                break;
            case 10:
                materialDensity = 0.0114f;
                break;
            case 11:
                materialDensity = 0.00785f;
                break;
            case 12:
                materialDensity = 0.00135f;
                break;
            case 13:
                materialDensity = 0.0073f;
                break;
            case 14:
                materialDensity = 0.0045f;
                break;
            case 15:
                materialDensity = 0.007f;
                break;
            default:
                materialDensity = 0;
                break;
        }
        recalculate();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Sets the activity subtitle from entry 3 of the profiles array; the cast requires the host to
     * be ActivityMain.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((ActivityMain) getActivity()).setSubtitle(availableSections[3]);
    }

    /**
     * Clears the result first, so input that fails to parse leaves it blank rather than stale.
     * Both groups' radios are exclusive, so at most one calculation runs per call, with
     * weightTypeCalc set from the checked calc-type radio. NumberFormatException from empty or
     * malformed fields is swallowed.
     */
    public void recalculate() {
        resultTextView.setText("");
        if (weightTypeRadio.isChecked()) {
            updateLabels();
            weightTypeCalc = true;
            if (metricSystemRadio.isChecked()) {
                updateFocus();
                try {
                    calculateFromMetric();
                } catch (NumberFormatException ignored) {
                }
            }
            if (imperialSystemRadio.isChecked()) {
                updateFocus();
                try {
                    calculateFromImperial();
                } catch (NumberFormatException ignored) {

                }
            }
        }
        if (lengthTypeRadio.isChecked()) {
            updateLabels();
            weightTypeCalc = false;
            if (metricSystemRadio.isChecked()) {
                updateFocus();
                try {
                    calculateFromMetric();
                } catch (NumberFormatException ignored) {
                }
            }
            if (imperialSystemRadio.isChecked()) {
                updateFocus();
                try {
                    calculateFromImperial();
                } catch (NumberFormatException ignored) {
                }
            }
        }
    }

    /**
     * Empties every dimension field and the result but leaves quantity unchanged.
     */
    public void clearFields() {
        outerDiameterMetricEditText.setText("");
        outerDiameterImperialEditText.setText("");
        wallThicknessMetricEditText.setText("");
        wallThicknessImperialEditText.setText("");
        lengthMetricEditText.setText("");
        lengthImperialEditText.setText("");
        resultTextView.setText("");
    }

    /**
     * Only the selected system's fields stay editable and its first field takes focus; the other
     * set is made unfocusable and is filled by conversion.
     */
    public void updateFocus() {
        if (imperialSystemRadio.isChecked()){
            outerDiameterMetricEditText.setFocusable(false);
            wallThicknessMetricEditText.setFocusable(false);
            lengthMetricEditText.setFocusable(false);
            outerDiameterImperialEditText.setFocusableInTouchMode(true);
            outerDiameterImperialEditText.requestFocus();
            wallThicknessImperialEditText.setFocusableInTouchMode(true);
            lengthImperialEditText.setFocusableInTouchMode(true);
        }
        if (metricSystemRadio.isChecked()){
            outerDiameterImperialEditText.setFocusable(false);
            wallThicknessImperialEditText.setFocusable(false);
            lengthImperialEditText.setFocusable(false);
            outerDiameterMetricEditText.setFocusableInTouchMode(true);
            outerDiameterMetricEditText.requestFocus();
            wallThicknessMetricEditText.setFocusableInTouchMode(true);
            lengthMetricEditText.setFocusableInTouchMode(true);
        }
    }
}
