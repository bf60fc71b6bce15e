package com.obdador.hexedit;

import android.app.Activity;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import java.io.OutputStream;

public class main extends Activity implements B4AActivity {
	public static boolean _eofile;
	public static boolean _fileopen;
	public static boolean _founditat_bol;
	public static long _founditat_max;
	public static long _founditmaxtmp;
	public static boolean _hex4bitbol;
	public static boolean _navbol;
	public static boolean _nextblockstarted;
	public static boolean _noprocess;
	public static boolean _nowstart;
	public static boolean _regbol;
	public static long _replacetextcount;
	public static Timer _replacettimer;
	public static boolean _saveable;
	public static String _searchclean = "";
	public static long _searchiter;
	public static long _searchitermax;
	public static boolean _searchonh;
	public static boolean _searchont;
	public static long _startg;
	public static Timer _statusrun2;
	public static boolean _writeable;
	public static main mostCurrent;
	public static BA processBA;
	BA activityBA;
	public PanelWrapper _panel1 = null;
	public PanelWrapper _panel2 = null;
	public LabelWrapper _busy2 = null;
	public ButtonWrapper _dummybutton = null;
	public EditTextWrapper _searchtextt = null;
	public EditTextWrapper _replacetextt = null;
	public EditTextWrapper _offsetstart = null;
	public ColorDrawable _cdbl9 = null;
	public IME _hk = null;

	/** Replace timer tick: runs a search-and-replace over the open file when write access is allowed. */
	public static class ResumableSub_replacettimer_tick extends BA.ResumableSub {
		long _result = 0L;
		main parent;

		public ResumableSub_replacettimer_tick(main parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] results) throws Exception {
			// Each pass dispatches on state. A return suspends the sub until Sleep or WaitFor
			// resumes it, and continue re-dispatches at once.
			while (true) {
				switch (state) {
					case -1:
						break;
					case 0:
						{
							state = 1;
							// The timer is switched off first, so one arming gives exactly one
							// replace run.
							main._replacettimer.setEnabled(false);
							main._disableswipe();
							main.mostCurrent._dummybutton.setBackground(main.mostCurrent._cdbl9.getObject());
							// After the 200 ms pause the sub resumes at state 17, which leads
							// straight to the license check in state 1.
							Common.Sleep(main.mostCurrent.activityBA, this, 200);
							state = 17;
							break;
						}
					case 1:
						state = 16;
						// Without _regbol, no write path is tried and the full-version warning is
						// shown instead.
						if (main._regbol) {
							state = 3;
							continue;
						}
						state = 15;
						continue;
					case 3:
						state = 4;
						continue;
					case 4:
						state = 13;
						// Both flags must hold; otherwise the read-only warning is shown and
						// nothing is written.
						if (main._writeable && main._saveable) {
							state = 6;
							continue;
						}
						state = 12;
						continue;
					case 6:
						state = 7;
						main._founditmaxtmp = -1L;
						main._hex4bitbol = false;
						main._noprocess = false;
						main.mostCurrent._busy2.setVisible(true);
						// The 40 ms pause lets the busy label draw before the search state is
						// reset in state 18.
						Common.Sleep(main.mostCurrent.activityBA, this, 40);
						state = 18;
						return;
					case 7:
						state = 10;
						// The replace runs only with non-empty search and replace text and an open
						// file. Otherwise it skips to the cleanup in state 10.
						if (!main.mostCurrent._searchtextt.getText().equals("")
								&& !main.mostCurrent._replacetextt.getText().equals("") && main._fileopen) {
							state = 9;
						}
						continue;
					case 9:
						{
							state = 10;
							// The search side passes _searchclean rather than the raw field text.
							// The sub resumes at state 19 when "complete" fires.
							Common.WaitFor("complete", main.processBA, this,
									main._searchfilereplace(main._searchclean, main.mostCurrent._replacetextt.getText()));
							state = 19;
							return;
						}
					case 10:
						{
							state = 13;
							main._searchont = false;
							main._bfirst_click();
							main.mostCurrent._panel2.setVisible(false);
							main.mostCurrent._panel1.setVisible(true);
							main.mostCurrent._hk.HideKeyboard(main.mostCurrent.activityBA);
							main._enablesearchbuttons();
							continue;
						}
					case 12:
						state = 13;
						Common.MsgboxAsync(BA.ObjectToCharSequence("File is currently opened as read only"),
								BA.ObjectToCharSequence("Warning"), main.processBA);
						continue;
					case 13:
						state = 16;
						continue;
					case 15:
						state = 16;
						Common.MsgboxAsync(BA.ObjectToCharSequence("Full Version required for write access to file"),
								BA.ObjectToCharSequence("Warning"), main.processBA);
						continue;
					case 16:
						state = -1;
						// Every branch ends here, so the busy label and the status timer are
						// always cleared.
						main.mostCurrent._busy2.setVisible(false);
						main._statusrun2.setEnabled(false);
						continue;
					case 17:
						state = 1;
						continue;
					case 18:
						{
							// reset the search state before starting the replace pass
							state = 7;
							main._nextblockstarted = false;
							main._eofile = false;
							main._searchiter = 1L;
							main._searchitermax = 0L;
							main._founditat_max = 0L;
							// The start offset field is read as hex.
							main._startg = main._hextodec(main.mostCurrent._offsetstart.getText());
							main._navbol = false;
							main._founditat_bol = false;
							main._nowstart = true;
							main._disablesearchbuttons();
							main._searchonh = false;
							main._searchont = true;
							main._replacetextcount = 0L;
							// This runs after the flags above, so the replace pass starts from a
							// fully reset search state.
							main._normalisewctextsearch(main.mostCurrent._searchtextt.getText());
							main._pauseit(200L);
							continue;
						}
					case 19:
						state = 10;
						_result = (Long) results[0];
						continue;
					default:
						continue;
				}
				// Reached only via break: after scheduling the first Sleep in state 0, or when the
				// sub is finished (state -1).
				return;
			}
		}
	}

	/** Lets the user pick a document location and copies the source stream into it. */
	public static class ResumableSub_SaveAs extends BA.ResumableSub {
		IntentWrapper _intent = null;
		String _methodname = "";
		Object[] _args = null;
		IntentWrapper _result = null;
		JavaObject _jo = null;
		JavaObject _ctxt = null;
		JavaObject _contentresolver = null;
		File.OutputStreamWrapper _out = null;
		main parent;
		File.InputStreamWrapper _source;
		String _mimetype;
		String _title;

		public ResumableSub_SaveAs(main parent, File.InputStreamWrapper source, String mimeType, String title) {
			this.parent = parent;
			_source = source;
			_mimetype = mimeType;
			_title = title;
		}

		@Override
		public void resume(BA ba, Object[] results) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						state = 1;
						_intent = new IntentWrapper();
						// CREATE_DOCUMENT lets the user choose where the new document goes. The
						// result arrives through the ion_event wait below.
						_intent.Initialize("android.intent.action.CREATE_DOCUMENT", "");
						_intent.AddCategory("android.intent.category.OPENABLE");
						_intent.PutExtra("android.intent.extra.TITLE", _title);
						_intent.SetType(_mimetype);
						main._startactivityforresult(_intent);
						Common.WaitFor("ion_event", main.processBA, this, null);
						state = 5;
						return;
					case 1:
						state = 4;
						// -1 is Activity.RESULT_OK
						if (-1.0 == BA.ObjectToNumber(_args[0])) {
							state = 3;
						}
						continue;
					case 3:
						{
							state = 4;
							_result = new IntentWrapper();
							// _args[1] is the returned Intent; its data URI names the chosen
							// document.
							_result = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(),
									(Intent) _args[1]);
							_jo = new JavaObject();
							_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _result.getObject());
							_ctxt = new JavaObject();
							_contentresolver = new JavaObject();
							_contentresolver = _ctxt.InitializeContext(main.processBA)
									.RunMethodJO("getContentResolver", (Object[]) Common.Null);
							_out = new File.OutputStreamWrapper();
							_out = (File.OutputStreamWrapper) AbsObjectWrapper.ConvertToWrapper(new File.OutputStreamWrapper(),
									(OutputStream) _contentresolver.RunMethod("openOutputStream",
									new Object[]{_jo.RunMethod("getData", (Object[]) Common.Null), "wt"}));
							Common.File.Copy2(_source.getObject(), _out.getObject());
							_out.Close();
							_source.Close();
							// True means the copy finished and both streams were closed; false
							// means the picker did not return RESULT_OK.
							Common.ReturnFromResumableSub(this, true);
							return;
						}
					case 4:
						state = -1;
						Common.ReturnFromResumableSub(this, false);
						return;
					case 5:
						state = 1;
						// results[0] is the event method name and results[1] its argument array.
						_methodname = (String) results[0];
						_args = (Object[]) results[1];
						continue;
					default:
						continue;
				}
			}
		}
	}
}
