/*
 * Drives a calculator screen for a round solid that feeds a side measurement, a length or a
 * weight, and the selected material's density into MetalWeightCalculator.calcRoundSolid, scaling
 * the result by a quantity. A calculation-type radio group decides whether the second input is a
 * length or a weight, and a unit-system group decides whether metric or imperial fields are typed
 * in, with the other set refreshed as converted copies. The button, the Done key on quantity, a
 * spinner pick and a calculation-type change all end in recalculate, which empties the result,
 * parses the editable fields and hands both unit systems to showResult. The radio choices are
 * stored in the "settings" preferences on view destruction and reapplied after activity creation.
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

public class RoundSolidFragment extends Fragment implements AdapterView.OnItemSelectedListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener, TextView.OnEditorActionListener {
	
	private Spinner spinner;
	private EditText lengthOrWeightInput;
	private EditText quantityInput;
	private EditText lengthOrWeightImperialInput;
	
	/**
	 * After a calculation that gets past the quantity parse, result is the metric figure times
	 * quantity and resultAlt is its imperial counterpart.
	 */
	private double result,resultAlt;
	private EditText sideAInput;
	private EditText sideAImperialInput;
	private TextView resultView;
	private Button calculateButton;
	private String[] profiles;
	private String[] materials;
	/**
	 * Handed unchanged to calcRoundSolid; onItemSelected replaces it, and onCreateView seeds it
	 * with the case-11 value.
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
	 * True under the weight radio, false under the length radio; recalculate sets it right before
	 * calling either calc method.
	 */
	private boolean weightMode;
	private SharedPreferences prefs;
	private ScrollView scrollView;
	/**
	 * Built on the UI thread in onCreateView, so the tasks that showResult posts run on that
	 * thread.
	 */
	private Handler handler;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		handler = new Handler();
		View view = inflater.inflate(R.layout.fragment_round_solid, container, false);
		scrollView = view.findViewById(R.id.scrollView);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.material,R.layout.spinner_item);
		spinner = view.findViewById(R.id.spinner);
		adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
		spinner.setAdapter(adapter);

		// HexagonFragment reads and writes the same file and keys.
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
		// Defaulting quantity to 1 lets a result appear without editing it; only this field
		// handles the Done key.
		quantityInput.setText("1");
		quantityInput.setOnEditorActionListener(this);
		resultView = view.findViewById(R.id.resultTextView);
		lengthOrWeightLabel = view.findViewById(R.id.lenghtOrWeightTextView);
		metricUnitLabel = view.findViewById(R.id.mmlenghtOrWeightTextView);
		imperialUnitLabel = view.findViewById(R.id.mmlenghtOrWeightTextViewImperial);
		ImageView img = view.findViewById(R.id.sketch);
		img.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.round_solid));
		calculateButton = view.findViewById(R.id.calculateButton);
		calculateButton.setOnClickListener(this);

		materials = getResources().getStringArray(R.array.material);

		// Picks the entry equal to materials[11], which is position 11 if no earlier entry has the
		// same text, matching the density set below. The listener is attached after this call.
		spinner.setSelection(adapter.getPosition(materials[11]));
		spinner.setOnItemSelectedListener(this);
		
		// density of the preselected material
        density = 7.85f/1000;
		
		return view;
	}
	
	@Override
	public void onResume(){
		super.onResume();
		((ActivityMain) getActivity()).setSubtitle(profiles[2]);
	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
        // Restoring calls check() on both groups, which fires onCheckedChanged on a change, so
        // every view field must already be assigned.
        restoreRadioSelection();
	}
	
	@Override
	public void onDestroyView() {

        // Stores both radio states synchronously, so they are saved before this method returns.
        prefs.edit().putBoolean("weightCalculation",weightRadio.isChecked()).commit();
        prefs.edit().putBoolean("metricSystem",metricRadio.isChecked()).commit();

		super.onDestroyView();
	}

	private void restoreRadioSelection() {
		
		// A missing key reads as true, giving weight calculation with metric entry as the starting
		// state.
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
	 * An empty or non-numeric side or length field throws NumberFormatException before any mirror
	 * is written. Example under the length radio: a weight of 5 gives 5 × 2.20462 ≈ 11.02 in the
	 * imperial field, and side 50 gives 50 × 0.0393701 ≈ 1.97.
	 */
	private void calcFromMetricSideA() {
		double sideA = Double.parseDouble(sideAInput.getText().toString());
		double sideAImperial = sideA * 0.0393701f;
		double lengthOrWeight = Double.parseDouble(lengthOrWeightInput.getText().toString());
		double lengthOrWeightImperial;
		// Under the length radio this input is a weight labelled kg/lb, so its factor differs from
		// the m/ft one used under the weight radio.
		if (lengthRadio.isChecked()){
			lengthOrWeightImperial = lengthOrWeight * 2.20462f;
		} else {
			lengthOrWeightImperial = lengthOrWeight * 3.28084f;		
		}
		
		sideAImperialInput.setText(String.format("%.02f", sideAImperial));
		lengthOrWeightImperialInput.setText(String.format("%.02f", lengthOrWeightImperial));
		
		result = MetalWeightCalculator.calcRoundSolid(sideA, density, lengthOrWeight, weightMode);
        // An invalid quantity throws only after the imperial mirrors were rewritten, so the
        // result text stays blank.
        result = result * Double.parseDouble(quantityInput.getText().toString());
        // The output unit is the opposite of the input's, so the factor choice is inverted from
        // the input conversion. Example: a length result of 2.0 under the length radio gives
        // resultAlt ≈ 6.56.
        if (weightRadio.isChecked()){
        	resultAlt = result * 2.20462f;
        } else {
        	resultAlt = result * 3.28084f;        	
        }
        showResult(result, resultAlt);
	}
	
	/**
	 * Converts in the other direction, dividing the imperial entries by the same factors and
	 * writing the metric values back before calcRoundSolid runs. Example: an imperial weight of
	 * 22.05 under the length radio becomes 22.05 / 2.20462 ≈ 10.00.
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
		
		// One decimal for the metric side, two for all other mirrored fields.
		sideAInput.setText(String.format("%.01f", sideA));
		lengthOrWeightInput.setText(String.format("%.02f", lengthOrWeight));
		
		result = MetalWeightCalculator.calcRoundSolid(sideA, density, lengthOrWeight, weightMode);
		result = result * Double.parseDouble(quantityInput.getText().toString());
        if (weightRadio.isChecked()){
        	resultAlt = result * 2.20462f;
        } else {
        	resultAlt = result * 3.28084f;        	
        }
        showResult(result, resultAlt);
	}
	
	/**
	 * Both values get two decimals and the unit pair of the checked calculation-type radio; if no
	 * radio is checked, the text stays blank from recalculate.
	 */
	public void showResult(double metric, double imperial){
		if (weightRadio.isChecked()){
		resultView.setText(String.format("%.02f", metric)+" "+getString(R.string.label_kg)+"  ||  "+String.format("%.02f", imperial)+" "+getString(R.string.label_lb));  
		}
		if (lengthRadio.isChecked()){
			resultView.setText(String.format("%.02f", metric)+" "+getString(R.string.label_m)+"  ||  "+String.format("%.02f", imperial)+" "+getString(R.string.label_ft));
		}
		resultView.setFocusableInTouchMode(true);
		// hide the keyboard, then scroll to the result after a delay
		handler.post(hideKeyboardTask);
		handler.postDelayed(scrollToResultTask, 400);
	}

	/**
	 * The label describes the input, not the output: a length in m/ft under the weight radio and a
	 * weight in kg/lb under the length radio.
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
	 * Requires an attached activity when it runs; HIDE_NOT_ALWAYS keeps a keyboard that the user
	 * opened explicitly.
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
			// Scrolls to the result's bottom edge as a y offset, then fades the result in over 400
			// ms and leaves it opaque through setFillAfter.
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
	 * pos indexes R.array.material, so the case order must track that array, and any other
	 * position sets density to 0. Float arithmetic is widened to double: 2.6f/1000 is about 0.0026,
	 * and 1.35f/1000 is about 0.00135.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

		// Positions 3 and 13 map to the same value. recalculate runs after any position, so a
		// filled-in form reflects the new material at once.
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
		// The Calculate button is this listener's only source, so v is ignored.
		recalculate();

	}

	/**
	 * Sets weightMode before calculating. Swallowed parse failures leave the result blank.
	 */
	public void recalculate() {
		// Cleared first, so a failed parse below shows nothing instead of the previous result.
		resultView.setText("");
		// A radio group checks at most one button, so at most one branch per pair runs; labels and
		// focus are updated even when the parse then throws.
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
		// A calculation-type change recomputes from the current fields; a unit-system change
		// focuses the newly editable fields and clears all inputs and the result.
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
	 * Quantity is untouched, so it survives a unit-system switch.
	 */
	public void clearInputs(){
		sideAInput.setText("");
		sideAImperialInput.setText("");
		lengthOrWeightInput.setText("");
		lengthOrWeightImperialInput.setText("");
		resultView.setText("");
	}
	
	/**
	 * Leaves only the active system's fields editable and makes the others non-focusable mirrors;
	 * setFocusableInTouchMode(true) also restores focusability, so a later switch brings disabled
	 * fields back.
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
		// Only the Done action recalculates and is consumed by returning true; other actions
		// return false so the editor's default handling proceeds.
		boolean enterPressed = (actionId == EditorInfo.IME_ACTION_DONE);
		if (enterPressed) {
			recalculate();
			return true;
		}
		return false;
	}
	
}
