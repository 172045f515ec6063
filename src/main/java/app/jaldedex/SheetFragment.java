/*
 * Computes a sheet result from three dimensions entered in either millimetre or inch fields,
 * always by weight. The button, the Done key on quantity, a material change and a calc-type change
 * all go through recalculate. recalculate forces weightTypeCalc to true and dispatches to
 * calculateFromMetric or calculateFromImperial. Those mirror the inputs into the other system's
 * fields, call MetalWeightCalculator.calculateSheet with metric values, scale by quantity and pass
 * both results to showResult. The radio choices here are not stored between views.
 */
package app.jaldedex;

import android.content.Context;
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
 * Listens to its own spinner, button, radio groups and quantity editor action; onCheckedChanged
 * tells the two groups apart by id.
 */
public class SheetFragment extends Fragment implements AdapterView.OnItemSelectedListener, View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, TextView.OnEditorActionListener {

    private Spinner materialSelector;
    private String[] materialNames;
    private String[] availableSections;
    private AppCompatRadioButton weightTypeRadio;
    private AppCompatRadioButton metricSystemRadio;
    private AppCompatRadioButton imperialSystemRadio;
    private RadioGroup calcTypeRadioGroup;
    private RadioGroup systemRadioGroup;
    private EditText firstSideMetricEditText;
    private EditText secondSideMetricEditText;
    private EditText thirdSideMetricEditText;
    private EditText quantityEditText;
    private EditText firstSideImperialEditText;
    private EditText secondSideImperialEditText;
    private EditText thirdSideImperialEditText;
    private TextView resultTextView;
    private Button calculateButton;
    /**
     * Quantity-scaled result, shown with the kg label by showResult.
     */
    private double totalWeightResult;
    /**
     * Imperial counterpart of totalWeightResult, derived from it after quantity has been applied.
     */
    private double complementaryWeightResult;
    /**
     * Forced to true by recalculate before each calculation and passed through to calculateSheet.
     */
    private boolean weightTypeCalc;
    private Handler handler;
    /**
     * Starts at the position-11 value set in onCreateView and changes only in onItemSelected.
     */
    private double materialDensity;
    private ScrollView scrollView;
    /**
     * Posted by showResult to dismiss the soft keyboard from the focused view; with no focused
     * view it does nothing.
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
     * Runs 400 ms after showResult, scrolls to the result's bottom edge and fades it in over 400
     * ms, keeping it opaque afterwards.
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
     * All three metric fields are parsed before any inch field is written, so a bad dimension
     * changes nothing. An empty quantity throws only after the conversions were written. Example:
     * a side of 1000 × 0.0393701 = 39.3701, shown as 39.37.
     */
    private void calculateFromMetric() {
        // 0.0393701 converts millimetres to inches
        double valueOfSideA = Double.parseDouble(firstSideMetricEditText.getText().toString());
        double valueOfSideB = Double.parseDouble(secondSideMetricEditText.getText().toString());
        double valueOfSideS = Double.parseDouble(thirdSideMetricEditText.getText().toString());
        firstSideImperialEditText.setText(String.format("%.02f",valueOfSideA * 0.0393701f));
        secondSideImperialEditText.setText(String.format("%.02f",valueOfSideB * 0.0393701f));
        thirdSideImperialEditText.setText(String.format("%.02f",valueOfSideS * 0.0393701f));

        // The unrounded metric values are passed, with the third field last, so the displayed inch
        // text does not feed back into the result.
        totalWeightResult = MetalWeightCalculator.calculateSheet(valueOfSideA, valueOfSideB, materialDensity, weightTypeCalc, valueOfSideS);
        totalWeightResult = totalWeightResult * Double.parseDouble(quantityEditText.getText().toString());
        if (weightTypeRadio.isChecked()){
            complementaryWeightResult = totalWeightResult * 2.20462f;
        } else {
            complementaryWeightResult = totalWeightResult * 3.28084f;
        }
        showResult(totalWeightResult, complementaryWeightResult);
    }

    /**
     * All three inch values are divided back to millimetres before use, so calculateSheet always
     * receives metric input. Example: 0.5 divided by 0.0393701 is about 12.7, written as 12.7. The
     * imperial result here always takes the factor paired with the lb label.
     */
    private void calculateFromImperial() {
        double valueOfSideA = Double.parseDouble(firstSideImperialEditText.getText().toString()) / 0.0393701f;
        double valueOfSideB = Double.parseDouble(secondSideImperialEditText.getText().toString()) / 0.0393701f;
        double valueOfSideS = Double.parseDouble(thirdSideImperialEditText.getText().toString()) / 0.0393701f;
        firstSideMetricEditText.setText(String.format("%.01f",valueOfSideA));
        secondSideMetricEditText.setText(String.format("%.01f",valueOfSideB));
        thirdSideMetricEditText.setText(String.format("%.01f",valueOfSideS));

        totalWeightResult = MetalWeightCalculator.calculateSheet(valueOfSideA, valueOfSideB, materialDensity, weightTypeCalc, valueOfSideS);
        totalWeightResult = totalWeightResult * Double.parseDouble(quantityEditText.getText().toString());
        complementaryWeightResult = totalWeightResult * 2.20462f;
        showResult(totalWeightResult, complementaryWeightResult);
    }

    /**
     * Writes the kg and lb text only while the by-weight radio is checked. It then hides the
     * keyboard at once and scrolls to the result after 400 ms via the handler.
     */
    public void showResult(double kg, double lb) {
        if (weightTypeRadio.isChecked()){
            resultTextView.setText(String.format("%.02f", kg) + " " + getString(R.string.label_kg) + "  ||  " + String.format("%.02f", lb) + " " + getString(R.string.label_lb));
        }
        resultTextView.setFocusableInTouchMode(true);
        handler.post(hideKeyboardRunnable);
        handler.postDelayed(scrollRunnable, 400);
    }

    /**
     * A calc-type change recomputes. A unit-system change moves editing to the other field set and
     * clears all values, since they belong to the previous system.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group.getId() == R.id.calcTypeGroup){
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
     * Binds views and listeners; the Handler created here uses the calling thread's looper, the UI
     * thread, so posted runnables can touch views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        handler = new Handler();
        View rootView = inflater.inflate(R.layout.fragment_sheet, container, false);
        scrollView = rootView.findViewById(R.id.scrollView);
        ArrayAdapter<CharSequence> arrayAdapter = ArrayAdapter.createFromResource(getActivity(), R.array.material, R.layout.spinner_item);
        materialSelector = rootView.findViewById(R.id.spinner);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        materialSelector.setAdapter(arrayAdapter);

        availableSections =  getActivity().getResources().getStringArray(R.array.profiles_array);

        // sheets are only calculated by weight
        rootView.findViewById(R.id.byLength).setVisibility(View.GONE);
        weightTypeRadio = rootView.findViewById(R.id.byWeight);
        // Checked before the group's listener is attached, so this does not trigger a
        // recalculation.
        weightTypeRadio.setChecked(true);
        calcTypeRadioGroup = rootView.findViewById(R.id.calcTypeGroup);
        calcTypeRadioGroup.setOnCheckedChangeListener(this);
        metricSystemRadio = rootView.findViewById(R.id.metricSystem);
        imperialSystemRadio = rootView.findViewById(R.id.imperialSystem);
        systemRadioGroup = rootView.findViewById(R.id.systemChooser);
        systemRadioGroup.setOnCheckedChangeListener(this);

        firstSideMetricEditText = rootView.findViewById(R.id.sideAEditText);
        secondSideMetricEditText = rootView.findViewById(R.id.sideBEditText);
        thirdSideMetricEditText = rootView.findViewById(R.id.sideSEditText);

        firstSideImperialEditText = rootView.findViewById(R.id.sideAEditTextImperial);
        secondSideImperialEditText = rootView.findViewById(R.id.sideBEditTextImperial);
        thirdSideImperialEditText = rootView.findViewById(R.id.sideSEditTextImperial);

        quantityEditText = rootView.findViewById(R.id.quantityEditText);
        // Quantity starts at 1 so a result appears without editing it.
        quantityEditText.setText("1");
        quantityEditText.setOnEditorActionListener(this);

        resultTextView = rootView.findViewById(R.id.resultTextView);

        ImageView sketchImage = rootView.findViewById(R.id.sketch);
        sketchImage.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shit));

        calculateButton = rootView.findViewById(R.id.calculateButton);
        calculateButton.setOnClickListener(this);

        materialNames = getResources().getStringArray(R.array.material);
        // Preselects material 11 and sets the density to case 11's value, so the two agree before
        // any selection event reaches the listener.
        materialSelector.setSelection(arrayAdapter.getPosition(materialNames[11]));
        materialSelector.setOnItemSelectedListener(this);
        materialDensity = 0.00785f;
        return rootView;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action triggers a recalculation and is consumed.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            recalculate();
            return true;
        }
        return false;
    }

    /**
     * Positions follow the order of the material string array behind the adapter. Positions beyond
     * 15 get density 0, and every selection recomputes.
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
     * The subtitle comes from entry 4 of the profiles array; the cast requires an ActivityMain
     * host.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((ActivityMain) getActivity()).setSubtitle(availableSections[4]);
    }

    /**
     * Clears the result first, so a failed parse leaves it blank. Only one system radio can be
     * checked, so at most one calculation runs. NumberFormatException from empty or malformed
     * fields is swallowed.
     */
    public void recalculate() {
        resultTextView.setText("");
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

    /**
     * Empties all six dimension fields and the result; quantity keeps its value.
     */
    public void clearFields() {
        firstSideMetricEditText.setText("");
        firstSideImperialEditText.setText("");
        secondSideMetricEditText.setText("");
        secondSideImperialEditText.setText("");
        thirdSideMetricEditText.setText("");
        thirdSideImperialEditText.setText("");
        resultTextView.setText("");
    }

    /**
     * Makes only the selected system's fields editable and focuses the first of them; the other
     * set becomes unfocusable and is filled by conversion.
     */
    public void updateFocus() {
        if (imperialSystemRadio.isChecked()){
            firstSideMetricEditText.setFocusable(false);
            secondSideMetricEditText.setFocusable(false);
            thirdSideMetricEditText.setFocusable(false);
            firstSideImperialEditText.setFocusableInTouchMode(true);
            firstSideImperialEditText.requestFocus();
            secondSideImperialEditText.setFocusableInTouchMode(true);
            thirdSideImperialEditText.setFocusableInTouchMode(true);
        }
        if (metricSystemRadio.isChecked()){
            firstSideImperialEditText.setFocusable(false);
            secondSideImperialEditText.setFocusable(false);
            thirdSideImperialEditText.setFocusable(false);
            firstSideMetricEditText.setFocusableInTouchMode(true);
            firstSideMetricEditText.requestFocus();
            secondSideMetricEditText.setFocusableInTouchMode(true);
            thirdSideMetricEditText.setFocusableInTouchMode(true);
        }
    }
}
