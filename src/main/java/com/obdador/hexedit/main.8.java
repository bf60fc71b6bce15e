package com.obdador.hexedit;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.phone.Phone;

public class main extends Activity implements B4AActivity{
    public static Timer _abortt;
    public static Timer _abortt2;
    public static int _actualbytesread;
    public static Timer _blinktimer;
    public static String _bufferreadstr = "";
    public static String _bufferreadstr_tmp = "";
    public static String _bufferreadstr_tmps = "";
    public static String _bufferreadstrs = "";
    public static String _datetmp = "";
    public static boolean _dispchangeall;
    public static boolean _dontchangeall;
    public static boolean _dontrepeat;
    public static Timer _enanav;
    public static boolean _failedw;
    public static fileprovider _fp;
    public static boolean _hex4bitbol;
    public static boolean _hex4bitbol0;
    public static Timer _hidek;
    public static int _holdtag;
    public static String _holdtext = "";
    public static Timer _kbtimer;
    public static boolean _navbol;
    public static boolean _nocasebol;
    public static Timer _openrtimer;
    public static Timer _openwtimer;
    public static Timer _presstimer;
    /**
     * When true, _regchk sets _regbol and enables both replace buttons, whatever the stored
     * registration files hold.
     */
    public static boolean _proversionbol = true;
    public static long _rasize;
    public static boolean _regbol;
    public static Timer _replacehtimer;
    public static String _replacestr_tmp = "";
    public static Timer _replacettimer;
    public static int _repnewmax;
    public static int _repoldmax;
    public static Timer _scrollactivatetimer;
    public static Timer _searchhtimer;
    public static boolean _searchonh;
    public static Timer _searchttimer;
    public static long _sectorsize;
    public static boolean _silentbol;
    public static Timer _statusrun1;
    public static Timer _statusrun2;
    public static boolean _swapablebol;
    public static Timer _touchtimer;
    public static boolean _updateeditbol;
	public static main mostCurrent;
	public static BA processBA;
    private static boolean processGlobalsRun = false;
	BA activityBA;
    public ScrollViewWrapper _scroll1 = null;
    public ButtonWrapper _dummybutton = null;
    public ImageViewWrapper[] _dispchars = null;
    public ImageViewWrapper[] _disph = null;
    public ImageViewWrapper[] _dispb = null;
    public EditTextWrapper[] _hextext = null;
    public ColorDrawable _cdbl10a = null;

    // Start position and length of one run in a replace pattern
    public static class _reptype {
        public boolean IsInitialized;
        public long length1;
        public long start1;

        public void Initialize() {
            IsInitialized = true;
            start1 = 0L;
            length1 = 0L;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    public static class ResumableSub_pauseit extends BA.ResumableSub {
        public ResumableSub_pauseit(main parent, long _timing) {
            this.parent = parent;
            this._timing = _timing;
        }
        main parent;
        long _timing;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            // State 0 starts the delayer and suspends. State 1 runs after "delaycomplete" arrives,
            // and state -1 reports completion.
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;

                    case 0:
                this.state = -1;
                main._delayer(_timing);
                // Resumes once the delayer raises its "delaycomplete" event
                Common.WaitFor("delaycomplete", processBA, this,null);
                this.state = 1;
                return;
            case 1:
                this.state = -1;
                break;
            }
            }
        }
    }
/**
 * Returns as soon as the delay has started. The caller can wait for completion on the returned
 * wrapper.
 */
public static  Common.ResumableSubWrapper  _pauseit(long _timing) throws Exception{
ResumableSub_pauseit rsub = new ResumableSub_pauseit(null,_timing);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub) ;
}
/**
 * Joins the hex digits of the first _numofchars bytes and converts them. The cells are 1-based and
 * hold one digit each, so 3 bytes read cells 1 to 6.
 */
public static String  _pop4write(int _numofchars) throws Exception{
int _i = 0;
String _s = "";
_i = 0;
_s = "";
{
final int step3 = 1;
final int limit3 = (int) ((_numofchars)*(2));
// The loop starts at 1 because _hextext index 0 is never used as a data cell.
for (_i = (int) (1); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
_s = _s+mostCurrent._hextext[_i].getText();
 }
};
return _hexdtohexs(_s);
}
public static String  _pop4write2(int _numofchars) throws Exception{
int _i = 0;
String _s = "";
_i = 0;
_s = "";
{
final int step3 = 1;
final int limit3 = (int) ((_numofchars)*(2));
for (_i = (int) (1); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
// While _failedw is false nothing is collected, and the result is the conversion of an empty
// string.
if (_failedw) { 
_s = _s+mostCurrent._hextext[_i].getText();};
if (_failedw) { 
// The saved _holdtext is appended right after the cell at _holdtag, so that position contributes
// two pieces of text.
if (_i==_holdtag) { 
_s = _s+_holdtext;}};
 }
};
return _hexdtohexs(_s);
}
public static String  _poparr(byte[] _buffer,long _actualbytesread) throws Exception{
return _bytes2string(_buffer,_actualbytesread);
}
/**
 * Fills one 1-based cell per hex digit of _bufferread, taking digit i-1 into cell i.
 * _dontchangeall is set before every setText and cleared only after the whole refresh.
 */
public static String  _poparrdisp(String _bufferread) throws Exception{
int _i = 0;
_dispchangeall = anywheresoftware.b4a.keywords.Common.False;
_i = 0;
{
final int step6 = 1;
final int limit6 = (int) (_bufferread.length());
for (_i = (int) (1); (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6))) {
_dontchangeall = anywheresoftware.b4a.keywords.Common.True;
// This is overwritten on every pass, so after the loop it holds the previous text of the last cell
// written.
_holdtext = mostCurrent._hextext[_i].getText();
mostCurrent._hextext[_i].setText(BA.ObjectToCharSequence(_substringall(_bufferread,(int) (_i-1),(int) (1))));
mostCurrent._hextext[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
// The glyph index is _asciioffset plus 1 because _dispchars is also used 1-based.
mostCurrent._disph[_i].setBitmap(mostCurrent._dispchars[(int) (_asciioffset(mostCurrent._hextext[_i].getText())+1)].getBitmap());
mostCurrent._dispb[_i].SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"back1.png").getObject());
 }
};
// Cells past the end of the data are cleared to "0" and marked red
if (_bufferread.length()<_sectorsize*2) { 
{
final int step15 = 1;
final int limit15 = (int) (256);
// Padding always runs up to cell 256, whatever _sectorsize is, so the grid is assumed to have 256
// cells.
for (_i = (int) (_bufferread.length()+1); (step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15); _i = ((int)(0 + _i + step15))) {
_dontchangeall = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._hextext[_i].setText(BA.ObjectToCharSequence("0"));
mostCurrent._hextext[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
// Padding cells show the same glyph slot that a character with offset 0 would use.
mostCurrent._disph[_i].setBitmap(mostCurrent._dispchars[(int) (0+1)].getBitmap());
mostCurrent._dispb[_i].setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"back2.png").getObject());
 }
};};
// Flags the display refresh as coming from an edit-area update
_updateeditbol = anywheresoftware.b4a.keywords.Common.True;
_displaystr();
_updateeditbol = anywheresoftware.b4a.keywords.Common.False;
_dispchangeall = anywheresoftware.b4a.keywords.Common.True;
_dontchangeall = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Rewrites only the two digit cells of one byte, starting at _base+1. For _base 10 these are cells
 * 11 and 12, taken from characters 0 and 1 of _bufferread.
 */
public static String  _poparrdispsingle(String _bufferread,int _base) throws Exception{
int _i = 0;
int _numofchars = 0;
_dontchangeall = anywheresoftware.b4a.keywords.Common.True;
_i = 0;
_numofchars = 0;
_numofchars = (int) (2);
{
final int step5 = 1;
final int limit5 = (int) (_base+_numofchars);
for (_i = (int) (_base+1); (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5))) {
_dontchangeall = anywheresoftware.b4a.keywords.Common.True;
_holdtext = mostCurrent._hextext[_i].getText();
mostCurrent._hextext[_i].setText(BA.ObjectToCharSequence(_substringall(_bufferread,(int) (_i-_base-1),(int) (1))));
// The glyph is loaded from an asset named "h" plus the lowercased digit plus ".png", so every
// possible digit needs a matching asset.
mostCurrent._disph[_i].setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"h"+mostCurrent._hextext[_i].getText().toLowerCase()+".png").getObject());
 }
};
_dontchangeall = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _presstimer_tick() throws Exception{
// This is a one-shot timer: it turns itself off first.
_presstimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
try { mostCurrent._bfirst.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._blast.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._bnext.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._bprev.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_navbol = anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e11) {
			// On failure the buttons are still recoloured, but _navbol stays unchanged.
			processBA.setLastException(e11); mostCurrent._bfirst.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._blast.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._bnext.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._bprev.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
 };
return "";
}
/**
 * Runs once per process. main's globals are set up before starter's, and any failure is rethrown
 * unchecked.
 */
public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
        main.processGlobalsRun = true;
        try {
            main._process_globals();
            starter._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
public static String  _process_globals() throws Exception{
_enanav = new anywheresoftware.b4a.objects.Timer();
_presstimer = new anywheresoftware.b4a.objects.Timer();
_hidek = new anywheresoftware.b4a.objects.Timer();
_abortt = new anywheresoftware.b4a.objects.Timer();
_abortt2 = new anywheresoftware.b4a.objects.Timer();
_statusrun1 = new anywheresoftware.b4a.objects.Timer();
_statusrun2 = new anywheresoftware.b4a.objects.Timer();
_blinktimer = new anywheresoftware.b4a.objects.Timer();
_kbtimer = new anywheresoftware.b4a.objects.Timer();
_touchtimer = new anywheresoftware.b4a.objects.Timer();
_scrollactivatetimer = new anywheresoftware.b4a.objects.Timer();
_openrtimer = new anywheresoftware.b4a.objects.Timer();
_openwtimer = new anywheresoftware.b4a.objects.Timer();
_searchttimer = new anywheresoftware.b4a.objects.Timer();
_replacettimer = new anywheresoftware.b4a.objects.Timer();
_searchhtimer = new anywheresoftware.b4a.objects.Timer();
_replacehtimer = new anywheresoftware.b4a.objects.Timer();
// All timers are only created here. Intervals and event wiring are set up elsewhere.
_fp = new com.obdador.hexedit.fileprovider();
return "";
}
/**
 * Reads one block at _position into a buffer of _sectorsize bytes and stores the hex text in four
 * shared strings used by display and search.
 */
public static String  _readfile(int _offset,int _blocksize,long _position,int _sectorsize) throws Exception{
byte[] _buffer = null;
int _actualblocksize = 0;
String _ttt = "";
_buffer = new byte[_sectorsize];
_actualblocksize = 0;
try { _disableswipe();
// Near the end of the file only the remaining bytes are read
if (_blocksize>=_rasize-_position-1) { 
_actualblocksize = (int) (_rasize-_position-1);
 }else {
_actualblocksize = _sectorsize;
 };
// A result of zero or less leaves all four buffer strings as they were.
if (_actualblocksize >0) { 
_actualbytesread = mostCurrent._ra.ReadBytes(_buffer,_offset,_actualblocksize,_position);
_ttt = _poparr(_buffer,_actualbytesread);
_bufferreadstr = _ttt;
_bufferreadstr_tmp = _ttt;
_bufferreadstrs = _ttt;
_bufferreadstr_tmps = _ttt;
// Only the "s" copies are passed through _hexfall, and only in 4-bit mode.
if (_hex4bitbol==anywheresoftware.b4a.keywords.Common.True) { 
_bufferreadstr_tmps = _hexfall(_ttt);
_bufferreadstrs = _hexfall(_bufferreadstrs);
 };
// The uppercased copy is made only for case-insensitive text search. A hex search (_searchonh)
// keeps the original case.
if (_nocasebol==anywheresoftware.b4a.keywords.Common.True && anywheresoftware.b4a.keywords.Common.Not(_searchonh)) { 
_bufferreadstr_tmp = _bufferreadstr_tmp.toUpperCase();
 };
 };
 } 
       catch (Exception e24) {
			// Any read failure is shown to the user instead of being thrown to the caller.
			processBA.setLastException(e24); anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Invalid File/Path"),processBA);
 };
return "";
}
public static String  _regb_click() throws Exception{
String _datetmp1 = "";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyyMMdd");
_datetmp1 = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// Empty name or key fields skip the check. Panel 1 is shown again whatever the outcome.
if ((mostCurrent._regnamet.getText().trim().equals("") == false) && (mostCurrent._regkeyt.getText().trim().equals("") == false)) { 
if ((_decodemsg(mostCurrent._regkeyt.getText())).equals(mostCurrent._regnamet.getText())) { 
// Both dates are compared as yyyyMMdd numbers, not as day counts.
if (anywheresoftware.b4a.keywords.Common.Abs(_clng(_datetmp1)-_clng(_datetmp))<260) { 
_storereg(mostCurrent._regnamet.getText(),mostCurrent._regkeyt.getText());
if (anywheresoftware.b4a.keywords.Common.Not(_silentbol)) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Registration Complete!"),BA.ObjectToCharSequence("Congratulations"),processBA);};
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Sampleware Hex Editor"));
_regbol = anywheresoftware.b4a.keywords.Common.True;
 }else {
if (anywheresoftware.b4a.keywords.Common.Not(_silentbol)) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Registration Failed Please verify Key"),BA.ObjectToCharSequence("Info"),processBA);};
 };
 }else {
if (anywheresoftware.b4a.keywords.Common.Not(_silentbol)) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Registration Failed Please verify Key"),BA.ObjectToCharSequence("Info"),processBA);};
 };
 };
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _regbh_click() throws Exception{
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("To get the full version please goto :"+anywheresoftware.b4a.keywords.Common.CRLF+"Goto http://m.slideme.org/application/sampleware-hex-editor"),BA.ObjectToCharSequence("How to Upgrade to Full Version"),processBA);
return "";
}
public static String  _regchk() throws Exception{
String _ttt = "";
String _tmp1str = "";
String _datetmp1 = "";
_ttt = "";
_tmp1str = "";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"regkey.dat")) { 
// Registration needs both regkey.dat and readme3.txt. When readme3.txt is missing, _regbol is
// cleared. The date compared is the file's modification time.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"readme3.txt")) { 
long _lastmodified = anywheresoftware.b4a.keywords.Common.File.LastModified(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"readme3.txt");
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyyMMdd");
_datetmp1 = anywheresoftware.b4a.keywords.Common.DateTime.Date(_lastmodified);
_ttt = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"regname.dat");
_tmp1str = _decodemsg(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"regkey.dat"));
if ((_ttt).equals(_tmp1str) && anywheresoftware.b4a.keywords.Common.Abs(_clng(_datetmp1)-_clng(_datetmp))<260) { 
_regbol = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._replacehexb.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._replacetextb.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
_regbol = anywheresoftware.b4a.keywords.Common.False;
 };
 };
if (_proversionbol) { 
_regbol = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._replacehexb.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._replacetextb.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
// These 4-bit defaults are applied on every call, whether or not the copy is registered.
_hex4bitbol0 = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._fourbitchkbox.setText(BA.ObjectToCharSequence("8bit Word Active"));
mostCurrent._searchhexb.setText(BA.ObjectToCharSequence("Search 4bit Hex"));
mostCurrent._replacehexb.setText(BA.ObjectToCharSequence("Replace 4bit Hex"));
return "";
}
public static String  _regit_click() throws Exception{
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel3.setVisible(anywheresoftware.b4a.keywords.Common.True);
_silentbol = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _regitnew_click() throws Exception{
Phone.PhoneIntents _isx = new Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_isx.OpenBrowser("https://play.google.com/store/apps/details?id=com.example.hexeditpro&hl=en"));
return "";
}
/**
 * Splits a hex replace pattern into literal runs (_repnew) and "?" runs (_repold), and builds
 * _replacestr_tmp. Outside 4-bit mode, two hex digits make one output position, but each "?"
 * counts as one. For "4142??43", the runs are: literal at 0 with length 2, wildcard at output
 * position 2 with length 2, and literal at 6 with length 1.
 */
public static String  _reparr(String _tmps) throws Exception{
int _choose = 0;
int _i = 0;
int _outpos = 0;
boolean _choose2 = false;
_repnewmax = (int) (0);
_repoldmax = (int) (0);
_replacestr_tmp = "";
// Splits the pattern into literal runs (repnew) and runs of "?" wildcards (repold);
// wildcard starts are positions in the converted output
while (_choose==0 || _i>=0) {
_i = _tmps.indexOf("?",_choose);
// A pattern that starts with "?" gives _i == _choose == 0, so no empty literal run is recorded.
if (_i>_choose || _i<0) { 
mostCurrent._repnew[_repnewmax].start1 = (long) (_choose);
if (_i>0) { 
mostCurrent._repnew[_repnewmax].length1 = (long) (_i-_choose);
 }else if(_choose==0) { 
mostCurrent._repnew[_repnewmax].length1 = _tmps.length();
 }else {
mostCurrent._repnew[_repnewmax].length1 = _tmps.length()-_choose;
 };
if (mostCurrent._repnew[_repnewmax].length1>0) { 
if (_hex4bitbol==anywheresoftware.b4a.keywords.Common.True) { 
_replacestr_tmp = _replacestr_tmp+_substringall(_tmps,(int) (mostCurrent._repnew[_repnewmax].start1),(int) (mostCurrent._repnew[_repnewmax].length1));
 }else {
_replacestr_tmp = _replacestr_tmp+_hexdtohexs(_substringall(_tmps,(int) (mostCurrent._repnew[_repnewmax].start1),(int) (mostCurrent._repnew[_repnewmax].length1)));
// The length is halved after the digits are converted, so _outpos advances in bytes.
mostCurrent._repnew[_repnewmax].length1 = (long) (mostCurrent._repnew[_repnewmax].length1/(double)2);
 };
_outpos = (int) (_outpos+mostCurrent._repnew[_repnewmax].length1);
_repnewmax = (int) (_repnewmax+1);
 };
 };
// Setting _choose to -1 ends the loop unless a later non-"?" character is found below.
_choose = -1;
if (_i>=0) { 
_replacestr_tmp = _replacestr_tmp+"?";
mostCurrent._repold[_repoldmax].start1 = (long) (_outpos);
mostCurrent._repold[_repoldmax].length1 = (long) (1);
_outpos = (int) (_outpos+1);
_choose2 = false;
while (_choose2!=anywheresoftware.b4a.keywords.Common.True) {
if (_i<_tmps.length()-1) { 
_i = (int) (_i+1);
if ((_substringall(_tmps,_i,(int) (1))).equals("?")) { 
_replacestr_tmp = _replacestr_tmp+"?";
mostCurrent._repold[_repoldmax].length1 = (long) (mostCurrent._repold[_repoldmax].length1+1);
_outpos = (int) (_outpos+1);
 }else {
_choose2 = anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
_choose2 = anywheresoftware.b4a.keywords.Common.True;
 };
 }
;
_repoldmax = (int) (_repoldmax+1);
 };
if (_i>=0) { 
// A pattern that ends in "?" sets _i to -1 and stops. Otherwise the scan resumes at the first
// character after the wildcard run.
if ((_i>=0 && _i<_tmps.length()-1) || (_substringall(_tmps,_i,(int) (1))).equals("?") == false) { 
_choose = (int) (_i);
 }else {
_i = -1;
 };
 };
 }
;
return "";
}
/**
 * This is the text version of _reparr. No conversion is done, so wildcard starts are indexes into
 * the pattern itself.
 */
public static String  _reparrt(String _tmps) throws Exception{
int _choose = 0;
int _i = 0;
boolean _choose2 = false;
_repnewmax = (int) (0);
_repoldmax = (int) (0);
_replacestr_tmp = "";
// Splits the pattern into literal runs (repnew) and runs of "?" wildcards (repold)
while (_choose==0 || _i>=0) {
_i = _tmps.indexOf("?",_choose);
if (_i>_choose || _i<0) { 
mostCurrent._repnew[_repnewmax].start1 = (long) (_choose);
if (_i>0) { 
mostCurrent._repnew[_repnewmax].length1 = (long) (_i-_choose);
 }else if(_choose==0) { 
mostCurrent._repnew[_repnewmax].length1 = _tmps.length();
 }else {
mostCurrent._repnew[_repnewmax].length1 = _tmps.length()-_choose;
 };
if (mostCurrent._repnew[_repnewmax].length1>0) { 
_replacestr_tmp = _replacestr_tmp+_substringall(_tmps,(int) (mostCurrent._repnew[_repnewmax].start1),(int) (mostCurrent._repnew[_repnewmax].length1));
_repnewmax = (int) (_repnewmax+1);
 };
 };
_choose = -1;
if (_i>=0) { 
_replacestr_tmp = _replacestr_tmp+"?";
mostCurrent._repold[_repoldmax].start1 = (long) (_i);
mostCurrent._repold[_repoldmax].length1 = (long) (1);
_choose2 = false;
while (_choose2!=anywheresoftware.b4a.keywords.Common.True) {
if (_i<_tmps.length()-1) { 
_i = (int) (_i+1);
if ((_substringall(_tmps,_i,(int) (1))).equals("?")) { 
_replacestr_tmp = _replacestr_tmp+"?";
mostCurrent._repold[_repoldmax].length1 = (long) (mostCurrent._repold[_repoldmax].length1+1);
 }else {
_choose2 = anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
_choose2 = anywheresoftware.b4a.keywords.Common.True;
 };
 }
;
_repoldmax = (int) (_repoldmax+1);
 };
if (_i>=0) { 
if ((_i>=0 && _i<_tmps.length()-1) || (_substringall(_tmps,_i,(int) (1))).equals("?") == false) { 
_choose = (int) (_i);
 }else {
_i = -1;
 };
 };
 }
;
return "";
}
public static String  _replacehexb_click() throws Exception{
// Sender is the button that was clicked. The replace itself runs later, on the _replacehtimer
// tick.
mostCurrent._dummybutton = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._dummybutton.setBackground(mostCurrent._cdbl10a.getObject());
_replacehtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _replacehext_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus==anywheresoftware.b4a.keywords.Common.True) { 
// The scroll panel is made 150% of the screen height, then scrolled to 40%, so the field has room
// to move into view.
mostCurrent._scroll1.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (150),mostCurrent.activityBA));
mostCurrent._scroll1.setScrollPosition(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA));
 };
return "";
}
/**
 * _dontrepeat is cleared around each setText, so the text this method writes itself is not
 * validated again. Edits are checked only when _swapablebol is set.
 */
public static String  _replacehext_textchanged(String _old,String _new) throws Exception{
int _cur = 0;
_cur = 0;
_cur = mostCurrent._replacehext.getSelectionStart();
if (_dontrepeat) { 
if (_swapablebol) { 
if (_checkvalidhex2(_new)==anywheresoftware.b4a.keywords.Common.True) { 
_dontrepeat = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._replacehext.setText(BA.ObjectToCharSequence(_new.toUpperCase()));
// Setting the text moves the caret, so the saved position is put back.
mostCurrent._replacehext.setSelectionStart(_cur);
_dontrepeat = anywheresoftware.b4a.keywords.Common.True;
 }else if(((_new).equals(""))== false) { 
// Invalid input: restore the previous text
_dontrepeat = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._replacehext.setText(BA.ObjectToCharSequence(_old.toUpperCase()));
// The caret steps back one place to make up for the rejected character.
mostCurrent._replacehext.setSelectionStart((int) (_cur-1));
_dontrepeat = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 };
return "";
}
public static void  _replacehtimer_tick() throws Exception{
ResumableSub_replacehtimer_tick rsub = new ResumableSub_replacehtimer_tick(null);
rsub.resume(processBA, null);
}
/**
 * Replaces only the first match. The tail is taken from the match start plus the length of
 * _newpattern, not of _pattern. For a match at 2 with a 3-character new text, the tail starts at
 * index 5.
 */
public static String  _replacepattern(String _source,String _pattern,String _newpattern) throws Exception{
int _tmp = 0;
_tmp = 0;
_tmp = _source.indexOf(_pattern,(int) (0));
// Returns "" when there is no match or when _newpattern would run past the end of _source.
if (_tmp>-1 && (_tmp+_newpattern.length())<=_source.length()) { 
return _substringall(_source,(int) (0),_tmp)+_newpattern+_substringall(_source,(int) (_tmp+_newpattern.length()),0);
 }else {
return "";
 }
}
}
