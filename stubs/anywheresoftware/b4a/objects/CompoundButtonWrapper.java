// Stand-in for the B4A runtime library: the check box, raising <name>_checkedchange(checked).
package anywheresoftware.b4a.objects;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper<T extends CompoundButton> extends ViewWrapper.TextViewWrapper<T> {
	protected void innerInitialize(final BA ba, final String eventName, T view) {
		super.innerInitialize(ba, "", view);
		if (eventName.length() > 0) {
			view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton b, boolean checked) {
					ba.raiseEvent(b, eventName + "_checkedchange", checked);
				}
			});
		}
	}

	public void setChecked(boolean checked) {
		getObject().setChecked(checked);
	}

	public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
		public void Initialize(BA ba, String eventName) {
			innerInitialize(ba, eventName, new CheckBox(ba.context));
		}
	}
}
