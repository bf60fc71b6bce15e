// Stand-in for the B4A runtime library (RichString): text with coloured spans.
package anywheresoftware.b4a.agraham.richstring;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import anywheresoftware.b4a.AbsObjectWrapper;

public class RichStringBuilder {
	/** Text that can be coloured between markers; getObject returns it as a CharSequence. */
	public static class RichString extends AbsObjectWrapper<CharSequence> {
		public void Initialize(CharSequence text) {
			setObject(new SpannableStringBuilder(text));
		}

		/**
		 * Colours the text between each pair of the marker and removes the markers. An unpaired
		 * last marker stays.
		 */
		public void Color2(int color, String marker) {
			SpannableStringBuilder sb = (SpannableStringBuilder) getObject();
			int start = sb.toString().indexOf(marker);
			while (start >= 0) {
				int end = sb.toString().indexOf(marker, start + marker.length());
				if (end < 0) {
					break;
				}
				sb.delete(end, end + marker.length());
				sb.delete(start, start + marker.length());
				end -= marker.length();
				sb.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				start = sb.toString().indexOf(marker, end);
			}
		}
	}
}
