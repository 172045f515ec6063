/*
 * Screen that takes three side dimensions, a length or a weight, a quantity and a material, and
 * shows one result in both metric and imperial units. Two radio groups pick the mode and the unit
 * system whose fields are typed into; the other system's fields are overwritten with converted
 * copies. The button, the Done key on quantity, a material pick and a mode change all lead to
 * calculate, which runs calculateMetric or calculateImperial, and both end in showResult.
 * weightMode and materialDensity are shared state set before each call to
 * MetalWeightCalculator.calculateAngle, and the two radio choices are kept in the "settings"
 * preferences across view recreation.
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
 * Registers itself as the listener for the spinner, the button, both radio groups and the quantity
 * field's editor action.
 */
public class JaldedexFragment extends Fragment implements AdapterView.OnItemSelectedListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener, TextView.OnEditorActionListener {

    private TextView resultView;
    /**
     * Metric and imperial fields come in pairs; only the chosen system's set is editable, and the
     * other set is filled by conversion.
     */
    private EditText sideAInput;
    private EditText sideBInput;
    private EditText sideSInput;
    private EditText lengthOrWeightInput;
    private EditText sideAImperialInput;
    private EditText sideBImperialInput;
    private EditText sideSImperialInput;
    private EditText lengthOrWeightImperialInput;
    private EditText quantityInput;
    private TextView lengthOrWeightLabel;
    private Spinner materialSpinner;
    private TextView unitLabelMetric;
    private TextView unitLabelImperial;
    private RadioGroup calcTypeGroup;
    private RadioGroup systemGroup;

    private AppCompatRadioButton byWeightButton;
    private AppCompatRadioButton byLengthButton;
    private AppCompatRadioButton metricButton;
    private AppCompatRadioButton imperialButton;

    /**
     * Set by calculate from the calc-type buttons just before each calculation and passed to
     * calculateAngle; true when by weight is checked.
     */
    private boolean weightMode;
    /**
     * Factor handed to calculateAngle; set from the spinner position in onItemSelected and
     * starting at the value of position 11.
     */
    private double materialDensity;
    /**
     * Last totals, quantity included; resultImperial is always resultMetric times one fixed
     * factor.
     */
    private double resultMetric;
    private double resultImperial;

    private Button calculateButton;

    private SharedPreferences prefs;

    private ScrollView scrollView;

    /**
     * Used only to find the spinner position of the default entry.
     */
    private String[] materialNames;
    /**
     * Entry 6 becomes the activity subtitle in onResume.
     */
    private String[] profileNames;

    /**
     * Created in onCreateView with no looper argument, so posted tasks run on the thread that
     * created it.
     */
    private Handler handler;

    /**
     * Posted after each result; hides the soft keyboard for whichever view has focus, and does
     * nothing when no view has focus.
     */
    private Runnable hideKeyboardTask = new Runnable() {
        @Override
        public void run() {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    };

    /**
     * Runs 400 ms after a result: scrolls toward the result's bottom edge and attaches a 400 ms
     * fade-in that keeps full opacity when it ends.
     */
    private Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollView.smoothScrollTo(0, resultView.getBottom());
            Animation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(400);
            animation.setFillAfter(true);
            resultView.setAnimation(animation);
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // onActivityCreated comes after onCreateView, so the groups, their listeners and prefs
        // already exist here; each check that changes a selection fires onCheckedChanged.
        super.onActivityCreated(savedInstanceState);
        restoreRadioState();
    }

    private void restoreRadioState() {
        // Both keys default to true, so a first launch shows by weight and metric.
        if (prefs.getBoolean("weightCalculation", true)) {
            calcTypeGroup.check(R.id.byWeight);
        } else {
            calcTypeGroup.check(R.id.byLength);
        }
        if (prefs.getBoolean("metricSystem", true)) {
            systemGroup.check(R.id.metricSystem);
        } else {
            systemGroup.check(R.id.imperialSystem);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // One listener serves both groups, told apart by id. A mode change relabels the input and
        // recalculates; a system change moves focus to the chosen system's fields and clears every
        // input and the result rather than converting.
        if (group.getId() == R.id.calcTypeGroup) {
            updateUnitLabels();
            calculate();
        }
        if (group.getId() == R.id.systemChooser) {
            updateFocus();
            clearInputs();
        }
    }

    @Override
    public void onClick(View v) {
        calculate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        handler = new Handler();

        View view = inflater.inflate(R.layout.fragment_jaldedex, container, false);

        scrollView = view.findViewById(R.id.scrollView);

        // Built from the same R.array.material that materialNames reads, so a name's index in that
        // array is its spinner position.
        ArrayAdapter<CharSequence> adapterSpinner = ArrayAdapter.createFromResource(getActivity(),
                R.array.material, R.layout.spinner_item);
        materialSpinner = view.findViewById(R.id.spinner);
        adapterSpinner.setDropDownViewResource(R.layout.spinner_dropdown_item);
        materialSpinner.setAdapter(adapterSpinner);

        prefs = getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE);
        profileNames = getActivity().getResources().getStringArray(R.array.profiles_array);

        byWeightButton = view.findViewById(R.id.byWeight);
        byLengthButton = view.findViewById(R.id.byLength);
        calcTypeGroup = view.findViewById(R.id.calcTypeGroup);
        calcTypeGroup.setOnCheckedChangeListener(this);

        metricButton = view.findViewById(R.id.metricSystem);
        imperialButton = view.findViewById(R.id.imperialSystem);
        systemGroup = view.findViewById(R.id.systemChooser);
        systemGroup.setOnCheckedChangeListener(this);

        sideAInput = view.findViewById(R.id.sideAEditText);
        sideBInput = view.findViewById(R.id.sideBEditText);
        sideSInput = view.findViewById(R.id.sideSEditText);
        sideAImperialInput = view.findViewById(R.id.sideAEditTextImperial);
        sideBImperialInput = view.findViewById(R.id.sideBEditTextImperial);
        sideSImperialInput = view.findViewById(R.id.sideSEditTextImperial);

        lengthOrWeightInput = view.findViewById(R.id.lenghtOrWeightEditText);
        lengthOrWeightImperialInput = view.findViewById(R.id.lenghtOrWeightEditTextImperial);
        quantityInput = view.findViewById(R.id.quantityEditText);
        // Quantity starts at 1 so a result appears without typing it; only this field's Done key
        // triggers calculate.
        quantityInput.setText("1");
        quantityInput.setOnEditorActionListener(this);

        resultView = view.findViewById(R.id.resultTextView);

        lengthOrWeightLabel = view.findViewById(R.id.lenghtOrWeightTextView);
        unitLabelMetric = view.findViewById(R.id.mmlenghtOrWeightTextView);
        unitLabelImperial = view.findViewById(R.id.mmlenghtOrWeightTextViewImperial);

        ImageView sketch = view.findViewById(R.id.sketch);
        sketch.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.angle));

        calculateButton = view.findViewById(R.id.calculateButton);
        calculateButton.setOnClickListener(this);

        materialNames = getResources().getStringArray(R.array.material);

        // Preselects the name at index 11 by looking up its adapter position.
        materialSpinner.setSelection(adapterSpinner.getPosition(materialNames[11]));
        materialSpinner.setOnItemSelectedListener(this);

        // Same value as case 11 in onItemSelected, so the density matches the preselected entry
        // before any selection callback arrives.
        materialDensity = 0.00785f;

        return view;
    }

    @Override
    public void onDestroyView() {

        // Read back by restoreRadioState the next time the view is built; commit writes each key
        // synchronously.
        prefs.edit().putBoolean("weightCalculation", byWeightButton.isChecked()).commit();
        prefs.edit().putBoolean("metricSystem", metricButton.isChecked()).commit();

        super.onDestroyView();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only Done is consumed; any other action returns false so the default handling goes on.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            calculate();
            return true;
        }
        return false;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Spinner position selects the density; positions above 15 give 0.0, which is passed on as
        // is. Each value is a float literal widened to double, so it carries float rounding. Every
        // selection recalculates at once.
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
                materialDensity = 0.0;
                break;
        }

        calculate();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ActivityMain) getActivity()).setSubtitle(profileNames[6]);
    }

    /**
     * Shared by the button, the Done key, material changes and calc-type changes. weightMode is
     * set before calculating because calculateAngle takes it. A NumberFormatException from an
     * empty or non-numeric field is swallowed, and the result text stays blank.
     */
    public void calculate() {
        resultView.setText("");
        // Mode and system are tested with separate ifs; since each radio group holds one choice,
        // at most one branch of each pair runs, and none if a group has nothing checked.
        if (byWeightButton.isChecked()) {
            updateUnitLabels();
            weightMode = true;
            if (metricButton.isChecked()) {
                // updateFocus comes before the parse, so the editable system's fields get focus
                // even when the parse then fails.
                updateFocus();
                try {
                    calculateMetric();
                } catch (NumberFormatException nfe) {
                }
            }
            if (imperialButton.isChecked()) {
                updateFocus();
                try {
                    calculateImperial();
                } catch (NumberFormatException nfe) {
                }

            }
        }
        if (byLengthButton.isChecked()) {
            updateUnitLabels();
            weightMode = false;
            if (metricButton.isChecked()) {
                updateFocus();
                try {
                    calculateMetric();
                } catch (NumberFormatException nfe) {
                }

            }
            if (imperialButton.isChecked()) {
                updateFocus();
                try {
                    calculateImperial();
                } catch (NumberFormatException nfe) {
                }

            }
        }
    }

    /**
     * Quantity is left as it is; every side and length/weight field of both systems and the result
     * are emptied.
     */
    public void clearInputs() {
        sideAInput.setText("");
        sideAImperialInput.setText("");
        sideBInput.setText("");
        sideBImperialInput.setText("");
        sideSInput.setText("");
        sideSImperialInput.setText("");
        lengthOrWeightInput.setText("");
        lengthOrWeightImperialInput.setText("");
        resultView.setText("");
    }

    /**
     * Metric fields are the source. The imperial fields are overwritten with converted copies at
     * two decimals. Sides and length are parsed before any field is written, but quantity is
     * parsed afterwards. So an empty quantity still updates the imperial fields while the result
     * stays blank.
     */
    private void calculateMetric() {
        double a, b, a_i, b_i, s, s_i, len, len_i;

        a = Double.parseDouble(sideAInput.getText().toString());
        // The side factor is applied to each side: a = 50 gives a_i = 50 × 0.0393701 ≈ 1.9685,
        // shown as 1.97.
        a_i = a * 0.0393701f;
        b = Double.parseDouble(sideBInput.getText().toString());
        b_i = b * 0.0393701f;
        s = Double.parseDouble(sideSInput.getText().toString());
        s_i = s * 0.0393701f;
        len = Double.parseDouble(lengthOrWeightInput.getText().toString());

        // The factor follows the mode, matching the result labels: by length the field holds a
        // weight and uses 2.20462 (kg to lb); by weight it holds a length and uses 3.28084 (m to
        // ft). E.g. 6 by weight becomes 19.685, shown as 19.69.
        if (byLengthButton.isChecked()) {
            len_i = len * 2.20462f;
        } else {
            len_i = len * 3.28084f;
        }
        sideAImperialInput.setText(String.format("%.02f", a_i));
        sideBImperialInput.setText(String.format("%.02f", b_i));
        sideSImperialInput.setText(String.format("%.02f", s_i));
        lengthOrWeightImperialInput.setText(String.format("%.02f", len_i));

        // Uses the parsed values, not the rounded imperial text just written; weightMode was set
        // by calculate before this call.
        resultMetric = MetalWeightCalculator.calculateAngle(a, b, materialDensity, len, weightMode, s);

        // Quantity is parsed as a double and scales the single-piece result: 2.5 with quantity 4
        // gives 10.
        resultMetric = resultMetric * Double.parseDouble(quantityInput.getText().toString());

        // By weight the result is a weight and 10 becomes 22.0462; by length it is a length and 10
        // becomes 32.8084.
        if (byWeightButton.isChecked()) {
            resultImperial = resultMetric * 2.20462f;
        } else {
            resultImperial = resultMetric * 3.28084f;
        }
        showResult(resultMetric, resultImperial);
    }

    /**
     * Mirror of calculateMetric with the imperial fields as the source: each value is divided by
     * the same factor, the metric fields are overwritten, and the metric values go to
     * calculateAngle. Quantity is again parsed last, so a bad quantity still updates the metric
     * fields while the result stays blank.
     */
    private void calculateImperial() {
        double a, b, a_i, b_i, s, s_i, len, len_i;

        a_i = Double.parseDouble(sideAImperialInput.getText().toString());
        // a_i = 2 gives a = 2 / 0.0393701 ≈ 50.8.
        a = a_i / 0.0393701f;
        b_i = Double.parseDouble(sideBImperialInput.getText().toString());
        b = b_i / 0.0393701f;
        s_i = Double.parseDouble(sideSImperialInput.getText().toString());
        s = s_i / 0.0393701f;
        len_i = Double.parseDouble(lengthOrWeightImperialInput.getText().toString());

        if (byLengthButton.isChecked()) {
            len = len_i / 2.20462f;
        } else {
            len = len_i / 3.28084f;
        }
        // Sides are written at one decimal and length/weight at two.
        sideAInput.setText(String.format("%.01f", a));
        sideBInput.setText(String.format("%.01f", b));
        sideSInput.setText(String.format("%.01f", s));
        lengthOrWeightInput.setText(String.format("%.02f", len));

        // Computed from the unrounded a, b, s and len, not the text just written.
        resultMetric = MetalWeightCalculator.calculateAngle(a, b, materialDensity, len, weightMode, s);

        resultMetric = resultMetric * Double.parseDouble(quantityInput.getText().toString());

        if (byWeightButton.isChecked()) {
            resultImperial = resultMetric * 2.20462f;
        } else {
            resultImperial = resultMetric * 3.28084f;
        }

        showResult(resultMetric, resultImperial);
    }

    /**
     * Fields of the system not chosen become unfocusable so they can't be typed into; the chosen
     * system's fields become focusable in touch mode, and side A takes focus.
     * setFocusableInTouchMode(true) also sets focusable, undoing an earlier setFocusable(false).
     */
    public void updateFocus() {
        if (imperialButton.isChecked()) {
            sideAInput.setFocusable(false);
            sideBInput.setFocusable(false);
            sideSInput.setFocusable(false);
            lengthOrWeightInput.setFocusable(false);
            sideAImperialInput.setFocusableInTouchMode(true);
            sideAImperialInput.requestFocus();
            sideBImperialInput.setFocusableInTouchMode(true);
            sideSImperialInput.setFocusableInTouchMode(true);
            lengthOrWeightImperialInput.setFocusableInTouchMode(true);
        }
        if (metricButton.isChecked()) {
            sideAImperialInput.setFocusable(false);
            sideBImperialInput.setFocusable(false);
            sideSImperialInput.setFocusable(false);
            lengthOrWeightImperialInput.setFocusable(false);
            sideAInput.setFocusableInTouchMode(true);
            sideAInput.requestFocus();
            sideBInput.setFocusableInTouchMode(true);
            sideSInput.setFocusableInTouchMode(true);
            lengthOrWeightInput.setFocusableInTouchMode(true);
        }

    }

    /**
     * Both values are shown at two decimals, with units picked by mode: kg and lb by weight, m and
     * ft by length. E.g. 10 and 22.0462 by weight show as "10.00 kg  ||  22.05 lb", the unit words
     * taken from resources.
     */
    public void showResult(double metricResult, double imperialResult) {
        if (byWeightButton.isChecked()) {
            resultView.setText(String.format("%.02f", metricResult) + " " + getString(R.string.label_kg) + "  ||  " +
                    String.format("%.02f", imperialResult) + " " + getString(R.string.label_lb));
        }
        if (byLengthButton.isChecked()) {
            resultView.setText(String.format("%.02f", metricResult) + " " + getString(R.string.label_m) + "  ||  " +
                    String.format("%.02f", imperialResult) + " " + getString(R.string.label_ft));
        }

        resultView.setFocusableInTouchMode(true);

        // The keyboard hides on the next pass of the looper; the scroll and fade follow 400 ms
        // later.
        handler.post(hideKeyboardTask);
        handler.postDelayed(scrollTask, 400);
    }

    /**
     * Labels name what the user enters, the opposite of the result units: by weight the input is a
     * length in m or ft, by length it is a weight in kg or lb.
     */
    public void updateUnitLabels() {
        if (byWeightButton.isChecked()) {
            lengthOrWeightLabel.setText(getString(R.string.word_length));
            unitLabelMetric.setText(getString(R.string.label_m));
            unitLabelImperial.setText(getString(R.string.label_ft));
        }
        if (byLengthButton.isChecked()) {
            lengthOrWeightLabel.setText(getString(R.string.word_weight));
            unitLabelMetric.setText(getString(R.string.label_kg));
            unitLabelImperial.setText(getString(R.string.label_lb));
        }
    }

}
