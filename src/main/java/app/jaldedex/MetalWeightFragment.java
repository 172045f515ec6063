/*
 * Calculates the weight or the length of a beam profile from its side dimensions, a material
 * density and a quantity, in metric or imperial units. The calc-type group, the unit-system group,
 * the material spinner, the calculate button and the Done key on the quantity field all lead to
 * recalculate(). recalculate() reads the fields of the active unit system, mirrors the converted
 * values into the other system's fields, calls MetalWeightCalculator.calculateBeam and shows both
 * results. The shared fields density and isWeightMode must be set before that call. The two radio
 * choices are saved to SharedPreferences when the view is destroyed and restored once the activity
 * exists.
 */
package app.jaldedex;

import android.app.Activity;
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

public class MetalWeightFragment extends Fragment implements AdapterView.OnItemSelectedListener, View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, TextView.OnEditorActionListener {

    /**
     * Each unit system has its own set of A, B, S and T side fields and its own length-or-weight
     * field. Only the set for the checked system is editable; the other set is filled by
     * conversion.
     */
    private RadioGroup calcTypeGroup, systemGroup;
    private EditText sideAMetric, sideBMetric, sideSMetric, sideTMetric,
            sideAImperial, sideBImperial, sideSImperial, sideTImperial,
            lengthOrWeightMetric, lengthOrWeightImperial;
    private TextView resultView, titleLabel, metricUnitLabel, imperialUnitLabel;
    private Spinner materialSpinner;
    /**
     * Set by recalculate() just before the calculation: true means the length is entered and a
     * weight is computed.
     */
    private boolean isWeightMode;
    /**
     * density starts at the value the spinner switch gives for its preselected entry. resultWeight
     * holds the metric-side total after the quantity multiplier.
     */
    private double density, resultWeight, resultWeightImperial;
    private Button calculateButton;
    private ScrollView scrollView;
    private EditText quantityEdit;
    private AppCompatRadioButton byWeightRadio;
    private AppCompatRadioButton byLengthRadio;
    private AppCompatRadioButton metricSystemRadio;
    private AppCompatRadioButton imperialSystemRadio;
    private String[] materialNames;
    private Handler handler;
    private SharedPreferences prefs;
    private String[] profileNames;

    /**
     * Listeners for the two radio groups are attached here, before restoreSelections() runs. When
     * restoreSelections() calls check() and the checked button changes, these listeners run, so
     * the labels, focus and fields match the restored state.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        handler = new Handler();
        View rootView = inflater.inflate(R.layout.fragment_h_profile, container, false);
        scrollView = rootView.findViewById(R.id.scrollView);
        // The spinner entries come from the same R.array.material that fills materialNames below.
        // That keeps the lookup by materialNames[11] in step with the adapter positions.
        ArrayAdapter<CharSequence> materialAdapter = ArrayAdapter.createFromResource(getActivity(), R.array.material,
                R.layout.spinner_item);
        materialSpinner = rootView.findViewById(R.id.spinner);
        materialAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        materialSpinner.setAdapter(materialAdapter);
        prefs = getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE);
        profileNames = getActivity().getResources().getStringArray(R.array.profiles_array);

        ImageView sketch = rootView.findViewById(R.id.sketch);
        sketch.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.tavr));

        byWeightRadio = rootView.findViewById(R.id.byWeight);
        byLengthRadio = rootView.findViewById(R.id.byLength);
        calcTypeGroup = rootView.findViewById(R.id.calcTypeGroup);
        calcTypeGroup.setOnCheckedChangeListener(this);
        metricSystemRadio = rootView.findViewById(R.id.metricSystem);
        imperialSystemRadio = rootView.findViewById(R.id.imperialSystem);
        systemGroup = rootView.findViewById(R.id.systemChooser);
        systemGroup.setOnCheckedChangeListener(this);
        sideAMetric = rootView.findViewById(R.id.sideAEditText);
        sideBMetric = rootView.findViewById(R.id.sideBEditText);
        sideSMetric = rootView.findViewById(R.id.sideSEditText);
        sideTMetric = rootView.findViewById(R.id.sideTEditText);
        sideAImperial = rootView.findViewById(R.id.sideAEditTextImperial);
        sideBImperial = rootView.findViewById(R.id.sideBEditTextImperial);
        sideSImperial = rootView.findViewById(R.id.sideSEditTextImperial);
        sideTImperial = rootView.findViewById(R.id.sideTEditTextImperial);
        lengthOrWeightMetric = rootView.findViewById(R.id.lenghtOrWeightEditText);
        lengthOrWeightImperial = rootView.findViewById(R.id.lenghtOrWeightEditTextImperial);
        quantityEdit = rootView.findViewById(R.id.quantityEditText);
        // Starting the quantity at "1" lets a first calculation succeed without the user typing a
        // multiplier.
        quantityEdit.setText("1");
        quantityEdit.setOnEditorActionListener(this);
        resultView = rootView.findViewById(R.id.resultTextView);
        titleLabel = rootView.findViewById(R.id.lenghtOrWeightTextView);
        metricUnitLabel = rootView.findViewById(R.id.mmlenghtOrWeightTextView);
        imperialUnitLabel = rootView.findViewById(R.id.mmlenghtOrWeightTextViewImperial);
        calculateButton = rootView.findViewById(R.id.calculateButton);
        calculateButton.setOnClickListener(this);
        materialNames = getResources().getStringArray(R.array.material);
        // Entry 11 is position 11, which is case 12 in onItemSelected. That case sets 0.00785, the
        // same density assigned just below, so the preselected entry and the initial density
        // agree.
        materialSpinner.setSelection(materialAdapter.getPosition(materialNames[11]));
        materialSpinner.setOnItemSelectedListener(this);
        density = 0.00785f;
        return rootView;
    }

    /**
     * Only the Done action is consumed. Any other action returns false, so the keyboard's default
     * handling still applies.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            recalculate();
            return true;
        }
        return false;
    }

    /**
     * Selections are restored here, not in onCreateView, so every view field and prefs is already
     * assigned when the triggered listeners run.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        restoreSelections();
    }

    /**
     * Both flags are stored under the keys restoreSelections() reads. On a first launch they are
     * absent, and restoreSelections() falls back to weight mode and metric.
     */
    @Override
    public void onDestroyView() {
        prefs.edit().putBoolean("weightCalculation", byWeightRadio.isChecked()).commit();
        prefs.edit().putBoolean("metricSystem", metricSystemRadio.isChecked()).commit();
        super.onDestroyView();
    }

    private void restoreSelections() {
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


    /**
     * The fields are parsed in order A, B, S, T, then length-or-weight. The first blank or
     * non-numeric one throws before any imperial field is written. The float literals are widened
     * to double, so the factors carry float precision.
     */
    private void calculateFromMetric() {
        //convert units metric -> imperial
        double sideA = Double.parseDouble(sideAMetric.getText().toString());
        double sA = sideA * 0.0393701f;
        double sideB = Double.parseDouble(sideBMetric.getText().toString());
        double sB = sideB * 0.0393701f;
        double sideS = Double.parseDouble(sideSMetric.getText().toString());
        double sS = sideS * 0.0393701f;
        double sideT = Double.parseDouble(sideTMetric.getText().toString());
        double sT = sideT * 0.0393701f;
        double lenWeight = Double.parseDouble(lengthOrWeightMetric.getText().toString());
        double lenWeightImp;
        // The factor for the length-or-weight field follows the checked calc type and is not a
        // fixed length factor. In length mode the entered value is a weight, so it gets the
        // weight-type factor.
        if (byLengthRadio.isChecked()) {
            lenWeightImp = lenWeight * 2.20462f;
        } else {
            lenWeightImp = lenWeight * 3.28084f;
        }
        // Imperial values are written with two decimals. For example, side A of 100 gives 100 ×
        // 0.0393701 ≈ 3.937 and is shown as "3.94".
        sideAImperial.setText(String.format("%.02f", sA));
        sideBImperial.setText(String.format("%.02f", sB));
        sideSImperial.setText(String.format("%.02f", sS));
        sideTImperial.setText(String.format("%.02f", sT));
        lengthOrWeightImperial.setText(String.format("%.02f", lenWeightImp));
        //calculate
        resultWeight = MetalWeightCalculator.calculateBeam(sideA, sideB, sideS, sideT, density, lenWeight, isWeightMode);
        // Quantity is parsed only after the converted fields are written. A blank or non-numeric
        // quantity therefore still updates the opposite-system fields, but leaves the result
        // blank.
        double quantity = Double.parseDouble(quantityEdit.getText().toString());
        resultWeight = resultWeight * quantity;
        // The second result is the metric result scaled by one factor. For example, 12.5 ×
        // quantity 3 = 37.5 is shown beside 37.5 × 2.20462 ≈ 82.67 in weight mode.
        if (byWeightRadio.isChecked()) {
            resultWeightImperial = resultWeight * 2.20462f;
        } else {
            resultWeightImperial = resultWeight * 3.28084f;
        }
        showResult(resultWeight, resultWeightImperial);
    }

    /**
     * Mirrors calculateFromMetric, dividing by the same factors. The calculation always runs on
     * the metric values derived here.
     */
    private void calculateFromImperial() {
        //convert units imperial -> metric
        double sA = Double.parseDouble(sideAImperial.getText().toString()) / 0.0393701f;
        double sB = Double.parseDouble(sideBImperial.getText().toString()) / 0.0393701f;
        double sS = Double.parseDouble(sideSImperial.getText().toString()) / 0.0393701f;
        double sT = Double.parseDouble(sideTImperial.getText().toString()) / 0.0393701f;
        double lenWeight = Double.parseDouble(lengthOrWeightImperial.getText().toString());
        double lenWeightMet;
        if (byLengthRadio.isChecked()) {
            lenWeightMet = lenWeight / 2.20462f;
        } else {
            lenWeightMet = lenWeight / 3.28084f;
        }
        // Metric sides are written with one decimal. For example, imperial 3.94 / 0.0393701 ≈
        // 100.08 is shown as "100.1". Converting back and forth can therefore drift a little.
        sideAMetric.setText(String.format("%.01f", sA));
        sideBMetric.setText(String.format("%.01f", sB));
        sideSMetric.setText(String.format("%.01f", sS));
        sideTMetric.setText(String.format("%.01f", sT));
        lengthOrWeightMetric.setText(String.format("%.02f", lenWeightMet));
        //calculate
        resultWeight = MetalWeightCalculator.calculateBeam(sA, sB, sS, sT, density, lenWeightMet, isWeightMode);
        double quantity = Double.parseDouble(quantityEdit.getText().toString());
        resultWeight = resultWeight * quantity;
        if (byWeightRadio.isChecked()) {
            resultWeightImperial = resultWeight * 2.20462f;
        } else {
            resultWeightImperial = resultWeight * 3.28084f;
        }
        showResult(resultWeight, resultWeightImperial);
    }


    /**
     * The labels follow the calc type: weight mode shows kg and lb, and length mode shows m and
     * ft. If neither radio button is checked, the text set by recalculate() stays blank.
     */
    public void showResult(double resultW, double resultLb) {
        if (byWeightRadio.isChecked()) {
            resultView.setText(String.format("%.02f", resultW) + " " + getString(R.string.label_kg) +
                    "  ||  " + String.format("%.02f", resultLb) + " " + getString(R.string.label_lb));

        }
        if (byLengthRadio.isChecked()) {
            resultView.setText(String.format("%.02f", resultW) + " " + getString(R.string.label_m) +
                    "  ||  " + String.format("%.02f", resultLb) + " " + getString(R.string.label_ft));
        }
        // Both tasks go through the handler, so they run after the current event finishes. The
        // keyboard is hidden first, and the scroll and fade-in wait 400 ms.
        resultView.setFocusableInTouchMode(true);
        handler.post(hideKeyboardTask);
        handler.postDelayed(scrollToResultTask, 400);

    }


    /**
     * In weight mode the user enters a length, so the input labels read length with m and ft. In
     * length mode they read weight with kg and lb.
     */
    public void updateUnitLabels() {
        if (byWeightRadio.isChecked()) {
            titleLabel.setText(getString(R.string.word_length));
            metricUnitLabel.setText(getString(R.string.label_m));
            imperialUnitLabel.setText(getString(R.string.label_ft));
        }
        if (byLengthRadio.isChecked()) {
            titleLabel.setText(getString(R.string.word_weight));
            metricUnitLabel.setText(getString(R.string.label_kg));
            imperialUnitLabel.setText(getString(R.string.label_lb));
        }
    }

    /**
     * Called when the unit system changes, because values in the old system's fields are no longer
     * the source. The quantity field is kept.
     */
    public void clearFields() {
        sideAMetric.setText("");
        sideAImperial.setText("");
        sideBMetric.setText("");
        sideBImperial.setText("");
        sideSMetric.setText("");
        sideSImperial.setText("");
        sideTMetric.setText("");
        sideTImperial.setText("");
        lengthOrWeightMetric.setText("");
        lengthOrWeightImperial.setText("");
        resultView.setText("");
    }

    /**
     * setFocusable(false) on the inactive set keeps the user from typing where calculation output
     * is written. The first side field of the active set takes focus so input can begin there.
     */
    public void updateFocus() {
        if (imperialSystemRadio.isChecked()) {
            sideAMetric.setFocusable(false);
            sideBMetric.setFocusable(false);
            sideSMetric.setFocusable(false);
            sideTMetric.setFocusable(false);
            lengthOrWeightMetric.setFocusable(false);
            sideAImperial.setFocusableInTouchMode(true);
            sideAImperial.requestFocus();
            sideBImperial.setFocusableInTouchMode(true);
            sideSImperial.setFocusableInTouchMode(true);
            sideTImperial.setFocusableInTouchMode(true);
            lengthOrWeightImperial.setFocusableInTouchMode(true);
        }
        if (metricSystemRadio.isChecked()) {
            sideAImperial.setFocusable(false);
            sideBImperial.setFocusable(false);
            sideSImperial.setFocusable(false);
            sideTImperial.setFocusable(false);
            lengthOrWeightImperial.setFocusable(false);
            sideAMetric.setFocusableInTouchMode(true);
            sideAMetric.requestFocus();
            sideBMetric.setFocusableInTouchMode(true);
            sideSMetric.setFocusableInTouchMode(true);
            sideTMetric.setFocusableInTouchMode(true);
            lengthOrWeightMetric.setFocusableInTouchMode(true);
        }
    }

    /**
     * Changing the calc type keeps the dimensions and recalculates at once. Changing the unit
     * system clears every dimension and the result, so nothing is computed until new values are
     * entered.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (radioGroup.getId() == R.id.calcTypeGroup) {
            updateUnitLabels();
            recalculate();
        }
        if (radioGroup.getId() == R.id.systemChooser) {
            updateFocus();
            clearFields();
        }
    }

    @Override
    public void onClick(View v) {
        recalculate();
    }

    /**
     * Densities are chosen by list position. For example, position 0 becomes case 1 and 0.0026.
     * Positions from 16 up hit the default and set density to 0. A recalculation follows, so the
     * shown result matches the new material.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (position + 1) {
            case 1:
                density = 0.0026f;
                break;
            case 2:
                density = 0.00835f;
                break;
            case 3:
                density = 0.0088f;
                break;
            case 4:
                density = 0.0073f;
                break;
            case 5:
                density = 0.0072f;
                break;
            case 6:
                density = 0.00882f;
                break;
            case 7:
                density = 0.0028f;
                break;
            case 8:
                density = 0.00174f;
                break;
            case 9:
                density = 0.0083f;
                break;
            case 10:
                density = 0.0089f;
                break;
            case 11:
                density = 0.0114f;
                break;
            case 12:
                density = 0.00785f;
                break;
            case 13:
                density = 0.00135f;
                break;
            case 14:
                density = 0.0073f;
                break;
            case 15:
                density = 0.0045f;
                break;
            case 16:
                density = 0.007f;
                break;
            default:
                density = 0f;
                break;
        }
        recalculate();
    }


    /**
     * getCurrentFocus() can return null when no view has focus, so the keyboard is hidden only
     * when a focused view supplies a window token.
     */
    private Runnable hideKeyboardTask = new Runnable() {
        @Override
        public void run() {
            InputMethodManager inputMethodManager = (InputMethodManager)
                    getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);

            }
        }
    };

    /**
     * Scrolls to the bottom edge of the result view, then fades it in over 400 ms.
     * setFillAfter(true) keeps it fully opaque once the animation ends.
     */
    private Runnable scrollToResultTask = new Runnable() {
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
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * The branch taken depends on the checked calc type and unit system. Any empty or non-numeric
     * field makes Double.parseDouble throw NumberFormatException. That is caught here, so the
     * result text stays blank.
     */
    public void recalculate() {
        // The result is cleared first, so any parse failure below leaves it empty rather than
        // showing a stale value.
        resultView.setText("");
        // The two outer branches differ only in isWeightMode. Inside each, the checked unit system
        // picks which field set is the source. A RadioGroup has at most one checked button, so at
        // most one calculation runs.
        if (byWeightRadio.isChecked()) {
            updateUnitLabels();
            isWeightMode = true;
            if (metricSystemRadio.isChecked()) {
                updateFocus();
                try {
                    calculateFromMetric();
                } catch (NumberFormatException e) {

                }
            }
            if (imperialSystemRadio.isChecked()) {
                updateFocus();
                try {
                    calculateFromImperial();
                } catch (NumberFormatException e) {

                }
            }
        }
        if (byLengthRadio.isChecked()) {
            updateUnitLabels();
            isWeightMode = false;
            if (metricSystemRadio.isChecked()) {
                updateFocus();
                try {
                    calculateFromMetric();
                } catch (NumberFormatException e) {

                }
            }
            if (imperialSystemRadio.isChecked()) {
                updateFocus();
                try {
                    calculateFromImperial();
                } catch (NumberFormatException e) {

                }
            }
        }
    }

    /**
     * The host activity must be ActivityMain, or the cast throws ClassCastException. The subtitle
     * is entry 8 of R.array.profiles_array.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((ActivityMain) getActivity()).setSubtitle(profileNames[8]);
    }

}
