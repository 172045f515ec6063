/*
 * Runs a calculator screen for a profile described by sides A, B, S and T. The user enters those
 * sides plus a length or a weight in either the metric or the imperial fields, and a quantity, and
 * the result is shown in both unit systems. The spinner sets the density, and two radio groups
 * choose the calculation direction and the unit system. The button, the keyboard Done action, a
 * spinner pick and a change of calculation type all funnel into recalculate. recalculate calls
 * calculateFromMetric or calculateFromImperial, which copy the inputs into the other system's
 * fields, call MetalWeightCalculator.uProfileWeight, scale by quantity and hand both totals to
 * showResult.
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

public class MetalProfileFragment extends Fragment implements
        AdapterView.OnItemSelectedListener, View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, TextView.OnEditorActionListener {

    private Spinner materialSpinner;
    private Button calculateButton;
    /**
     * calcTypeGroup holds byWeightRadio and byLengthRadio, and systemGroup holds metricRadio and
     * imperialRadio; this fragment listens to both groups through onCheckedChanged.
     */
    private RadioGroup calcTypeGroup, systemGroup;
    private AppCompatRadioButton byWeightRadio, byLengthRadio, metricRadio, imperialRadio;
    private EditText sideAMetric, sideBMetric, lengthOrWeightMetric,
            sideAImperial, sideBImperial, lengthOrWeightImperial,
            quantityEditText, sideSMetric, sideTMetric, sideSImperial, sideTImperial;
    private TextView labelLengthOrWeight, unitLabelMetric, unitLabelImperial, resultText;
    /**
     * Density passed to uProfileWeight. onItemSelected sets it from the spinner position, and
     * onCreateView starts it at the same value as case 11 so the preselected item and the density
     * agree before any selection event.
     */
    private double density;
    /**
     * Copy of byWeightRadio's state that recalculate assigns before either calculate method reads
     * it, so both methods always pass uProfileWeight the current direction.
     */
    private boolean byWeight;
    private SharedPreferences prefs;
    private Handler handler;
    private ScrollView scrollView;
    private String[] materialNames, profileNames;
    /**
     * Totals from the last calculation that parsed. The first is in kg or m and the second in lb
     * or ft, depending on the calculation type, so in length mode these hold lengths despite their
     * names.
     */
    private double totalWeightKg,totalWeightLb;


    /**
     * Hides the soft keyboard for whichever view currently has focus; if no view has focus it does
     * nothing.
     */
    private Runnable hideKeyboardTask = new Runnable() {

        @Override
        public void run() {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            View currentView = getActivity().getCurrentFocus();
            if (currentView != null) {
                inputManager.hideSoftInputFromWindow(currentView.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    };

    /**
     * Scrolls to the bottom of the result and fades it in over 400 ms. setFillAfter keeps the text
     * at full opacity once the fade ends.
     */
    private Runnable scrollToResultTask = new Runnable() {

        @Override
        public void run() {
            scrollView.smoothScrollTo(0, resultText.getBottom());
            AlphaAnimation alpha = new AlphaAnimation(0F, 1F);
            alpha.setDuration(400);
            alpha.setFillAfter(true);
            resultText.setAnimation(alpha);
        }
    };

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Main-thread Handler that showResult uses to queue the keyboard-hide and scroll tasks.
        handler = new Handler();
        View v = inflater.inflate(R.layout.fragment_u_profile, container, false);

        scrollView = v.findViewById(R.id.scrollView);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                getActivity(), R.array.material, R.layout.spinner_item);

        materialSpinner = v.findViewById(R.id.spinner);

        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        materialSpinner.setAdapter(adapter);

        // The two booleans stored in "settings" are written in onDestroyView and read back in
        // restoreSelections.
        prefs = getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE);
        profileNames = getActivity().getResources().getStringArray(R.array.profiles_array);

        byWeightRadio = v.findViewById(R.id.byWeight);
        byLengthRadio = v.findViewById(R.id.byLength);

        calcTypeGroup = v.findViewById(R.id.calcTypeGroup);
        calcTypeGroup.setOnCheckedChangeListener(this);

        metricRadio = v.findViewById(R.id.metricSystem);
        imperialRadio = v.findViewById(R.id.imperialSystem);

        systemGroup = v.findViewById(R.id.systemChooser);
        systemGroup.setOnCheckedChangeListener(this);

        sideAMetric = v.findViewById(R.id.sideAEditText);
        sideBMetric = v.findViewById(R.id.sideBEditText);
        sideSMetric = v.findViewById(R.id.sideSEditText);
        sideTMetric = v.findViewById(R.id.sideTEditText);

        sideAImperial = v.findViewById(R.id.sideAEditTextImperial);
        sideBImperial = v.findViewById(R.id.sideBEditTextImperial);
        sideSImperial = v.findViewById(R.id.sideSEditTextImperial);
        sideTImperial = v.findViewById(R.id.sideTEditTextImperial);

        lengthOrWeightMetric = v.findViewById(R.id.lenghtOrWeightEditText);
        lengthOrWeightImperial = v.findViewById(R.id.lenghtOrWeightEditTextImperial);

        quantityEditText = v.findViewById(R.id.quantityEditText);
        // Quantity starts at 1, so the first calculation multiplies by one until the user edits
        // it.
        quantityEditText.setText("1");
        // Only the quantity field listens for the editor action, so pressing Done there
        // recalculates.
        quantityEditText.setOnEditorActionListener(this);

        resultText = v.findViewById(R.id.resultTextView);

        labelLengthOrWeight = v.findViewById(R.id.lenghtOrWeightTextView);
        unitLabelMetric = v.findViewById(R.id.mmlenghtOrWeightTextView);
        unitLabelImperial = v.findViewById(R.id.mmlenghtOrWeightTextViewImperial);

        ImageView sketch = v.findViewById(R.id.sketch);
        sketch.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.u_prifile));

        calculateButton = v.findViewById(R.id.calculateButton);
        calculateButton.setOnClickListener(this);

        materialNames = getResources().getStringArray(R.array.material);
        // Index 11 must stay in step with the starting density and with case 11 in onItemSelected;
        // if the material array is reordered, all three must change together.
        materialSpinner.setSelection(adapter.getPosition(materialNames[11]));
        materialSpinner.setOnItemSelectedListener(this);
        // The float literal is widened to double, so density holds the nearest float value, not
        // exactly 0.00785.
        density = 0.00785f;

        return v;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int position, long id) {

        // density of the material at this spinner position
        switch (position)

        {
            case 0:
                density = 0.0026f;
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
                density = 0.007f;
                break;
            default:
                density = 0.0;
                break;
        }

        recalculate();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has wired the listeners, so each check() that changes a group's
        // selection also fires onCheckedChanged.
        restoreSelections();
    }

    private void restoreSelections() {
        // A missing key defaults to true, so a first launch starts in weight mode with metric
        // units.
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
     * Reads four sides in mm and one length or weight from the metric fields, writes their
     * imperial equivalents, then computes the total. For example, a side of 100 mm gives 100 ×
     * 0.0393701 ≈ 3.937, which is shown as "3.94".
     */
    private void calculateFromMetric() {
        double aMM, bMM, sMM, tMM, uWeight, lengthOrWeight;
        // 0.0393701... converts millimetres to inches
        aMM = Double.parseDouble(sideAMetric.getText().toString());
        double aInch = aMM * 0.0393701f;
        bMM = Double.parseDouble(sideBMetric.getText().toString());
        double bInch = bMM * 0.0393701f;
        sMM = Double.parseDouble(sideSMetric.getText().toString());
        double sInch = 0.0393701f * sMM;
        tMM = Double.parseDouble(sideTMetric.getText().toString());
        double tInch = tMM * 0.0393701f;
        lengthOrWeight = Double.parseDouble(lengthOrWeightMetric.getText().toString());
        double imperialLengthOrWeight;
        // In length mode the input is a weight in kg, so it is scaled by 2.20462 to lb; in weight
        // mode it is a length in m, scaled by 3.28084 to ft.
        if (byLengthRadio.isChecked()) {
            imperialLengthOrWeight = lengthOrWeight * 2.20462f;
        } else {
            imperialLengthOrWeight = lengthOrWeight * 3.28084f;
        }

        // The imperial fields are overwritten before the weight is computed. If the quantity field
        // fails to parse afterwards, they still show the converted values but the result is left
        // blank.
        sideAImperial.setText(String.format("%.02f", aInch));
        sideBImperial.setText(String.format("%.02f", bInch));
        sideSImperial.setText(String.format("%.02f", sInch));
        sideTImperial.setText(String.format("%.02f", tInch));
        lengthOrWeightImperial.setText(String.format("%.02f", imperialLengthOrWeight));
        uWeight = MetalWeightCalculator.uProfileWeight(aMM, bMM, sMM, tMM, density, lengthOrWeight, byWeight);
        // A quantity that is empty or fails to parse throws here, after the imperial fields are
        // already updated, so showResult is never reached.
        totalWeightKg = uWeight * Double.parseDouble(quantityEditText.getText().toString());
        // Picks the second unit for the total: in weight mode 10 kg gives 10 × 2.20462 ≈ 22.05 lb;
        // in length mode the total is metres and becomes feet.
        if (byWeightRadio.isChecked()) {
            totalWeightLb = totalWeightKg * 2.20462f;
        } else {
            totalWeightLb = totalWeightKg * 3.28084f;
        }
        showResult(totalWeightKg, totalWeightLb);

    }

    /**
     * Inverse of calculateFromMetric: divides the imperial values back to metric, writes them into
     * the metric fields, then runs the same calculation. For example, 4 in gives 4 / 0.0393701 ≈
     * 101.6, which is shown as "101.6".
     */
    private void calculateFromImperial() {
        double aMM, bMM, sMM, tMM, uWeight, lengthOrWeight;
        aMM = Double.parseDouble(sideAImperial.getText().toString()) / 0.0393701f;
        bMM = Double.parseDouble(sideBImperial.getText().toString()) / 0.0393701f;
        sMM = Double.parseDouble(sideSImperial.getText().toString()) / 0.0393701f;
        tMM = Double.parseDouble(sideTImperial.getText().toString()) / 0.0393701f;
        double imperialLengthOrWeight = Double.parseDouble(lengthOrWeightImperial.getText().toString());
        if (byLengthRadio.isChecked()) {
            lengthOrWeight = imperialLengthOrWeight / 2.20462f;
        } else {
            lengthOrWeight = imperialLengthOrWeight / 3.28084f;
        }
        // Metric sides are written to one decimal place, while the imperial outputs use two.
        sideAMetric.setText(String.format("%.01f", aMM));
        sideBMetric.setText(String.format("%.01f", bMM));
        sideSMetric.setText(String.format("%.01f", sMM));
        sideTMetric.setText(String.format("%.01f", tMM));
        lengthOrWeightMetric.setText(String.format("%.02f", lengthOrWeight));
        uWeight = MetalWeightCalculator.uProfileWeight(aMM, bMM, sMM, tMM, density, lengthOrWeight, byWeight);
        totalWeightKg = uWeight * Double.parseDouble(quantityEditText.getText().toString());
        if (byWeightRadio.isChecked()) {
            totalWeightLb = totalWeightKg * 2.20462f;
        } else {
            totalWeightLb = totalWeightKg * 3.28084f;
        }
        showResult(totalWeightKg, totalWeightLb);
    }

    @Override
    public void onClick(View v) {
        recalculate();
    }

    /**
     * Formats both totals to two decimals, with units chosen by calculation type: kg and lb in
     * weight mode, m and ft in length mode. If neither radio is checked, the text is left
     * unchanged.
     */
    public void showResult(double kg, double lb) {
        if (byWeightRadio.isChecked()) {
            resultText.setText(String.format("%.02f", kg) + " "
                    + getString(R.string.label_kg) + "  ||  " + String.format("%.02f", lb)
                    + " " + getString(R.string.label_lb));
        }
        if (byLengthRadio.isChecked()) {
            resultText.setText(String.format("%.02f", kg) + " "
                    + getString(R.string.label_m) + "  ||  " + String.format("%.02f", lb)
                    + " " + getString(R.string.label_ft));
        }
        // Lets the result view take focus in touch mode.
        resultText.setFocusableInTouchMode(true);
        // The hide task is posted at once and the scroll 400 ms later, so the scroll and the fade
        // run after the keyboard has been asked to close.
        handler.post(hideKeyboardTask);
        handler.postDelayed(scrollToResultTask, 400);
    }

    /**
     * The input label names the opposite quantity to the mode: weight mode asks for a length in m
     * or ft, and length mode asks for a weight in kg or lb.
     */
    public void updateUnitLabels() {
        if (byWeightRadio.isChecked()) {
            labelLengthOrWeight.setText(getString(R.string.word_length));
            unitLabelMetric.setText(getString(R.string.label_m));
            unitLabelImperial.setText(getString(R.string.label_ft));
        }
        if (byLengthRadio.isChecked()) {
            labelLengthOrWeight.setText(getString(R.string.word_weight));
            unitLabelMetric.setText(getString(R.string.label_kg));
            unitLabelImperial.setText(getString(R.string.label_lb));

        }
    }

    /**
     * A field that is empty or fails to parse throws NumberFormatException, which is swallowed
     * here. The result is left blank and no error is shown.
     */
    public void recalculate() {
        // Blanked first, so any input that fails to parse leaves an empty result rather than a
        // stale one.
        resultText.setText("");

        // The two direction branches differ only in the byWeight value they set. Within each, only
        // the checked unit system's fields are read, and updateFocus runs before parsing so the
        // editable set matches that system.
        if (byWeightRadio.isChecked()) {
            updateUnitLabels();
            byWeight = true;
            if (metricRadio.isChecked()) {
                updateFocus();
                try {
                    calculateFromMetric();
                } catch (NumberFormatException e) {
                }
            }
            if (imperialRadio.isChecked()) {
                updateFocus();
                try {
                    calculateFromImperial();
                } catch (NumberFormatException e) {
                }
            }
        }
        if (byLengthRadio.isChecked()) {
            updateUnitLabels();
            byWeight = false;
            if (metricRadio.isChecked()) {
                updateFocus();
                try {
                    calculateFromMetric();
                } catch (NumberFormatException e) {
                }
            }
            if (imperialRadio.isChecked()) {
                updateFocus();
                try {
                    calculateFromImperial();
                } catch (NumberFormatException e) {
                }
            }

        }
    }

    /**
     * Empties every side and length-or-weight field in both systems plus the result; the quantity
     * field is left alone.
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
        resultText.setText("");
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A direction change recalculates with the current inputs, while a unit-system switch only
        // clears the fields, because values from the other system would otherwise be reread.
        if (group.getId() == R.id.calcTypeGroup) {
            updateUnitLabels();
            recalculate();
        }
        if (group.getId() == R.id.systemChooser) {
            updateFocus();
            clearFields();
        }
    }

    /**
     * Makes the fields of the chosen system editable and moves focus to its side A field, while
     * the other system's fields become unfocusable display-only mirrors. setFocusable(false) also
     * clears focusable-in-touch-mode, so each call fully toggles a field.
     */
    public void updateFocus() {
        if (imperialRadio.isChecked()) {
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
        if (metricRadio.isChecked()) {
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

    @Override
    public void onDestroyView() {

        // Saves both radio choices so that restoreSelections can restore them when the view is
        // next created; each line commits its own edit synchronously.
        prefs.edit().putBoolean("weightCalculation", byWeightRadio.isChecked()).commit();
        prefs.edit().putBoolean("metricSystem", metricRadio.isChecked()).commit();
        super.onDestroyView();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId,
                                  KeyEvent event) {
        boolean handled = false;
        // Only IME_ACTION_DONE is consumed; other actions return false and fall through to the
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            recalculate();
            handled = true;
        }
        return handled;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ActivityMain) getActivity()).setSubtitle(profileNames[7]);
    }

}
