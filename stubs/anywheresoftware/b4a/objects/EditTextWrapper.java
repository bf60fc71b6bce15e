// Stand-in for the B4A runtime library: an EditText raising <name>_click,
// <name>_textchanged(old, new) and <name>_focuschanged(hasFocus).
package anywheresoftware.b4a.objects;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends ViewWrapper.TextViewWrapper<EditText> {
	public void Initialize(final BA ba, final String eventName) {
		final EditText et = new EditText(ba.context);
		innerInitialize(ba, eventName, et);
		if (eventName.length() == 0) {
			return;
		}
		et.addTextChangedListener(new TextWatcher() {
			private String old = "";

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				old = s.toString();
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				ba.raiseEvent(et, eventName + "_textchanged", old, s.toString());
			}
		});
		// No _enterpressed event is raised here, unlike B4A's EditText, which raises it when the
		// action key is pressed on a single-line field.
		et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				ba.raiseEvent(v, eventName + "_focuschanged", hasFocus);
			}
		});
	}

	public void setHint(String hint) {
		getObject().setHint(hint);
	}

	public void setHintColor(int color) {
		getObject().setHintTextColor(color);
	}

	public void setSelectionStart(int position) {
		getObject().setSelection(position);
	}

	public int getSelectionStart() {
		return getObject().getSelectionStart();
	}
}
