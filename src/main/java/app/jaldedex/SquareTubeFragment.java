/*
 * Hosts a calculator screen for a rectangular tube: the user enters two sides, a wall thickness, a
 * length or weight and a quantity in either metric or imperial fields. The calculation path runs
 * through calculate(), calculateFromMetric() or calculateFromImperial(), then showResult(). The
 * chosen system's fields are converted and written into the other system's fields, then passed
 * with the current density to MetalWeightCalculator. Radio groups switch between
 * weight-from-length and length-from-weight and between systems, and the spinner sets the density.
 * Both radio choices are saved to preferences when the view is destroyed and restored after the
 * activity is created.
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

public class SquareTubeFragment extends Fragment implements AdapterView.OnItemSelectedListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener, TextView.OnEditorActionListener {
	private EditText lengthOrWeightMetric;
	/**
	 * Result converted for the second unit shown in the result text; it is recomputed on every
	 * successful calculation.
	 */
	private double totalMassOther;
	private EditText sideAImperial;
	private EditText sideBImperial;
	private EditText lengthOrWeightImperial;
	private TextView resultView;
	private TextView lengthOrWeightLabel;
	private TextView metricUnitLabel;
	private TextView imperialUnitLabel;
	private Button calculateButton;
	/**
	 * Set by calculate() from the calc-type radio and passed unchanged to
	 * MetalWeightCalculator.calculateSquareTube.
	 */
	private boolean weightMode;
	private EditText sideAMetric;
	private EditText sideBMetric;
	private EditText sideSMetric;
	private EditText sideSImperial;
	/**
	 * Result from the calculator already multiplied by the quantity, in the unit shown first.
	 */
	private double totalMass;
	private EditText quantityEditText;
	private AppCompatRadioButton byWeightRadio;
	private AppCompatRadioButton byLengthRadio;
	private AppCompatRadioButton metricSystemRadio;
	private AppCompatRadioButton imperialSystemRadio;
	private RadioGroup calcTypeGroup;
	private RadioGroup systemChooserGroup;
	private SharedPreferences prefs;
	private ScrollView scrollView;
	private String[] profiles;
	private Spinner materialSpinner;
	private String[] materials;
	/**
	 * Starts at the same value as spinner case 11, which is also the spinner's initial selection,
	 * so they agree before any selection event.
	 */
	private double density;
	private Handler handler;
	/**
	 * Posted by showResult so the keyboard hides once the result is shown.
	 */
	private Runnable hideKeyboardTask = new Runnable() {
		@Override
		public void run() {
			/* hide virtual keyboard */
			InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			View currentFocus = getActivity().getCurrentFocus();
			// getCurrentFocus() returns null when no view holds focus; the hide call needs a
			// window token, so it is skipped then.
			if (currentFocus != null) {
				inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	};
	/**
	 * Posted with a 400 ms delay so the result text is laid out before its bottom edge is used as
	 * the scroll target.
	 */
	private Runnable scrollToResultTask = new Runnable() {
		@Override
		public void run() {
			scrollView.smoothScrollTo(0, resultView.getBottom());
			Animation animation = new AlphaAnimation(0f, 1f);
			animation.setDuration(400);
			animation.setFillAfter(true);
			resultView.setAnimation(animation);
		}
	};
	/**
	 * Checking a group fires onCheckedChanged when the checked button changes, so restoring can
	 * also trigger a calculation or a field clear. Both keys default to true when nothing has been
	 * saved.
	 */
	private void restoreSelections() {
		/*Restore values*/
		if (prefs.getBoolean("weightCalculation", true)) {
			calcTypeGroup.check(R.id.byWeight);
		} else {
			calcTypeGroup.check(R.id.byLength);
		}
		if (prefs.getBoolean("metricSystem", true)) {
			systemChooserGroup.check(R.id.metricSystem);
		} else {
			systemChooserGroup.check(R.id.imperialSystem);
		}
	}

	/**
	 * Every metric field is parsed before any field is written, so a blank or non-numeric size
	 * leaves the imperial side untouched. The quantity is parsed only after the imperial fields
	 * are set, so a blank quantity still updates them but leaves no result.
	 */
	private void calculateFromMetric() {
		double sideAmm = Double.parseDouble(sideAMetric.getText().toString());
		// The float literal is widened to double, so the factor carries float precision; e.g. 50
		// gives about 1.9685, shown as "1.97".
		double sideAin = sideAmm * 0.0393701f;
		double sideBmm = Double.parseDouble(sideBMetric.getText().toString());
		double sideBin = sideBmm * 0.0393701f;
		double thicknessMm = Double.parseDouble(sideSMetric.getText().toString());
		double thicknessIn = thicknessMm * 0.0393701f;
		double lengthOrWeightValueMetric = Double.parseDouble(lengthOrWeightMetric.getText().toString());
		double lengthOrWeightValueImperial;
		// In length mode the field holds a weight, converted by 2.20462 (kg to lb); in weight mode
		// it holds a length, converted by 3.28084 (m to ft).
		if(byLengthRadio.isChecked()){
			lengthOrWeightValueImperial = 2.20462f * lengthOrWeightValueMetric;
		} else{
			lengthOrWeightValueImperial = 3.28084f * lengthOrWeightValueMetric;
		}

		sideAImperial.setText(String.format("%.02f", sideAin));
		sideBImperial.setText(String.format("%.02f", sideBin));
		sideSImperial.setText(String.format("%.02f", thicknessIn));
		lengthOrWeightImperial.setText(String.format("%.02f", lengthOrWeightValueImperial));
		
		totalMass = MetalWeightCalculator.calculateSquareTube(sideAmm, sideBmm, density, lengthOrWeightValueMetric, weightMode, thicknessMm);
		// Multiplying by the quantity happens after the imperial fields are written, so a blank
		// quantity throws here and leaves those fields updated but no result.
		totalMass *= Double.parseDouble(quantityEditText.getText().toString());
		// The second unit follows the result's kind: e.g. a total of 30 kg in weight mode gives 30
		// × 2.20462 ≈ 66.14 lb.
		if(byWeightRadio.isChecked()){
			totalMassOther = totalMass * 2.20462f;

		}
		else {
			totalMassOther = totalMass * 3.28084f;
		}
		showResult(totalMass, totalMassOther);
	}

	/**
	 * Mirrors calculateFromMetric in reverse: all imperial fields are parsed before the metric
	 * fields are written, and the calculator always receives metric values. For example, 2 divided
	 * by 0.0393701 gives about 50.8, written as "50.8" with one decimal, while the length or
	 * weight keeps two decimals.
	 */
	private void calculateFromImperial() {
		double sideAin = Double.parseDouble(sideAImperial.getText().toString());
		double sideAmm = sideAin / 0.0393701f;
		double sideBin = Double.parseDouble(sideBImperial.getText().toString());
		double sideBmm = sideBin / 0.0393701f;
		double thicknessIn = Double.parseDouble(sideSImperial.getText().toString());
		double thicknessMm = thicknessIn / 0.0393701f;
		double lengthOrWeightValueImperial = Double.parseDouble(lengthOrWeightImperial.getText().toString());
		double lengthOrWeightValueMetric;
		if(byLengthRadio.isChecked()){
			lengthOrWeightValueMetric = lengthOrWeightValueImperial / 2.20462f;
		} else{
			lengthOrWeightValueMetric = lengthOrWeightValueImperial / 3.28084f;
		}

		sideAMetric.setText(String.format("%.01f", sideAmm));
		sideBMetric.setText(String.format("%.01f", sideBmm));
		sideSMetric.setText(String.format("%.01f", thicknessMm));
		lengthOrWeightMetric.setText(String.format("%.02f", lengthOrWeightValueMetric));

		
		totalMass = MetalWeightCalculator.calculateSquareTube(sideAmm, sideBmm, density, lengthOrWeightValueMetric, weightMode, thicknessMm);
		// As on the metric side, a blank quantity throws only after the metric fields have been
		// overwritten.
		totalMass *= Double.parseDouble(quantityEditText.getText().toString());
		if(byWeightRadio.isChecked()){
			totalMassOther = totalMass * 2.20462f;

		}
		else {
			totalMassOther = totalMass * 3.28084f;
		}
		showResult(totalMass, totalMassOther);
	}

	/**
	 * Both values are formatted with two decimals and joined with "||". If neither calc-type radio
	 * is checked, the text stays as calculate() left it.
	 */
	public void showResult(double metricValue, double imperialValue) {
		if (byWeightRadio.isChecked()) {
			resultView.setText(String.format("%.02f", metricValue) + " " + getString(R.string.label_kg) + "  ||  "
					+ String.format("%.02f", imperialValue) + " " + getString(R.string.label_lb));
		}
		if (byLengthRadio.isChecked()) {
			resultView.setText(String.format("%.02f", metricValue) + " " + getString(R.string.label_m) + "  ||  "
					+ String.format("%.02f", imperialValue) + " " + getString(R.string.label_ft));
		}

		resultView.setFocusableInTouchMode(true);

		
		// The keyboard is hidden right away; the scroll and fade-in run 400 ms later, matching the
		// animation's length.
		handler.post(hideKeyboardTask);
		handler.postDelayed(scrollToResultTask, 400L);
	}
	/**
	 * Weight mode asks for a length (m/ft) and length mode asks for a weight (kg/lb), so the input
	 * label is the opposite of the result's kind.
	 */
	public void updateLabels() {
		if(byWeightRadio.isChecked()){
			lengthOrWeightLabel.setText(getString(R.string.word_length));
			metricUnitLabel.setText(getString(R.string.label_m));
			imperialUnitLabel.setText(getString(R.string.label_ft));
		}
		if(byLengthRadio.isChecked()){
			lengthOrWeightLabel.setText(getString(R.string.word_weight));
			metricUnitLabel.setText(getString(R.string.label_kg));
			imperialUnitLabel.setText(getString(R.string.label_lb));
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Called here rather than in onCreateView so the checks run after all views and listeners
		// set in onCreateView exist.
		restoreSelections();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		/* Radio buttons for mixed calculation */
		if (group.getId() == R.id.calcTypeGroup) {
			updateLabels();
			calculate();
		}
		/* Radio buttons for system choose */
		if (group.getId() == R.id.systemChooser) {
			// Switching systems clears every field, because the values shown belong to the
			// previous direction of conversion.
			updateFocusForMode();
			clearFields();
		}
	}

	@Override
	public void onClick(View v) {
		calculate();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Created per view, so the posted keyboard and scroll tasks run on the main thread.
		handler = new Handler();
		View view = inflater.inflate(R.layout.fragment_square_tube, container, false);
		scrollView = view.findViewById(R.id.scrollView);
		// spinner for materials
		final ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.material,
				R.layout.spinner_item);
		materialSpinner = view.findViewById(R.id.spinner);
		adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
		materialSpinner.setAdapter(adapter);

		prefs = getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE);
		profiles = getActivity().getResources().getStringArray(R.array.profiles_array);

		byWeightRadio = view.findViewById(R.id.byWeight);
		byLengthRadio = view.findViewById(R.id.byLength);
		calcTypeGroup = view.findViewById(R.id.calcTypeGroup);
		calcTypeGroup.setOnCheckedChangeListener(this);

		metricSystemRadio = view.findViewById(R.id.metricSystem);
		imperialSystemRadio = view.findViewById(R.id.imperialSystem);
		systemChooserGroup = view.findViewById(R.id.systemChooser);
		systemChooserGroup.setOnCheckedChangeListener(this);

		sideAMetric = view.findViewById(R.id.sideAEditText);
		sideBMetric = view.findViewById(R.id.sideBEditText);
		sideSMetric = view.findViewById(R.id.sideSEditText);

		sideAImperial = view.findViewById(R.id.sideAEditTextImperial);
		sideBImperial = view.findViewById(R.id.sideBEditTextImperial);
		sideSImperial = view.findViewById(R.id.sideSEditTextImperial);

		lengthOrWeightMetric = view.findViewById(R.id.lenghtOrWeightEditText);
		lengthOrWeightImperial = view.findViewById(R.id.lenghtOrWeightEditTextImperial);

		quantityEditText = view.findViewById(R.id.quantityEditText);
		// Defaults the quantity to 1 so a first calculation is not blocked by an empty quantity
		// field.
		quantityEditText.setText("1");
		// Only the quantity field reacts to the Done key; the other fields need the button or a
		// radio or spinner change.
		quantityEditText.setOnEditorActionListener(this);

		resultView = view.findViewById(R.id.resultTextView);

		lengthOrWeightLabel = view.findViewById(R.id.lenghtOrWeightTextView);

		metricUnitLabel = view.findViewById(R.id.mmlenghtOrWeightTextView);
		imperialUnitLabel = view.findViewById(R.id.mmlenghtOrWeightTextViewImperial);

		ImageView sketch = view.findViewById(R.id.sketch);
		sketch.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.square_pipe));

		calculateButton = view.findViewById(R.id.calculateButton);
		calculateButton.setOnClickListener(this);
		materials = getResources().getStringArray(R.array.material);
		// Selects index 11 of the material array; setSelection comes before the listener is
		// attached, so this call does not go through onItemSelected.
		materialSpinner.setSelection(adapter.getPosition(materials[11]));
		materialSpinner.setOnItemSelectedListener(this);
		density = 0.00785f;
		return view;
	}
	@Override
	public void onDestroyView() {
		// Two separate synchronous commits store the calc type and the system; the keys are the
		// ones read in restoreSelections.
		prefs.edit()
				.putBoolean("weightCalculation", byWeightRadio.isChecked())
				.commit();
		prefs.edit()
				.putBoolean("metricSystem", metricSystemRadio.isChecked())
				.commit();
		super.onDestroyView();
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
	    // Any other IME action returns false so the system handles it as usual.
	    if (actionId == EditorInfo.IME_ACTION_DONE) {
	    	calculate();
	        return true;
	    }
	    return false;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
		// Each spinner position maps to a fixed density; positions past 15 set density to zero.
		// Every selection triggers a recalculation with the new density.
		switch (position) {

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
			density = 0d;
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
		((ActivityMain) getActivity()).setSubtitle(profiles[1]);
	}

	/**
	 * A field that is empty or cannot be parsed throws NumberFormatException, which is swallowed
	 * here. The result then stays blank.
	 */
	public void calculate() {
		// Cleared first, so a parse failure in either calculation path leaves the result blank
		// instead of showing a stale value.
		resultView.setText("");
		// Weight and length modes differ only in weightMode; each calls updateFocusForMode before
		// calculating so only the chosen system's fields stay editable.
		if (byWeightRadio.isChecked()) {
			updateLabels();
			weightMode = true;
			if (metricSystemRadio.isChecked()) {
				updateFocusForMode();
				try {
					calculateFromMetric();
				} catch (NumberFormatException e) {

				}
			}
			if (imperialSystemRadio.isChecked()) {
				updateFocusForMode();
				try {
					calculateFromImperial();
				} catch (NumberFormatException e) {

				}
			}
		}
		if (byLengthRadio.isChecked()) {
			updateLabels();
			weightMode = false;
			if (metricSystemRadio.isChecked()) {
				updateFocusForMode();
				try {
					calculateFromMetric();
				} catch (NumberFormatException e) {

				}
			}
			if (imperialSystemRadio.isChecked()) {
				updateFocusForMode();
				try {
					calculateFromImperial();
				} catch (NumberFormatException e) {

				}
			}
		}
	}

	/**
	 * The quantity field is not cleared, so it keeps its value across system switches.
	 */
	public void clearFields() {
		sideAMetric.setText("");
		sideAImperial.setText("");
		sideBMetric.setText("");
		sideBImperial.setText("");
		sideSMetric.setText("");
		sideSImperial.setText("");
		lengthOrWeightMetric.setText("");
		lengthOrWeightImperial.setText("");
		resultView.setText("");
	}
	/**
	 * Fields of the inactive system are made non-focusable, so the user edits only the system
	 * whose values are converted. Focus moves to that system's first side field.
	 */
	public void updateFocusForMode() {
		if (imperialSystemRadio.isChecked()) {
			sideAMetric.setFocusable(false);
			sideBMetric.setFocusable(false);
			sideSMetric.setFocusable(false);
			lengthOrWeightMetric.setFocusable(false);
			sideAImperial.setFocusableInTouchMode(true);
			sideAImperial.requestFocus();
			sideBImperial.setFocusableInTouchMode(true);
			sideSImperial.setFocusableInTouchMode(true);
			lengthOrWeightImperial.setFocusableInTouchMode(true);
		}
		if (metricSystemRadio.isChecked()) {
			sideAImperial.setFocusable(false);
			sideBImperial.setFocusable(false);
			sideSImperial.setFocusable(false);
			lengthOrWeightImperial.setFocusable(false);
			sideAMetric.setFocusableInTouchMode(true);
			sideAMetric.requestFocus();
			sideBMetric.setFocusableInTouchMode(true);
			sideSMetric.setFocusableInTouchMode(true);
			lengthOrWeightMetric.setFocusableInTouchMode(true);
		}
	}
}
