package com.obdador.hexedit;

import android.app.Activity;
import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.richstring.RichStringBuilder;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;

public class main extends Activity implements B4AActivity {
	public static Timer _blinktimer;
	public static String _datetmp = "";
	public static boolean _dispchangeall;
	public static boolean _dispchangeall3;
	public static int _disph_ind;
	public static boolean _dontchangeall;
	public static String _filenamesavedpath = "";
	public static boolean _fileopen;
	public static int _globaldispind;
	public static String _mask_key = "";
	public static int _s_keylen;
	public static boolean _searchonh;
	public static boolean _searchont;
	public static long _startg;
	public static long _startofsect;
	public static boolean _swapablebol;
	public static boolean _wildrepbol;
	public static boolean _writeable;
	public static main mostCurrent;
	public static BA processBA;
	BA activityBA;
	public ScrollViewWrapper _scroll1 = null;
	public ImageViewWrapper _searchg = null;
	public ImageViewWrapper _searchgd = null;
	public LabelWrapper _filet = null;
	public LabelWrapper _positl3 = null;
	public ButtonWrapper _applyb = null;
	public ImageViewWrapper[] _dispchars = null;
	public ImageViewWrapper[] _disph = null;
	public ImageViewWrapper[] _dispb = null;
	public ImageViewWrapper[] _dispc = null;
	public EditTextWrapper[] _hextext = null;
	public EditTextWrapper[] _disp = null;
	public RandomAccessFile _ra = null;

	public static class _loadresult {
		public boolean IsInitialized;
		public boolean Success;
		public String Dir;
		public String filename;
		public String RealName;
		public long Size;
		public long Modified;
		public String MimeType;

		public void Initialize() {
			IsInitialized = true;
			Success = false;
			Dir = "";
			filename = "";
			RealName = "";
			Size = 0L;
			Modified = 0L;
			MimeType = "";
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	/**
	 * State 0 starts a Sleep and returns at once. The framework later calls resume with state 1,
	 * which posts DelayComplete through CallSubDelayed. Only the statics are read, never parent,
	 * so a null parent works.
	 */
	public static class ResumableSub_delayer extends BA.ResumableSub {
		public ResumableSub_delayer(main parent, long timing) {
			this.parent = parent;
			_timing = timing;
		}

		main parent;
		long _timing;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						this.state = -1;
						Common.Sleep(mostCurrent.activityBA, this, (int) (_timing));
						this.state = 1;
						return;

					case 1:
						this.state = -1;
						Common.CallSubDelayed(processBA, main.getObject(), "DelayComplete");
						break;

					default:
						break;
				}
			}
		}
	}

	/**
	 * Returns false without checking while _dontchangeall is already set, so a call made during
	 * another check gets false. Empty text returns true, and both bounds are inclusive character
	 * codes.
	 */
	public static boolean _checkvalid(String sentxt, int charminvalue, int charmaxvalue) throws Exception {
		boolean bolresult = false;
		int i = 0;
		if (Common.Not(_dontchangeall)) {
			// disable the change events while checking
			_dontchangeall = true;
			bolresult = true;
			// each character must lie within the given range
			{
				final int step10 = 1;
				final int limit10 = (int) (sentxt.length() - 1);
				i = (int) (0);
				for (; i <= limit10; i += step10) {
					// once invalid, the rest is not tested
					if (bolresult) {
						bolresult = (Common.Asc(BA.ObjectToChar(_substringall(sentxt, i, 1))) >= charminvalue
								&& Common.Asc(BA.ObjectToChar(_substringall(sentxt, i, 1))) <= charmaxvalue);
					}
				}
			}
			// enable the change events again
			_dontchangeall = false;
		} else {
			bolresult = false;
		}
		return bolresult;
	}

	/**
	 * Empty text counts as valid. Case is ignored, so "ab" passes.
	 */
	public static boolean _checkvalidhex(String thisstr) throws Exception {
		int i = 0;
		int v = 0;
		boolean bolresult = true;
		if ((thisstr).equals("") == false) {
			{
				final int step3 = 1;
				final int limit3 = (int) (thisstr.length() - 1);
				i = (int) (0);
				for (; i <= limit3 && bolresult; i += step3) {
					v = (int) (Common.Asc(BA.ObjectToChar(_substringall(thisstr.toUpperCase(), i, 1))));
					// only '0'-'9' or 'A'-'F'
					if (Common.Not(((v >= 48 && v <= 57)
							|| (v >= 65 && v <= 70)))) {
						bolresult = false;
					}
				}
			}
		} else {
			bolresult = true;
		}
		return bolresult;
	}

	/**
	 * Empty text counts as valid here too.
	 */
	public static boolean _checkvalidhex2(String thisstr) throws Exception {
		int i = 0;
		int v = 0;
		boolean bolresult = false;
		if ((thisstr).equals("") == false) {
			bolresult = true;
			{
				final int step3 = 1;
				final int limit3 = (int) (thisstr.length() - 1);
				i = (int) (0);
				for (; i <= limit3 && bolresult; i += step3) {
					v = (int) (Common.Asc(BA.ObjectToChar(_substringall(thisstr.toUpperCase(), i, 1))));
					// '0'-'9', 'A'-'F', or '?' when wildcards are on
					if (Common
							.Not(((v >= 48 && v <= 57)
									|| (v >= 65 && v <= 70)
									|| (v == 63 && _wildrepbol)))) {
						bolresult = false;
					}
				}
			}
		} else {
			bolresult = true;
		}
		return bolresult;
	}

	/**
	 * Truncates toward zero: "3.7" gives 3 and "-3.7" gives -3. Unlike _clng, empty text is not
	 * mapped to 0.
	 */
	public static int _cint(String strtmp) throws Exception {
		return (int) (Double.parseDouble(strtmp));
	}

	/**
	 * Every non-digit is dropped, including sign and decimal point. "-1.5" gives 15 and "12a3"
	 * gives 123.
	 */
	public static int _cint2(String thison) throws Exception {
		int i = 0;
		String tmp = "";
		if (thison.length() > 0) {
			{
				final int step3 = 1;
				final int limit3 = (int) (thison.length() - 1);
				i = (int) (0);
				for (; i <= limit3; i += step3) {
					// keep digits only
					if (Common.Asc(BA.ObjectToChar(_substringall(thison, i, 1))) >= 48
							&& Common.Asc(BA.ObjectToChar(_substringall(thison, i, 1))) <= 57) {
						tmp = tmp + _substringall(thison, i, 1);
					}
				}
			}
		} else {
			tmp = "0";
		}
		return _cint(tmp);
	}

	/**
	 * Strips '?' from both ends. Leading ones always go, but a trailing '?' stays when the
	 * character before it is '/'. For example, "??AB??" becomes "AB", "A/?" stays as it is, and
	 * "?" becomes "".
	 */
	public static String _clearbadqm(String thison) throws Exception {
		boolean bolres = false;
		int i = 0;
		bolres = false;
		// strip leading question marks
		while (Common.Not(bolres) && (thison).length() > 0) {
			if ((_substringall(thison, (int) (0), (int) (1))).equals("?")) {
				if (thison.length() > 1) {
					thison = _substringall(thison, (int) (1), (int) (0));
				} else {
					thison = "";
				}
			} else {
				bolres = true;
			}
		}
		i = (int) (thison.length());
		bolres = false;
		// strip trailing question marks unless preceded by '/'
		while (Common.Not(bolres) && i > 0) {
			if ((_substringall(thison, (int) (i - 1), (int) (1))).equals("?")) {
				if (thison.length() > 1) {
					// Steps back to the character just before the trailing '?'.
					i += -2;
					if (((_substringall(thison, (int) (i), (int) (1))).equals("/")) == false) {
						thison = _substringall(thison, (int) (0), (int) (i + 1));
					} else {
						bolres = true;
					}
				} else {
					thison = "";
				}
				i = (int) (thison.length());
			} else {
				bolres = true;
			}
		}
		return thison;
	}

	/**
	 * Blank or empty text counts as 0.
	 */
	public static long _clng(String thisnum) throws Exception {
		thisnum = thisnum.trim();
		if ((thisnum).equals("")) {
			thisnum = "0";
		}
		return (long) (Double.parseDouble(thisnum));
	}

	/**
	 * Same digit filter as _cint2, but text without digits gives 0 through _clng.
	 */
	public static long _clng2(String thison) throws Exception {
		int i = 0;
		String tmp = "";
		if (thison.length() > 0) {
			{
				final int step3 = 1;
				final int limit3 = (int) (thison.length() - 1);
				i = (int) (0);
				for (; i <= limit3; i += step3) {
					// keep digits only
					if (Common.Asc(BA.ObjectToChar(_substringall(thison, i, 1))) >= 48
							&& Common.Asc(BA.ObjectToChar(_substringall(thison, i, 1))) <= 57) {
						tmp = tmp + _substringall(thison, i, 1);
					}
				}
			}
		} else {
			tmp = "0";
		}
		return _clng(tmp);
	}

	public static String _clng2str(long num) throws Exception {
		return BA.NumberToString(num);
	}

	/**
	 * A failure to close is recorded in processBA and otherwise ignored; _fileopen ends false
	 * either way.
	 */
	public static String _closef_click() throws Exception {
		int i = 0;
		_hidekb();
		_filenamesavedpath = "";
		mostCurrent._searchg.setVisible(false);
		mostCurrent._searchgd.setVisible(true);
		_writeable = false;
		mostCurrent._applyb.setEnabled(false);
		_dispchangeall = false;
		try {
			mostCurrent._ra.Close();
		} catch (Exception e9) {
			processBA.setLastException(e9);
			_fileopen = false;
		}
		// no file
		_fileopen = false;
		// all the edit boxes
		{
			final int step10 = 1;
			// The boxes are indexed 1..256, so these arrays need at least 257 slots.
			final int limit10 = (int) (256);
			i = (int) (1);
			for (; i <= limit10; i += step10) {
				// ignore the change events
				_dontchangeall = true;
				mostCurrent._hextext[i].setColor(Common.Colors.Blue);
				mostCurrent._dispb[i].SetBackgroundImageNew(
						Common.LoadBitmap(Common.File.getDirAssets(), "back1.png").getObject());
				mostCurrent._disph[i].setBitmap(mostCurrent._dispchars[(int) (1)].getBitmap());
				mostCurrent._hextext[i].setText(BA.ObjectToCharSequence("0"));
			}
		}
		mostCurrent._filet.setText(BA.ObjectToCharSequence(""));
		// _dispchangeall stays false until the boxes and the text display have been reset.
		_displaystr();
		// allow the events again
		_dispchangeall = true;
		// beginning of a file
		_startofsect = 0L;
		_startg = _startofsect;
		// move to the first position
		mostCurrent._disp[(int) (1)].RequestFocus();
		mostCurrent._disp[(int) (1)].setSelectionStart((int) (0));
		_updateedit();
		return "";
	}

	public static int _cobjectint(Object obj) throws Exception {
		double thistmp = 0;
		thistmp = BA.ObjectToNumber(obj);
		return (int) (thistmp);
	}

	public static byte[] _convertstr2bufftmp(String txt) throws Exception {
		int i = 0;
		byte[] tmp = null;
		tmp = new byte[(int) (txt.length())];
		// one byte per character
		{
			final int step2 = 1;
			final int limit2 = (int) (txt.length() - 1);
			i = (int) (0);
			for (; i <= limit2; i += step2) {
				// The byte cast keeps the low 8 bits: 'é' (233) is stored as -23 and U+263A as
				// 0x3A.
				tmp[i] = (byte) (Common.Asc(BA.ObjectToChar(_substringall(txt, i, 1))));
			}
		}
		return tmp;
	}

	public static int _convertutf82ansi(String firstchar) throws Exception {
		String tmp = "";

		// For U+263A the text is "263A", and its last two digits 3A give 58. For 'A' the text is
		// "41", giving 65.
		tmp = Common.Bit.ToHexString((int) (Common.Asc(BA.ObjectToChar(firstchar)))).toUpperCase();
		// Pads single-digit results, such as 5 becoming "05", so two characters are always there
		// to take.
		if (tmp.length() == 1) {
			tmp = "0" + tmp;
		}
		// keep the low byte only
		return _hextodec(_substringall(tmp, tmp.length() - 2, 1) + _substringall(tmp, tmp.length() - 1, 1));
	}

	/**
	 * Only Success, Dir and filename are set, so the other fields keep Initialize's defaults of
	 * empty text and 0.
	 */
	public static main._loadresult _createloadresult(boolean success, String dir, String filename) throws Exception {
		main._loadresult r = null;
		r = new main._loadresult();
		r.Initialize();
		r.Success = success;
		r.Dir = dir;
		r.filename = filename;
		return r;
	}

	/**
	 * {Y} marks the text before the match, {C} the match and {Y2} the text after it. The match is
	 * colored red and its surroundings yellow, and a foundlen of 8 is taken to run to the end of
	 * thisstr.
	 */
	public static RichStringBuilder.RichString _creaters(String thisstr, int firstfound, int foundlen)
			throws Exception {
		RichStringBuilder.RichString rs = null;
		rs = new RichStringBuilder.RichString();
		// match at the beginning
		if (firstfound == 0 && foundlen == 8) {
			rs.Initialize(BA.ObjectToCharSequence("{C}" + _substringall(thisstr, firstfound, (int) (0)) + "{C}"));
		} else if (firstfound == 0 && foundlen < 8) {
			rs.Initialize(BA.ObjectToCharSequence("{C}" + _substringall(thisstr, firstfound, foundlen) + "{C}{Y}"
					+ _substringall(thisstr, foundlen, (int) (0)) + "{Y}"));
		} else if (firstfound > 0 && foundlen == 8) {
			rs.Initialize(BA.ObjectToCharSequence("{Y}" + _substringall(thisstr, (int) (0), firstfound)
					+ "{Y}{C}" + _substringall(thisstr, firstfound, (int) (0)) + "{C}"));
		} else if (firstfound > 0 && foundlen < 8) {
			rs.Initialize(BA.ObjectToCharSequence(
					"{Y}" + _substringall(thisstr, (int) (0), firstfound) + "{Y}{C}"
							+ _substringall(thisstr, firstfound, foundlen) + "{C}{Y2}"
							+ _substringall(thisstr, firstfound + foundlen, (int) (0)) + "{Y2}"));
		}
		rs.Color2(Common.Colors.Red, "{C}");
		rs.Color2(Common.Colors.Yellow, "{Y}");
		rs.Color2(Common.Colors.Yellow, "{Y2}");
		return rs;
	}

	public static String _cstr(int thisnum) throws Exception {
		return BA.NumberToString(thisnum);
	}

	public static double _cstrdbl(String thisnum) throws Exception {
		double tmp = 0;

		tmp = 0;
		tmp = Double.parseDouble(thisnum);

		return tmp;
	}

	/**
	 * Same digit filter, so any fraction merges into the digits: "2.5" gives 25.
	 */
	public static double _cstrdbl2(String thison) throws Exception {
		int i = 0;
		String tmp = "";
		if (thison.length() > 0) {
			{
				final int step3 = 1;
				final int limit3 = (int) (thison.length() - 1);
				i = (int) (0);
				for (; i <= limit3; i += step3) {
					// keep digits only
					if (Common.Asc(BA.ObjectToChar(_substringall(thison, i, 1))) >= 48
							&& Common.Asc(BA.ObjectToChar(_substringall(thison, i, 1))) <= 57) {
						tmp = tmp + _substringall(thison, i, 1);
					}
				}
			}
		} else {
			tmp = "0";
		}
		return _cstrdbl(tmp);
	}

	/**
	 * Returns keeptxt when the trimmed input equals valuecheck, and the trimmed input otherwise.
	 */
	public static String _cval(String inputtxt, String valuecheck, String keeptxt) throws Exception {
		if ((inputtxt.trim()).equals(valuecheck)) {
			return keeptxt;
		} else {
			return inputtxt.trim();
		}
	}

	/**
	 * Single digit for 0..15, with values below 10 returned as decimal text. For example, 12 + 55
	 * = 67 gives 'C'.
	 */
	public static String _dec2hex4bit(int val) throws Exception {
		if (val < 10) {
			return _cstr(val);
		} else {
			// 10-15 become 'A'-'F'
			return BA.ObjectToString(Common.Chr((int) (val + 55)));
		}
	}

	public static String _decint2bin(long thisint) throws Exception {
		String tmp = "";
		long rest = thisint;
		long binchar = 0;
		long chk = 1L;
		// one digit per power of the base, lowest first
		for (long i = 2L; i <= thisint; i *= 2L) {
			if (i == 2L) {
				binchar = rest % 2L;
				rest -= binchar;
			} else {
				double half = i / 2.0;
				binchar = (long) ((rest % i) / half);
				rest = (long) (rest - binchar * half);
			}
			tmp = _dec2hex4bit((int) binchar) + tmp;
			chk = i;
		}
		// highest digit
		return _dec2hex4bit(_cint(_clng2str((long) (rest / (double) chk))) % 2) + tmp;
	}

	public static String _decint2hex(long thisint) throws Exception {
		String tmp = "";
		long rest = thisint;
		long binchar = 0;
		long chk = 1L;
		// one digit per power of the base, lowest first
		for (long i = 16L; i <= thisint; i *= 16L) {
			if (i == 16L) {
				binchar = rest % 16L;
				rest -= binchar;
			} else {
				double prev = i / 16.0;
				binchar = (long) ((rest % i) / prev);
				rest = (long) (rest - binchar * prev);
			}
			tmp = _dec2hex4bit((int) binchar) + tmp;
			chk = i;
		}
		// highest digit
		return _dec2hex4bit(_cint(_clng2str((long) (rest / (double) chk))) % 16) + tmp;
	}

	public static String _decint2oct(long thisint) throws Exception {
		String tmp = "";
		long rest = thisint;
		long binchar = 0;
		long chk = 1L;
		// one digit per power of the base, lowest first
		for (long i = 8L; i <= thisint; i *= 8L) {
			if (i == 8L) {
				binchar = rest % 8L;
				rest -= binchar;
			} else {
				double prev = i / 8.0;
				binchar = (long) ((rest % i) / prev);
				rest = (long) (rest - binchar * prev);
			}
			tmp = _dec2hex4bit((int) binchar) + tmp;
			chk = i;
		}
		// highest digit
		return _dec2hex4bit(_cint(_clng2str((long) (rest / (double) chk))) % 8) + tmp;
	}

	public static String _declong2hex(long thisint) throws Exception {
		String tmp = "";
		long rest = thisint;
		long binchar = 0;
		long chk = 1L;
		// one digit per power of the base, lowest first
		for (long i = 16L; i <= thisint; i *= 16L) {
			if (i == 16L) {
				binchar = rest % 16L;
				rest -= binchar;
			} else {
				double prev = i / 16.0;
				binchar = (long) ((rest % i) / prev);
				rest = (long) (rest - binchar * prev);
			}
			tmp = _dec2hex4bit((int) binchar) + tmp;
			chk = i;
		}
		// highest digit
		return _dec2hex4bit(_cint(_clng2str((long) (rest / (double) chk))) % 16) + tmp;
	}

	/**
	 * Expected layout: two hex digits giving a 1-based key start, then a scrambled body of hex
	 * pairs. The body holds two keys of _s_keylen characters followed by the data. Besides the
	 * result, this sets _mask_key and _datetmp.
	 */
	public static String _decodemsg(String msgin) throws Exception {
		String decodedmsg = "";
		String maskkey = "";
		String temp_com = "";
		int spos = 0;
		int i = 0;
		int vc = 0;
		int v = 0;
		int k = 0;
		int k2 = 0;
		int m = 0;
		msgin = msgin.trim();
		// starting point
		spos = (int) (_hextodecr(_substringall(msgin, (int) (0), (int) (2))));
		// descramble the rest
		temp_com = _dscrample(msgin.substring(2));
		decodedmsg = "";
		// hex pairs to characters
		{
			final int step6 = 2;
			// Steps by two up to length-2, so an odd trailing character is dropped.
			final int limit6 = (int) (temp_com.length() - 2);
			i = (int) (0);
			for (; i <= limit6; i += step6) {
				decodedmsg = decodedmsg + BA.ObjectToString(Common.Chr(_hextodecr(_substringall(temp_com, i, (int) (2)))));
			}
		}
		// two keys of s_keylen characters precede the message
		maskkey = _substringall(decodedmsg, (int) (0), _s_keylen);
		_mask_key = _substringall(decodedmsg, _s_keylen, _s_keylen);
		decodedmsg = _substringall(decodedmsg, (int) (2 * _s_keylen), (int) (0));

		// The header index is 1-based, while the keys are read from 0.
		spos = (int) (spos - 1);
		m = (int) (0);
		temp_com = "";
		{
			final int step34 = 1;
			final int limit34 = (int) (decodedmsg.length() - 1);
			i = (int) (0);
			for (; i <= limit34; i += step34) {
				vc = (int) (Common.Asc(BA.ObjectToChar(_substringall(decodedmsg, i, (int) (1)))));
				// Both keys are read at the same index, and that index wraps at maskkey's length,
				// so _mask_key must be at least that long.
				k = (int) (Common.Asc(BA.ObjectToChar(_substringall(maskkey, spos, (int) (1)))));
				k2 = (int) (Common.Asc(BA.ObjectToChar(_substringall(_mask_key, spos, (int) (1)))));
				// xor with both keys and a running counter
				v = Bit.Xor(Bit.Xor(Bit.Xor(vc, k), m), k2);

				spos = (int) (spos + 1);
				// cycle through the key
				if (spos % (maskkey.length()) == 0) {
					spos = (int) (0);
				}
				m = (int) (m + 1);
				// The counter runs 0..255 and wraps on its own, apart from the key index.
				if (m > 255) {
					m = (int) (0);
				}
				temp_com = temp_com + BA.ObjectToString(Common.Chr(v));
			}
		}
		// the first 8 characters hold a date
		_datetmp = _substringall(temp_com, (int) (0), (int) (8));
		temp_com = _substringall(temp_com, (int) (8), (int) (0));

		decodedmsg = temp_com;
		return decodedmsg;
	}

	/**
	 * Returns right away; work meant to follow the delay belongs in DelayComplete.
	 */
	public static void _delayer(long timing) throws Exception {
		new ResumableSub_delayer(null, timing).resume(processBA, null);
	}

	/**
	 * Covers hex boxes 1..256, the same range _closef_click resets.
	 */
	public static String _disabhex() throws Exception {
		int i = 0;
		{
			final int step2 = 1;
			final int limit2 = (int) (256);
			i = (int) (1);
			for (; i <= limit2; i += step2) {
				mostCurrent._hextext[i].setEnabled(false);
			}
		}
		return "";
	}

	public static String _disablesearchbuttons() throws Exception {
		mostCurrent._searchtextb.setEnabled(false);
		mostCurrent._searchhexb.setEnabled(false);
		mostCurrent._replacetextb.setEnabled(false);
		mostCurrent._replacehexb.setEnabled(false);
		return "";
	}

	public static String _disableswipe() throws Exception {
		mostCurrent._bfirst.setEnabled(false);
		mostCurrent._bnext.setEnabled(false);
		mostCurrent._bprev.setEnabled(false);
		mostCurrent._blast.setEnabled(false);
		_swapablebol = false;
		return "";
	}

	/**
	 * The tag holds a 1-based cell number, so the position is base + tag - 1. For example, base
	 * 0x100 with tag 5 gives 0x104. The base is _startg normally and _startofsect while a text or
	 * hex search is on.
	 */
	public static String _disp_click() throws Exception {
		EditTextWrapper sender = new EditTextWrapper();
		// hide the keyboard without scrolling
		_hidekbnoscroll();
		mostCurrent._scroll1.getPanel().setHeight(Common.PerYToCurrent((float) (150), mostCurrent.activityBA));
		_dispchangeall3 = false;
		sender = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(),
				(EditText) (Common.Sender(mostCurrent.activityBA)));
		_globaldispind = (int) (BA.ObjectToNumber(sender.getTag()));
		if (_searchonh == false && _searchont == false) {
			mostCurrent._positl3.setText(BA.ObjectToCharSequence(
					"Position:" + _formathex((long) (_startg + Common.Floor(BA.ObjectToNumber(sender.getTag()) - 1)))));
		} else {
			mostCurrent._positl3.setText(
					BA.ObjectToCharSequence("Position:" + _formathex((long) (_startofsect
							+ Common.Floor(BA.ObjectToNumber(sender.getTag()) - 1)))));
		}
		// Cells past 80 get the 150% panel scrolled down by 30%; the others get a 100% panel at
		// the top.
		if (_globaldispind > 80) {
			mostCurrent._scroll1.getPanel().setHeight(Common.PerYToCurrent((float) (150), mostCurrent.activityBA));
			mostCurrent._scroll1.setScrollPosition(Common.PerYToCurrent((float) (30), mostCurrent.activityBA));
		} else {
			mostCurrent._scroll1.getPanel().setHeight(Common.PerYToCurrent((float) (100), mostCurrent.activityBA));
			mostCurrent._scroll1.setScrollPosition(Common.PerYToCurrent((float) (0), mostCurrent.activityBA));
		}
		mostCurrent._disp[_globaldispind].RequestFocus();
		// Cell n maps to hex box 2n-1, so cell 5 maps to box 9.
		_hextext_manual((int) (_globaldispind * 2 - 1));
		// remove the touched mark
		mostCurrent._dispc[_disph_ind].setVisible(false);
		mostCurrent._scroll1.getPanel().setHeight(Common.PerYToCurrent((float) (150), mostCurrent.activityBA));
		_blinktimer.setEnabled(true);
		return "";
	}

	public static void _disp_focuschanged(boolean hasfocus) throws Exception {
		new ResumableSub_disp_FocusChanged(null, hasfocus).resume(processBA, null);
	}
}
