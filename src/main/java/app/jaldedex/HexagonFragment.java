/*
 * Drives a calculator screen that passes a side measurement, a length or a weight, and the spinner
 * material's density to MetalWeightCalculator.calcHexagon, then multiplies the result by a
 * quantity. One radio group chooses between computing a weight from a length or a length from a
 * weight. The other chooses whether metric or imperial fields are editable; the other set is
 * filled in as converted mirrors. The button, the Done key on quantity, a material pick and a
 * calculation-type change all lead into recalculate, which clears the result, parses the active
 * fields and lets showResult print both unit systems. Both radio choices are saved to the
 * "settings" preferences when the view is destroyed and restored after the activity is created.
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

public class HexagonFragment extends Fragment implements AdapterView.OnItemSelectedListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener, TextView.OnEditorActionListener {
	
	private Spinner spinner;
	private EditText lengthOrWeightInput;
	private EditText quantityInput;
	private EditText lengthOrWeightImperialInput;
	
	/**
	 * result holds the metric output already multiplied by quantity; resultAlt is that value
	 * scaled for the imperial unit shown beside it. Both are overwritten on each calculation that
	 * gets past the quantity parse.
	 */
	private double result,resultAlt;
	private EditText sideAInput;
	private EditText sideAImperialInput;
	private TextView resultView;
	private Button calculateButton;
	private String[] profiles;
	private String[] materials;
	/**
	 * Passed unchanged to calcHexagon; onItemSelected sets it from the spinner position, and
	 * onCreateView starts it at the case-11 value.
	 */
	private double density;
	private TextView lengthOrWeightLabel;
	private TextView metricUnitLabel;
	private TextView imperialUnitLabel;
	private RadioGroup calcTypeGroup;
	private AppCompatRadioButton weightRadio;
	private AppCompatRadioButton lengthRadio;
	private AppCompatRadioButton metricRadio;
	private AppCompatRadioButton imperialRadio;
	private RadioGroup systemGroup;
	/**
	 * Written by recalculate just before a calc method reads it: true under the weight radio,
	 * false under the length radio.
	 */
	private boolean weightMode;
	private SharedPreferences prefs;
	private ScrollView scrollView;

	/**
	 * Created in onCreateView on the UI thread, so the keyboard and scroll tasks posted by
	 * showResult run on that thread's queue.
	 */
	private Handler handler;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_hexagon, container, false);


		scrollView = view.findViewById(R.id.scrollView);
		handler = new Handler();

		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.material,R.layout.spinner_item);
		spinner = view.findViewById(R.id.spinner);
		adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
		spinner.setAdapter(adapter);

		// RoundSolidFragment uses the same file and keys, so the radio choices carry between the two
		// screens.
		prefs = getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE);

		profiles = getActivity().getResources().getStringArray(R.array.profiles_array);
		
		//calculation type
		weightRadio = view.findViewById(R.id.byWeight);
		lengthRadio = view.findViewById(R.id.byLength);
		calcTypeGroup = view.findViewById(R.id.calcTypeGroup);
		calcTypeGroup.setOnCheckedChangeListener(this);
		
		//unit system
		metricRadio = view.findViewById(R.id.metricSystem);
		imperialRadio = view.findViewById(R.id.imperialSystem);
		systemGroup = view.findViewById(R.id.systemChooser);
		systemGroup.setOnCheckedChangeListener(this);
		
		sideAInput = view.findViewById(R.id.sideAEditText);
		sideAImperialInput = view.findViewById(R.id.sideAEditTextImperial);
		lengthOrWeightInput = view.findViewById(R.id.lenghtOrWeightEditText);
		lengthOrWeightImperialInput = view.findViewById(R.id.lenghtOrWeightEditTextImperial);
		quantityInput = view.findViewById(R.id.quantityEditText);
		// Quantity starts at 1, so a result appears without editing it; only this field gets the
		// Done-key listener.
		quantityInput.setText("1");
		quantityInput.setOnEditorActionListener(this);
		resultView = view.findViewById(R.id.resultTextView);
		lengthOrWeightLabel = view.findViewById(R.id.lenghtOrWeightTextView);
		metricUnitLabel = view.findViewById(R.id.mmlenghtOrWeightTextView);
		imperialUnitLabel = view.findViewById(R.id.mmlenghtOrWeightTextViewImperial);
		ImageView img = view.findViewById(R.id.sketch);
		img.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.hexagon));
		calculateButton = view.findViewById(R.id.calculateButton);
		calculateButton.setOnClickListener(this);

		materials = getResources().getStringArray(R.array.material);

		// Selects the entry whose text equals materials[11]; with no earlier duplicate in the
		// array that is position 11, matching the density set below. The listener is attached only
		// after this call.
		spinner.setSelection(adapter.getPosition(materials[11]));
		spinner.setOnItemSelectedListener(this);
		
		// density of the preselected material
        density = 7.85f/1000;
		
		return view;
	}
	
	@Override
	public void onResume(){
		super.onResume();
		((ActivityMain) getActivity()).setSubtitle(profiles[5]);
	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
        // Runs once the views exist, because check() on either group fires onCheckedChanged when
        // the selection changes, which calls updateLabels, recalculate, focusActiveInput or
        // clearInputs on fields found in onCreateView.
        restoreRadioSelection();
	}
	
	@Override
	public void onDestroyView() {

		// commit writes synchronously, so both choices are stored before this method returns.
		prefs.edit().putBoolean("weightCalculation",weightRadio.isChecked()).commit();
		prefs.edit().putBoolean("metricSystem",metricRadio.isChecked()).commit();

		super.onDestroyView();
	}

	private void restoreRadioSelection() {
		
		// Both keys default to true, so with nothing stored the screen opens in weight calculation
		// with metric entry.
		boolean isWeight = prefs.getBoolean("weightCalculation", true);	
		if (isWeight) {
			calcTypeGroup.check(R.id.byWeight);
		} else {
			calcTypeGroup.check(R.id.byLength);			
		}
		
		boolean isMetric = prefs.getBoolean("metricSystem", true);
		if (isMetric){
			systemGroup.check(R.id.metricSystem);
		} else {
			systemGroup.check(R.id.imperialSystem);
		}
	}
	
	/**
	 * Either parse throws NumberFormatException on an empty or non-numeric field before anything
	 * is written. Example under the weight radio: side 20 gives 20 × 0.0393701 ≈ 0.79 in the
	 * imperial side field, and length 2 gives 2 × 3.28084 ≈ 6.56.
	 */
	private void calcFromMetricSideA() {
		double sideA = Double.parseDouble(sideAInput.getText().toString());
		double sideAImperial = sideA * 0.0393701f;
		double lengthOrWeight = Double.parseDouble(lengthOrWeightInput.getText().toString());
		double lengthOrWeightImperial;
		// Under the length radio this field holds a weight, so it takes the factor paired with the
		// kg/lb labels; otherwise the one paired with m/ft.
		if (lengthRadio.isChecked()){
			lengthOrWeightImperial = lengthOrWeight * 2.20462f;
		} else {
			lengthOrWeightImperial = lengthOrWeight * 3.28084f;		
		}
		
		sideAImperialInput.setText(String.format("%.02f", sideAImperial));
		lengthOrWeightImperialInput.setText(String.format("%.02f", lengthOrWeightImperial));
		
		result = MetalWeightCalculator.calcHexagon(sideA, density, lengthOrWeight, weightMode);
        // An empty quantity throws here after the imperial fields were already rewritten, so the
        // result text stays blank.
        result = result * Double.parseDouble(quantityInput.getText().toString());
        // The output is a weight under the weight radio and a length otherwise, so the factor is
        // the opposite of the one used for the input above. Example: result 3.0 under the weight
        // radio gives resultAlt ≈ 6.61.
        if (weightRadio.isChecked()){
        	resultAlt = result * 2.20462f;
        } else {
        	resultAlt = result * 3.28084f;        	
        }
        showResult(result, resultAlt);
	}

	
	/**
	 * Mirror of calcFromMetricSideA: the imperial fields are divided by the same factors, and the
	 * metric values are written back before calcHexagon runs. Example: an imperial side of 1.00
	 * becomes 1 / 0.0393701 ≈ 25.4.
	 */
	private void calcFromImperialSideA() {
		double sideA = Double.parseDouble(sideAImperialInput.getText().toString()) / 0.0393701f;
		double lengthOrWeight;
		double lengthOrWeightImperial = Double.parseDouble(lengthOrWeightImperialInput.getText().toString());
		if (lengthRadio.isChecked()) {
			lengthOrWeight = lengthOrWeightImperial / 2.20462f;
		} else {
			lengthOrWeight = lengthOrWeightImperial / 3.28084f;
		}
		
		// The metric side gets one decimal, while every other mirrored field gets two.
		sideAInput.setText(String.format("%.01f", sideA));
		lengthOrWeightInput.setText(String.format("%.02f", lengthOrWeight));
		
		result = MetalWeightCalculator.calcHexagon(sideA, density, lengthOrWeight, weightMode);
		result = result * Double.parseDouble(quantityInput.getText().toString());
        if (weightRadio.isChecked()){
        	resultAlt = result * 2.20462f;
        } else {
        	resultAlt = result * 3.28084f;        	
        }
        showResult(result, resultAlt);
	}
	
	/**
	 * Formats both values with two decimals and the unit pair of the checked calculation-type
	 * radio; if neither is checked, the text stays as recalculate cleared it. The scroll task runs
	 * 400 ms after the keyboard task is posted.
	 */
	public void showResult(double metric, double imperial){
		if (weightRadio.isChecked()){
		resultView.setText(String.format("%.02f", metric)+" "+getString(R.string.label_kg)+"  ||  "+String.format("%.02f", imperial)+" "+getString(R.string.label_lb));
		}
		if (lengthRadio.isChecked()){
			resultView.setText(String.format("%.02f", metric)+" "+getString(R.string.label_m)+"  ||  "+String.format("%.02f", imperial)+" "+getString(R.string.label_ft));
		}
		resultView.setFocusableInTouchMode(true);
		handler.post(hideKeyboardTask);
		handler.postDelayed(scrollToResultTask, 400);

	}

	/**
	 * The label names the input, which is the opposite of the output: the weight radio asks for a
	 * length in m/ft, and the length radio asks for a weight in kg/lb.
	 */
	public void updateLabels(){
		if (weightRadio.isChecked()){
			lengthOrWeightLabel.setText(getString(R.string.word_length));
			metricUnitLabel.setText(getString(R.string.label_m));
			imperialUnitLabel.setText(getString(R.string.label_ft));
		}
		if (lengthRadio.isChecked()){
			lengthOrWeightLabel.setText(getString(R.string.word_weight));
			metricUnitLabel.setText(getString(R.string.label_kg));
			imperialUnitLabel.setText(getString(R.string.label_lb));
		}
		
	}
	
		
	/**
	 * Needs getActivity() to be non-null when it runs; HIDE_NOT_ALWAYS leaves a keyboard that the
	 * user opened explicitly.
	 */
	private Runnable hideKeyboardTask = new Runnable() {
		
		@Override
		public void run() {
			InputMethodManager inputManager = (InputMethodManager) 
                    getActivity().getSystemService(Context.INPUT_METHOD_SERVICE); 
			
            // only when some view has focus
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
		}
	};
	
	private Runnable scrollToResultTask = new Runnable() {
		
		public void run() {
			// Scrolls to the y offset of the result's bottom edge, then fades the result from
			// transparent to opaque over 400 ms; setFillAfter keeps it opaque afterwards.
			scrollView.smoothScrollTo(0, resultView.getBottom());		
			AlphaAnimation alpha = new AlphaAnimation(0.0F, 1.0F);
			alpha.setDuration(400);
			alpha.setFillAfter(true);
			resultView.setAnimation(alpha);
		}
	};


	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}


	/**
	 * The position indexes R.array.material, so the case order must follow that array. Any other
	 * position gives a density of 0. Float expressions widen to double with float rounding:
	 * 2.6f/1000 is about 0.0026, and 1.35f/1000 is about 0.00135.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

		// Cases 3 and 13 store the same value. After any position, recalculate runs, so a new
		// material updates the result when the fields are filled.
		switch (pos) {
		case 0:
			density = 2.6f/1000;
			break;
		case 1:
			density = 0.00835f;
			break;
		case 2:
			density = 8.8f/1000;
			break;
		case 3:
			density = 7.3f/1000;
			break;
		case 4:
			density = 7.2f/1000;
			break;
		case 5:
			density = 8.82f/1000;
			break;
		case 6:
			density = 2.8f/1000;
			break;
		case 7:
			density = 1.74f/1000;
			break;
		case 8:
			density = 8.3f/1000;
			break;
		case 9:
			density = 8.9f/1000;
			break;
		case 10:
			density = 0.0114f;
			break;
		case 11:
			density = 7.85f/1000;
			break;
		case 12:
			density = 1.35f/1000;
			break;
		case 13:
			density = 7.3f/1000;
			break;
		case 14:
			density = 4.5f/1000;
			break;
		case 15:
			density = 7.0f/1000;
			break;
		default:
			density = 0;
			break;
		}
    recalculate();
		
	}

	@Override
	public void onClick(View v) {
		// Only the Calculate button gets this listener, so v is not inspected.
		recalculate();

	}

	/**
	 * weightMode is set before the calculation that reads it. Parse failures leave the result
	 * blank.
	 */
	public void recalculate() {
		// Cleared first, so a NumberFormatException below leaves an empty result instead of a
		// stale one.
		resultView.setText("");
		// Each radio group allows at most one checked button, so at most one branch of each pair
		// runs; updateLabels and focusActiveInput run even when the parse then fails.
		if (weightRadio.isChecked()) {
			updateLabels();
			weightMode=true;
			if (metricRadio.isChecked()) {
				focusActiveInput();
				try {
					calcFromMetricSideA();
				} catch(NumberFormatException e) {}
			}
			if (imperialRadio.isChecked()) {
				focusActiveInput();
				try {
					calcFromImperialSideA();
				} catch(NumberFormatException e) {}
			}
		}
		if (lengthRadio.isChecked()) {
			updateLabels();
			weightMode=false;
			if (metricRadio.isChecked()) {
				focusActiveInput();
				try {
					calcFromMetricSideA();
				} catch(NumberFormatException e) {}
			}
			if (imperialRadio.isChecked()) {
				focusActiveInput();
				try {
					calcFromImperialSideA();
				} catch(NumberFormatException e) {}
			}
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// A calculation-type change relabels and recomputes from the current fields; a unit-system
		// change moves focus to the newly active fields and empties all of them.
		if (group.getId() == R.id.calcTypeGroup) {
			updateLabels();
			recalculate();
		}
		if (group.getId() == R.id.systemChooser) {
			focusActiveInput();
			clearInputs();
		}

	}

	/**
	 * Quantity is left alone, so it keeps its value across a unit switch.
	 */
	public void clearInputs(){
		sideAInput.setText("");
		sideAImperialInput.setText("");
		lengthOrWeightInput.setText("");
		lengthOrWeightImperialInput.setText("");
		resultView.setText("");
	}
	
	/**
	 * Only the active system's fields stay editable; the rest become non-focusable output mirrors.
	 * setFocusableInTouchMode(true) also makes a view focusable again, so fields disabled by an
	 * earlier switch come back.
	 */
	public void focusActiveInput() {
		if (imperialRadio.isChecked()) {
			sideAInput.setFocusable(false);
			lengthOrWeightInput.setFocusable(false);
			sideAImperialInput.setFocusableInTouchMode(true);
			sideAImperialInput.requestFocus();
			lengthOrWeightImperialInput.setFocusableInTouchMode(true);
		}
		if (metricRadio.isChecked()) {
			sideAImperialInput.setFocusable(false);
			lengthOrWeightImperialInput.setFocusable(false);
			sideAInput.setFocusableInTouchMode(true);
			sideAInput.requestFocus();
			lengthOrWeightInput.setFocusableInTouchMode(true);
		}

	}


	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Only the Done action triggers a calculation and is consumed by returning true; other
		// actions return false so the editor keeps its default handling.
		boolean enterPressed = (actionId == EditorInfo.IME_ACTION_DONE);
		if (enterPressed) {
			recalculate();
			return true;
		}
		return false;
	}
	
}
